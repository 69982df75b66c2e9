/*
 * Implements UserRepository by routing each call to one of two stores. Fetching remote users and
 * updating the profile go to the network store, while saving and reading local copies go to the
 * database store. Nothing is cached or combined here; callers chain getNetUser or getNetSelf with
 * saveDbUser to keep a fetched user.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public class UserEntityAccountRepository implements UserRepository {

    private final NetUserEntityAccountDataStore netUserEntityDataStore;
    private final DbUserEntityAccountDataStore dbUserEntityDataStore;

    @Inject
    public UserEntityAccountRepository(NetUserEntityAccountDataStore netUserEntityDataStore,
                                       DbUserEntityAccountDataStore dbUserEntityDataStore) {
        this.netUserEntityDataStore = netUserEntityDataStore;
        this.dbUserEntityDataStore = dbUserEntityDataStore;
    }

    @Override
    public Single<UserApiEntity> getNetSelf() {
        return netUserEntityDataStore.getSelf();
    }

    @Override
    public Single<UserApiEntity> getNetUser(String userId) {
        return netUserEntityDataStore.getUser(userId);
    }

    /**
     * Drops whatever insertOrUpdate emits and replaces it with user.id(), so the caller gets the
     * saved user's id to chain on; an error from the insert still reaches the subscriber.
     */
    @Override
    public Single<String> saveDbUser(UserApiEntity user) {
        return dbUserEntityDataStore.insertOrUpdate(user)
                .map(success -> user.id());
    }

    @Override
    public Single<UserEntity> getDbSelfUser() {
        return dbUserEntityDataStore.getSelfUser();
    }

    @Override
    public Single<UserEntity> getDbUser(String userId) {
        return dbUserEntityDataStore.getUser(userId);
    }

    /**
     * The avatar flag and file are forwarded together unchanged, and the returned Completable
     * completes or fails as the network store's does.
     */
    @Override
    public Completable updateNetUser(String name, String surname, String phone, boolean changeAvatar,
                                     File avatar) {
        return netUserEntityDataStore.updateUser(name, surname, phone, changeAvatar, avatar);
    }
}
