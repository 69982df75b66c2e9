/*
 * Concrete user row type. FACTORY wires the AutoValue constructor into UserModel, and MAPPER reads
 * select_by_id rows; it also fits select_self, whose mapper is built the same way.
 */
package com.valrinex.android.files.data.entity;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

@AutoValue
@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public abstract class UserEntity implements UserModel {

    public static final UserModel.Factory<UserEntity> FACTORY = new UserModel.Factory<>(
            AutoValue_UserEntity::new
    );

    public static final RowMapper<UserEntity> MAPPER = FACTORY.select_by_idMapper();

}
