/*
 * Runs the insert first and subscribes to the update only when the insert returns a negative id;
 * either path then emits true.
 */
package com.valrinex.android.files.data.util;

import io.reactivex.Maybe;
import io.reactivex.Single;

public class DatabaseHelper {
  public static Single<Boolean> insertOrUpdate(Single<Long> insert, Single<Integer> update) {
    return Maybe.concat(insert.filter(LongHelper::isPositive),
                        update.map(Integer::longValue).toMaybe())
        .firstOrError()
        .map(__ -> true);
  }
}
