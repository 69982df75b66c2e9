/*
 * Implements UserRepository for the registration flow on top of a single network registration
 * store, with no database store injected. getNetSelf forwards directly to that store's getSelf.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore;
import com.valrinex.android.files.domain.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

public class UserEntityRegistrationRepository implements UserRepository {

    /**
     * The only dependency; no method here reads or writes a local database.
     */
    private final NetUserEntityRegistrationDataStore netUserEntityDataStore;

    /**
     * Built through UserEntityRegistrationRepository_Factory.
     */
    @Inject
    public UserEntityRegistrationRepository(NetUserEntityRegistrationDataStore netUserEntityDataStore) {
        this.netUserEntityDataStore = netUserEntityDataStore;
    }

    /**
     * Returns the store's Single as is, so subscription timing, threading and errors are whatever
     * getSelf defines.
     */
    @Override
    public Single<UserApiEntity> getNetSelf() {
        return netUserEntityDataStore.getSelf();
    }

    @Override
    public Single<UserEntity> getDbSelfUser() {
        return null;
    }

    @Override
    public Single<UserEntity> getDbUser(String userId) {
        return null;
    }

    @Override
    public Single<UserApiEntity> getNetUser(String userId) {
        return null;
    }

    @Override
    public Single<String> saveDbUser(UserApiEntity user) {
        return null;
    }

    @Override
    public Completable updateNetUser(String name, String surname, String phone, boolean changeAvatar,
                                     File avatar) {
        return null;
    }
}
