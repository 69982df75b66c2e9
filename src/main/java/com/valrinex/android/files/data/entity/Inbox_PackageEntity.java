/*
 * Binds the inbox–package link model to its AutoValue class and exposes a mapper that reads the
 * inbox ids linked to a package.
 */
package com.valrinex.android.files.data.entity;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class Inbox_PackageEntity implements Inbox_PackageModel {

    public static final Inbox_PackageModel.Factory<Inbox_PackageEntity> FACTORY = new Inbox_PackageModel.Factory<>(
            AutoValue_Inbox_PackageEntity::new
    );

    public static final RowMapper<Long> MAPPER_INBOX_ID = FACTORY.select_inbox_ids_for_package_idMapper();

}
