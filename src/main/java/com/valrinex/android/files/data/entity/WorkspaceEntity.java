/*
 * Wraps one workspace row as an immutable AutoValue object and reports whether its cache time is
 * recent enough. MAPPER can read rows from any of the model's select queries, because every mapper
 * method builds the same Mapper.
 */
package com.valrinex.android.files.data.entity;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class WorkspaceEntity implements WorkspaceModel {
    /**
     * The value 60 * 60 = 3600 is passed to CacheHelper.isUpToDate as the allowed age, and that
     * helper decides the unit.
     */
    private static final long CACHE_TIME = 60 * 60;

    public static final Factory<WorkspaceEntity> FACTORY =
            new Factory<>(AutoValue_WorkspaceEntity::new, TypeColumnAdapter.INSTANT_ADAPTER);
    public static final RowMapper<WorkspaceEntity> MAPPER = FACTORY.select_by_idMapper();

    public boolean isUpToDate() {
        return CacheHelper.isUpToDate(cache_utime(), CACHE_TIME);
    }
}
