/*
 * Classifies errors by whether they are ApiException, and builds a fallback function for Single
 * streams. That function hands an ApiException that is not also an IOException to the caller's
 * resume function and re-emits every other error unchanged.
 */
package com.valrinex.android.files.data.util;

import com.valrinex.android.files.data.repository.net.ApiException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;

public class ApiErrorHelper {
  public static boolean isApiError(Throwable e) {
    return e instanceof ApiException;
  }

  public static boolean isApiNotFoundError(Throwable e) {
    return isApiError(e) && ((ApiException) e).isNotFoundError();
  }

  public static <R> Function<Throwable, Single<R>> resumeObservableForNonNetworkOrAuthenticationException(Function<ApiException, Single<R>> resumeFunction) {
    return t -> {
      if (!(t instanceof IOException) && t instanceof ApiException) {
        return resumeFunction.apply((ApiException) t);
      } else {
        return Single.error(t);
      }
    };
  }
}
