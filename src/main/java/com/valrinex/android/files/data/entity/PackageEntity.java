/*
 * Maps package rows from the PackageModel queries into immutable AutoValue objects, either alone
 * or joined with an inbox row or a workspace row. FACTORY supplies the creator and the column
 * adapters, and each static mapper is derived from it, so all three row types share one set of
 * adapters.
 */
package com.valrinex.android.files.data.entity;

import com.valrinex.android.files.data.repository.db.MapperKey;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class PackageEntity implements PackageModel {

    /**
     * Adapters are passed by position in the Factory constructor's parameter order, so an adapter
     * that serves two columns, such as INSTANT_ADAPTER or CONTACT_LIST_ADAPTER, appears twice.
     */
    public static final PackageModel.Factory<PackageEntity> FACTORY = new Factory<>(
            AutoValue_PackageEntity::new,
            TypeColumnAdapter.METADATA_VALUE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.PACKAGE_EXTRA_FIELDS_ADAPTER,
            TypeColumnAdapter.SYNC_STATE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.CONTACT_ADAPTER,
            TypeColumnAdapter.CONTACT_LIST_ADAPTER,
            TypeColumnAdapter.CONTACT_LIST_ADAPTER
    );

    /**
     * Row type for select_for_inbox_ordered, pairing an inbox record with its package record.
     */
    public abstract static class PackageFull implements Select_for_inbox_orderedModel<Inbox_PackageEntity, PackageEntity> {
    }

    public static final RowMapper<PackageEntity> MAPPER = FACTORY.select_by_idMapper();
    public static final RowMapper<PackageFull> MAPPER_FULL = FACTORY.select_for_inbox_orderedMapper(
            AutoValue_PackageEntity_PackageFull::new, AutoValue_Inbox_PackageEntity.FACTORY);


    public abstract static class PackageWithWorkspace
            implements Select_with_workspaceModel<PackageEntity, WorkspaceEntity>, MapperKey<String> {
        @Override
        public String getKey() {
            // Keys each joined row by its package id.
            return pkg().id();
        }
    }

    public static final RowMapper<PackageWithWorkspace> MAPPER_WORKSPACE = FACTORY.select_with_workspaceMapper(
            AutoValue_PackageEntity_PackageWithWorkspace::new, AutoValue_WorkspaceEntity.FACTORY);
}
