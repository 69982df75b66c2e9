/*
 * Concrete url_token row type. FACTORY joins the AutoValue constructor to the column adapters, and
 * MAPPER_FULL turns rows of the token-plus-organization join into UrlTokenFull pairs. isUpToDate
 * judges the row's cache_utime against a one-hour window.
 */
package com.valrinex.android.files.data.entity;

import android.util.SparseArray;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

import java.util.concurrent.TimeUnit;

@AutoValue
@SuppressWarnings("WeakerAccess")
public abstract class UrlTokenEntity implements UrlTokenModel {

    /**
     * Adapters are matched by position to the Factory constructor (purpose, expires_at,
     * updated_at, data, cache_utime), so the three INSTANT_ADAPTER entries must stay in the slots
     * of the three Instant columns.
     */
    public static final UrlTokenModel.Factory<UrlTokenEntity> FACTORY = new UrlTokenModel.Factory<>(
            AutoValue_UrlTokenEntity::new,
            TypeColumnAdapter.PURPOSE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.DATA_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER
    );

    public static final RowMapper<UrlTokenFull> MAPPER_FULL = FACTORY.select_full_by_valueMapper(
            AutoValue_UrlTokenEntity_UrlTokenFull::new,
            AutoValue_OrganizationEntity.FACTORY);

    /**
     * One hour expressed in seconds, 3600.
     */
    private static final long CACHE_TIME = TimeUnit.HOURS.toSeconds(1);

    @AutoValue
    public abstract static class UrlTokenFull implements Select_full_by_valueModel<UrlTokenEntity, OrganizationEntity> {

    }

    public boolean isUpToDate() {
        return CacheHelper.isUpToDate(this.cache_utime(), CACHE_TIME);
    }

    public enum Purpose {
        SEND_PACKAGE_TO_USER(1),
        SEND_PACKAGE_TO_DROPBOX(2),
        VIEW_SHARED_FILE(3),
        VIEW_RECEIVED_PACKAGE(4);

        public final int value;
        /**
         * Filled once by the static block, keyed by each constant's int code, so valueOf(int) can
         * find the constant for a stored number.
         */
        private static SparseArray<Purpose> map = new SparseArray<>();

        static {
            for (Purpose purpose : Purpose.values()) {
                map.put(purpose.value, purpose);
            }
        }

        Purpose(int value) {
            this.value = value;
        }

        /**
         * Overloads the built-in valueOf(String). An int with no matching constant, such as 0 or
         * 5, returns null from the SparseArray instead of throwing.
         */
        public static Purpose valueOf(int purpose) {
            return map.get(purpose);
        }
    }
}
