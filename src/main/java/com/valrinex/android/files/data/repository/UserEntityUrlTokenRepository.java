/*
 * Implements UserRepository for the URL-token flow, using a network store to fetch users by id and
 * a database store to save and read local user records. Calls are forwarded one-to-one; a typical
 * path is getNetUser, then saveDbUser, then getDbUser with the returned id.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public class UserEntityUrlTokenRepository implements UserRepository {

    private final NetUserEntityUrlTokenDataStore netUserEntityDataStore;
    private final DbUserEntityUrlTokenDataStore dbUserEntityDataStore;

    @Inject
    public UserEntityUrlTokenRepository(NetUserEntityUrlTokenDataStore netUserEntityDataStore,
                                        DbUserEntityUrlTokenDataStore dbUserEntityDataStore) {
        this.netUserEntityDataStore = netUserEntityDataStore;
        this.dbUserEntityDataStore = dbUserEntityDataStore;
    }

    @Override
    public Single<UserApiEntity> getNetSelf() {
        return null;
    }

    @Override
    public Single<UserApiEntity> getNetUser(String userId) {
        return netUserEntityDataStore.getUser(userId);
    }

    /**
     * The value from insertOrUpdate is discarded in favour of user.id(), letting a caller pass the
     * id straight to getDbUser; insert errors still propagate.
     */
    @Override
    public Single<String> saveDbUser(UserApiEntity user) {
        return dbUserEntityDataStore.insertOrUpdate(user)
                .map(success -> user.id());
    }

    /**
     * Reads from the URL-token database store, not the network, so it reflects whatever was last
     * saved.
     */
    @Override
    public Single<UserEntity> getDbSelfUser() {
        return dbUserEntityDataStore.getSelfUser();
    }

    @Override
    public Single<UserEntity> getDbUser(String userId) {
        return dbUserEntityDataStore.getUser(userId);
    }

    @Override
    public Completable updateNetUser(String name, String surname, String phone, boolean changeAvatar,
                                     File avatar) {
        return null;
    }
}
