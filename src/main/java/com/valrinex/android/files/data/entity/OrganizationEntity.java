/*
 * Binds the organization model to its AutoValue class through a Factory that holds that
 * constructor.
 */
package com.valrinex.android.files.data.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OrganizationEntity implements OrganizationModel {

    public static final OrganizationModel.Factory<OrganizationEntity> FACTORY = new OrganizationModel.Factory<>(
            AutoValue_OrganizationEntity::new
    );
}
