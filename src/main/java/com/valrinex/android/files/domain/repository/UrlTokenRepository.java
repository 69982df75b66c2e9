/*
 * Reads and stores URL token data, either from the local database or fetched from the server. The
 * server call emits a UrlTokenApiEntity, the type saveDbUrlTokenFull takes, and saving emits a
 * String.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UrlTokenRepository {
    //region DB
    Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFull();

    Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFullByValue(String value);

    Single<String> saveDbUrlTokenFull(UrlTokenApiEntity urlTokenApiEntity);

    /**
     * Removes expired tokens from the database.
     */
    Completable deleteDbExpired();
    //endregion

    //region NET
    Single<UrlTokenApiEntity> getNetUrlToken();
    //endregion
}
