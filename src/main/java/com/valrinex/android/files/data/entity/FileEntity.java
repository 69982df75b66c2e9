/*
 * Defines the immutable file row that SQLDelight builds from query results, with column adapters
 * that turn stored numbers into a Type and other typed values. Type is stored as its numeric code,
 * not its enum name. The two freshness checks compare the row's cache timestamps against a fixed
 * 60-minute window through CacheHelper.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class FileEntity implements FileModel {
    /**
     * Both windows are in seconds: 60 minutes becomes 3600, the allowed age given to CacheHelper.
     */
    private static final long CACHE_TIME = TimeUnit.MINUTES.toSeconds(60);
    private static final long CACHE_CONTENT_TIME = TimeUnit.MINUTES.toSeconds(60);

    public enum Type {
        FILE(1),
        FOLDER(2),
        LINK(3);

        /**
         * Filled once by the static block below; valueOf returns null for a code with no entry.
         */
        private static SparseArray<Type> map = new SparseArray<>();

        static {
            for (Type type : Type.values()) {
                map.put(type.value, type);
            }
        }

        public final int value;

        Type(int value) {
            this.value = value;
        }

        public static Type valueOf(int value) {
            return map.get(value);
        }
    }

    private static final ColumnAdapter<Type, Long> TYPE_ADAPTER = new ColumnAdapter<Type, Long>() {
        @Override
        @NonNull
        public Type decode(Long databaseValue) {
            // The stored long is narrowed to int before lookup, so a stored 2 decodes to FOLDER.
            return Type.valueOf(databaseValue.intValue());
        }

        @Override
        public Long encode(@NonNull Type value) {
            return (long) value.value;
        }
    };

    /**
     * The adapters must follow the order the generated Factory constructor declares them in.
     */
    public static final Factory<FileEntity> FACTORY = new Factory<>(AutoValue_FileEntity::new, TYPE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.BIT_SET_ADAPTER,
            TypeColumnAdapter.SYNC_STATE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER);

    public static final RowMapper<FileEntity> MAPPER = FACTORY.select_by_idMapper();

    public boolean isUpToDate() {
        return CacheHelper.isUpToDate(cache_utime(), CACHE_TIME);
    }

    public boolean isContentUpToDate() {
        // A row with no content timestamp counts as stale without calling CacheHelper.
        return cache_content_utime() != null && CacheHelper.isUpToDate(cache_content_utime(), CACHE_CONTENT_TIME);
    }
}
