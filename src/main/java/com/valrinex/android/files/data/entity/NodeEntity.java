/*
 * Node value type backed by the node table. The Status enum maps stored integers to node states,
 * and STATUS_ADAPTER converts between them. FACTORY joins the AutoValue constructor with the
 * status and instant adapters to build MAPPER. isUpToDate asks CacheHelper whether cache_utime is
 * still within CACHE_TIME.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class NodeEntity implements NodeModel {

    private static final long CACHE_TIME = 3600L;

    public enum Status {
        OK(1),
        DOWN(0),
        ERROR(-1);

        /**
         * Keyed by code. SparseArray accepts the negative ERROR code, and valueOf returns null for
         * any code not listed, such as 2.
         */
        private static SparseArray<Status> map = new SparseArray<>();

        static {
            for (Status eType : values()) {
                map.put(eType.value, eType);
            }
        }

        public final int value;

        Status(int statusType) {
            this.value = statusType;
        }

        public static Status valueOf(int Status) {
            return map.get(Status);
        }
    }

    private static final ColumnAdapter<Status, Long> STATUS_ADAPTER = new ColumnAdapter<Status, Long>() {
        @Override
        @NonNull
        public Status decode(Long databaseValue) {
            return Status.valueOf(databaseValue.intValue());
        }

        @Override
        public Long encode(@NonNull Status value) {
            // Writes the constant's code, so DOWN is stored as 0 and ERROR as -1.
            return (long) value.value;
        }
    };

    public static final NodeModel.Factory<NodeEntity> FACTORY = new NodeModel.Factory<>(
            AutoValue_NodeEntity::new,
            STATUS_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER
    );

    public static final RowMapper<NodeEntity> MAPPER = FACTORY.select_by_idMapper();

    public boolean isUpToDate() {
        return CacheHelper.isUpToDate(cache_utime(), CACHE_TIME);
    }
}
