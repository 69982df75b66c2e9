/*
 * Manages user records: a UserApiEntity fetched by id, or the signed-in user via getNetSelf, can
 * be saved into the database. Saved users are read back as UserEntity, either by id or as the
 * signed-in user.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

public interface UserRepository {
    //region DB

    Single<String> saveDbUser(UserApiEntity userApiEntity);

    Single<UserEntity> getDbUser(String id);

    Single<UserEntity> getDbSelfUser();
    //endregion

    //region NET

    Single<UserApiEntity> getNetUser(String id);

    Single<UserApiEntity> getNetSelf();

    /**
     * Sends the profile update together with an optional confirmation-mail flag and a File.
     */
    Completable updateNetUser(String id, String email, String name, boolean confirmMail,
                              File file);
    //endregion
}
