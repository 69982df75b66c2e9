/*
 * Reports whether a time plus a lifetime in seconds still lies in the future.
 */
package com.valrinex.android.files.data.util;

import org.threeten.bp.Instant;

public class CacheHelper {
  public static boolean isUpToDate(Instant refreshError, long lifetime) {
    return refreshError.plusSeconds(lifetime).isAfter(Instant.now());
  }
}
