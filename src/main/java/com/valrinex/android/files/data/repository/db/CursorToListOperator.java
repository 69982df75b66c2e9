/*
 * Lifts a Single<Cursor> into a Single<List<T>>: each row goes to the mapper in cursor order and
 * the results are collected. The cursor is closed once it has been read, even if the mapper
 * throws. A null cursor or any non-fatal mapping failure reaches the downstream as an error.
 */
package com.valrinex.android.files.data.repository.db;

import android.database.Cursor;

import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

final class CursorToListOperator<T> implements SingleOperator<List<T>, Cursor>  {

    final Function<Cursor, T> mapper;

    CursorToListOperator(Function<Cursor, T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public SingleObserver<? super Cursor> apply(final SingleObserver<? super List<T>> downstream) throws Exception {
        return new DisposableSingleObserver<Cursor>() {
            @Override public void onStart() {
                // Hands this observer to downstream as its disposable, so disposing downstream
                // stops the list from being delivered.
                downstream.onSubscribe(this);
            }

            @Override public void onError(Throwable e) {
                if (isDisposed()) {
                    // Once disposed, the downstream no longer accepts events, so the error goes to
                    // the global RxJava error handler instead.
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
                    // Sized from getCount; an empty cursor yields an empty list, which is still
                    // emitted as a success.
                    List<T> list = new ArrayList<T>(cursor.getCount());

                    try {
                        while (cursor.moveToNext()) {
                            list.add(mapper.apply(cursor));
                        }
                    } finally {
                        // Closed in finally so a throwing mapper still releases the cursor, which
                        // is why the mapper itself must not close it.
                        cursor.close();
                    }

                    if (!isDisposed()) {
                        downstream.onSuccess(list);
                    }
                } catch (Throwable t) {
                    // Fatal errors such as VirtualMachineError are rethrown; all others go through
                    // onError, which respects disposal.
                    Exceptions.throwIfFatal(t);
                    onError(t);
                }
            }
        };
    }
}
