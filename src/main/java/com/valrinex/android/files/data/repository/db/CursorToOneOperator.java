/*
 * Lifts a Single<Cursor> into a Single of exactly one mapped row: the first row is mapped and a
 * second row is an error. Zero rows or a null result from the mapper ends in
 * NoSuchElementException. Once the cursor is non-null it is closed on every path. Non-fatal
 * throwables go through onError, which sends them downstream or, after disposal, to RxJavaPlugins.
 */
package com.valrinex.android.files.data.repository.db;

import android.database.Cursor;

import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

final class CursorToOneOperator<T> implements SingleOperator<T, Cursor> {

    private final Function<Cursor, T> mapper;

    CursorToOneOperator(Function<Cursor, T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public SingleObserver<? super Cursor> apply(final SingleObserver<? super T> downstream) throws Exception {
        return new DisposableSingleObserver<Cursor>() {
            @Override public void onStart() {
                // Gives downstream this observer as its disposable before the cursor arrives.
                downstream.onSubscribe(this);
            }

            @Override public void onError(Throwable e) {
                if (isDisposed()) {
                    // A disposed observer can't take the error, so it goes to the global RxJava
                    // error handler.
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

                    // value stays null when the cursor has no rows, and the check after close
                    // turns that into the same NoSuchElementException used for a null mapper
                    // result, so an empty cursor and a null mapped row both end in "Mapper
                    // returned null for row 1".
                    T value = null;
                    try {
                        if (cursor.moveToNext()) {
                            value = mapper.apply(cursor);
                            if (value == null) {
                                downstream.onError(new NoSuchElementException("Mapper returned null for row 1"));
                                // Returning here still runs the finally block, so the cursor is
                                // closed right after this error is sent.
                                return;
                            }

                            if (cursor.moveToNext()) {
                                // A single extra moveToNext detects a second row without reading
                                // on; the exception passes through finally, which closes the
                                // cursor, and then reaches the outer catch and onError.
                                throw new IllegalStateException("Cursor returned more than 1 row");
                            }
                        }
                    } finally {
                        cursor.close();
                    }

                    // Nothing is emitted if the observer was disposed while the row was being
                    // mapped.
                    if (!isDisposed()) {
                        if (value != null) {
                            downstream.onSuccess(value);
                        } else {
                            downstream.onError(new NoSuchElementException("Mapper returned null for row 1"));
                        }
                    }
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    onError(t);
                }
            }
        };
    }
}
