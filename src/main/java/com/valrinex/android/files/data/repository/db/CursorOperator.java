package com.valrinex.android.files.data.repository.db;

import android.database.Cursor;
import android.support.annotation.NonNull;

import io.reactivex.SingleOperator;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Entry points for operators that turn a Single<Cursor> into entities; every operator closes the
 * cursor itself once mapping ends.
 */
public class CursorOperator {

    /**
     * {@link SingleOperator} to lift onto an existing query to get cursor as a single entity
     * @param mapper maps the result of the cursor to an entity, this function should not close the cursor
     * @param <T> type of the entity
     * @return operator to lift onto a {@link Single<Cursor>}
     */
    public static <T>  SingleOperator<T, Cursor> mapToOne(@NonNull Function<Cursor,T> mapper) {
        return new CursorToOneOperator<>(mapper);
    }

    /**
     * {@link SingleOperator} to lift onto an existing query to get a list of entities
     * @param mapper maps the result of the cursor to an entity, this function should not close the cursor
     * @param <T> type of each entry in the list
     * @return operator to lift onto a {@link Single<Cursor>}
     */
    public static <T> SingleOperator<List<T>, Cursor> mapToList(@NonNull Function<Cursor,T> mapper) {
        return new CursorToListOperator<>(mapper);
    }

    /**
     * Rows sharing a key collapse into one entry, with the later row kept.
     */
    public static <K, T extends MapperKey<K>> SingleOperator<Map<K,T>,Cursor> mapToMap(@NonNull Function<Cursor, T> mapper) {
        return new CursorToMapOperator<>(mapper);
    }
}
