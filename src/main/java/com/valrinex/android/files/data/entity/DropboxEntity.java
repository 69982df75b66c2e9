/*
 * Concrete dropbox row type. AutoValue generates its fields from DropboxModel's accessors, and the
 * class adds a shared Factory and Mapper for the table's queries plus a freshness check based on
 * cache_utime.
 */
package com.valrinex.android.files.data.entity;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class DropboxEntity implements DropboxModel {

    /**
     * The lambda passes its eleven arguments straight to the generated constructor in column
     * order; INSTANT_ADAPTER serves both submit_expires_at and cache_utime.
     */
    public static final Factory<DropboxEntity> FACTORY = new Factory<>(
            (id, name, description, metadata, workspaceId, submitExpiresAt, cacheUtime,
             canReceivePackages, canSubmitPackages, manager, imageUrl) ->
                    new AutoValue_DropboxEntity(id, name, description, metadata, workspaceId, submitExpiresAt, cacheUtime,
                            canReceivePackages, canSubmitPackages, manager, imageUrl),
            TypeColumnAdapter.DROPBOX_METADATA_ADAPTER, TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER);

    /**
     * select_by_idMapper returns the generic Mapper, which reads every SELECT * FROM dropbox row
     * the same way, so this one mapper fits all the Factory's queries.
     */
    public static final RowMapper<DropboxEntity> MAPPER = FACTORY.select_by_idMapper();

    private static final long CACHE_TIME = 3_600;


    /**
     * Delegates the decision to CacheHelper, passing this row's cache_utime and CACHE_TIME.
     */
    public boolean isUpToDate() {
        return CacheHelper.isUpToDate(cache_utime(), CACHE_TIME);
    }

}
