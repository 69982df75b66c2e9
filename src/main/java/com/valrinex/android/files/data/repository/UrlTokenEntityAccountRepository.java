/*
 * Provides a UrlTokenRepository implementation that depends on nothing: its injectable constructor
 * takes no arguments and it keeps no fields, so Dagger can create it without resolving any other
 * binding.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class UrlTokenEntityAccountRepository implements UrlTokenRepository {

    /**
     * Empty body; the class holds no state to initialize.
     */
    @Inject
    public UrlTokenEntityAccountRepository() {
    }

    @Override
    public Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFullByValue(String value) {
        return null;
    }

    @Override
    public Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFull() {
        return null;
    }

    @Override
    public Single<UrlTokenApiEntity> getNetUrlToken() {
        return null;
    }

    @Override
    public Single<String> saveDbUrlTokenFull(UrlTokenApiEntity urlTokenApiEntity) {
        return null;
    }

    @Override
    public Completable deleteDbExpired() {
        return null;
    }

}
