/*
 * Maps transfer rows into immutable values. State and direction enums are stored as integer codes
 * through two private column adapters, and whether a transfer belongs to a package is derived from
 * its package id.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class TransferEntity implements TransferModel {

    /**
     * Stores a State as its declared code widened to long. Decoding narrows the column back to int
     * and looks the code up, so 5L becomes SUCCEEDED.
     */
    private static final ColumnAdapter<State, Long> STATE_ADAPTER = new ColumnAdapter<State, Long>() {
        @NonNull
        @Override
        public State decode(Long databaseValue) {
            return State.valueOf(databaseValue.intValue());
        }

        @Override
        public Long encode(@NonNull State value) {
            return (long) value.value;
        }
    };

    private static final ColumnAdapter<Direction, Long> DIRECTION_ADAPTER = new ColumnAdapter<Direction, Long>() {
        @NonNull
        @Override
        public Direction decode(Long databaseValue) {
            return Direction.valueOf(databaseValue.intValue());
        }

        @Override
        public Long encode(@NonNull Direction value) {
            return (long) value.value;
        }
    };

    /**
     * Adapters are positional and follow the Factory constructor's order: two instant columns,
     * then state, direction and a string-list column.
     */
    public static final TransferModel.Factory<TransferEntity> FACTORY = new TransferModel.Factory<>(
            AutoValue_TransferEntity::new,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            STATE_ADAPTER,
            DIRECTION_ADAPTER,
            TypeColumnAdapter.LIST_STRING_COLUMN_ADAPTER
    );

    public static final RowMapper<TransferEntity> MAPPER = FACTORY.select_by_idMapper();

    public enum State {
        TRANSFERRING(0),
        READY(1),
        STOPPED(3),
        FAILED(4),
        SUCCEEDED(5);

        public final int value;
        private State(int value) {
            this.value = value;
        }
        /**
         * Filled by the static block, which runs after all constants exist, so values() is
         * complete. Keyed by code rather than ordinal because the two differ: STOPPED has code 3
         * but ordinal 2.
         */
        private static SparseArray<State> map = new SparseArray<>();
        static {
            for (State state : State.values()) {
                map.put(state.value, state);
            }
        }

        /**
         * Returns null for a code that matches no constant, since SparseArray.get yields null for
         * a missing key; for example, valueOf(7) returns null.
         */
        public static State valueOf(int state) {
            return map.get(state);
        }
    }

    public enum Direction {
        UPLOAD(1),
        DOWNLOAD(2);

        public final int value;
        private Direction(int value) {
            this.value = value;
        }
        private static SparseArray<Direction> map = new SparseArray<>();
        static {
            for (Direction type : Direction.values()) {
                map.put(type.value, type);
            }
        }

        public static Direction valueOf(int direction) {
            return map.get(direction);
        }
    }

    public enum Type {
        PACKAGE, FILE, UNKNOWN
    }

    /**
     * Derived from package_id alone: a non-null id gives PACKAGE and anything else gives FILE, so
     * this method never returns UNKNOWN.
     */
    public Type type() {
        if (package_id() != null) {
            return Type.PACKAGE;
        } else {
            return Type.FILE;
        }
    }
}
