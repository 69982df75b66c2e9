/*
 * Lifts a Single<Cursor> into a Single of a HashMap: each row is mapped to an item and stored
 * under that item's getKey(). The cursor is closed once it has been read, even if mapping fails.
 * The map is emitted only if the observer has not been disposed. A null cursor or a non-fatal
 * failure becomes an error on the downstream, or goes to RxJavaPlugins after disposal.
 */
package com.valrinex.android.files.data.repository.db;

import android.database.Cursor;

import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;

/**
 * Similar to CursorToListOperator, instead this maps to a sparse map instead of an array backed list. The map is keyed off
 * of the results of MapperKey.getKey() from each emitted object
 */
final class CursorToMapOperator<K, T extends MapperKey<K>> implements SingleOperator<Map<K, T>, Cursor> {
    final Function<Cursor, T> mapper;

    CursorToMapOperator(Function<Cursor, T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public SingleObserver<? super Cursor> apply(final SingleObserver<? super Map<K, T>> downstream) throws Exception {
        return new DisposableSingleObserver<Cursor>() {
            @Override public void onStart() {
                // Gives downstream this observer as its disposable before any cursor arrives.
                downstream.onSubscribe(this);
            }

            @Override public void onError(Throwable e) {
                if (isDisposed()) {
                    // After disposal the error cannot go downstream, so it is passed to the global
                    // RxJava error handler.
                    RxJavaPlugins.onError(e);
                } else {
                    downstream.onError(e);
                }
            }

            @Override public void onSuccess(Cursor cursor) {
                try {
                    if (cursor == null) {
                        downstream.onError(new IllegalStateException("Cursor is null"));
                        return;
                    }
                    // The row count only sets the starting capacity; the finished map can hold
                    // fewer entries than rows.
                    Map<K,T> rows = new HashMap<>(cursor.getCount());

                    try {
                        while (cursor.moveToNext()) {
                            T itemMap = mapper.apply(cursor);
                            // A later row with an equal key replaces an earlier one: keys 1, 2, 1
                            // give a two-entry map in which key 1 holds the third row. A null key
                            // is accepted, because HashMap allows one.
                            rows.put(itemMap.getKey(), itemMap);
                        }
                    } finally {
                        // Runs even when the mapper or getKey throws, so the cursor is always
                        // released.
                        cursor.close();
                    }

                    if (!isDisposed()) {
                        downstream.onSuccess(rows);
                    }
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    // Fatal errors are rethrown; the rest go through onError, so disposal is still
                    // honoured.
                    onError(t);
                }
            }
        };
    }
}
