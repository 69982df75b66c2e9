/*
 * Sign tests on boxed longs; zero counts as positive, and null throws when unboxed.
 */
package com.valrinex.android.files.data.util;

public class LongHelper {
  public static boolean isPositive(Long integer) {
    return integer >= 0;
  }

  public static boolean isNegative(Long integer) {
    return integer < 0;
  }
}
