/*
 * Stores per-URL-token credential records locally, keyed by a token hash. Each record carries the
 * time of the last sync, which is saved or updated together with the hash.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.UrlTokenCredentialsEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.Instant;

public interface UrlTokenCredentialsRepository {
    //region DB

    Single<UrlTokenCredentialsEntity> getDbUrlTokenCredentials(String urlTokenHash);

    /**
     * Without a hash argument, returns every stored credentials record.
     */
    Single<List<UrlTokenCredentialsEntity>> getDbUrlTokenCredentials();

    /**
     * Save or update.
     */
    Completable updateDbUrlTokenCredentials(final String urlTokenHash, Instant dateSyncLast);

    Completable deleteDbUrlTokenCredentials(String urlTokenHash);
    //endregion
}
