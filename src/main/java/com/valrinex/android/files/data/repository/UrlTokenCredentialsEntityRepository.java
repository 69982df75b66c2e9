/*
 * Implements UrlTokenCredentialsRepository by forwarding each call, with its arguments unchanged,
 * to the credentials database store; lookup, deletion and the cache update all key on a session
 * id.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UrlTokenCredentialsEntity;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;

public class UrlTokenCredentialsEntityRepository implements UrlTokenCredentialsRepository {

    private final DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore;

    @Inject
    public UrlTokenCredentialsEntityRepository(DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore) {
        this.dbUrlTokenCredentialsEntityDataStore = dbUrlTokenCredentialsEntityDataStore;
    }

    @Override
    public Single<UrlTokenCredentialsEntity> getDbUrlTokenCredentials(String sessionId) {
        return dbUrlTokenCredentialsEntityDataStore.getUrlTokenCredentials(sessionId);
    }

    @Override
    public Single<List<UrlTokenCredentialsEntity>> getDbUrlTokenCredentials() {
        return dbUrlTokenCredentialsEntityDataStore.getUrlTokenCredentials();
    }

    @Override
    public Completable deleteDbUrlTokenCredentials(String sessionId) {
        return dbUrlTokenCredentialsEntityDataStore.deleteUrlTokenCredentials(sessionId);
    }

    @Override
    public Completable updateDbUrlTokenCredentials(String sessionId, Instant created) {
        // Passes the given creation time to the store's cache update;
        // UrlTokenEntityUrlTokenRepository calls the same store method with a token value and the
        // current time after saving a token.
        return dbUrlTokenCredentialsEntityDataStore.updateUrlTokenCredentialsCache(sessionId, created);
    }
}
