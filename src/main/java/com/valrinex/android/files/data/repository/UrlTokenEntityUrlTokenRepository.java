/*
 * Implements UrlTokenRepository by combining a network store that lists URL tokens, a database
 * store that holds them and a credentials store that records when a token was saved.
 * getNetUrlToken takes the first token from the network, saveDbUrlTokenFull writes it to the
 * database and then stamps its credentials entry, and the database getters read it back either by
 * an explicit value or by the value in the injected UrlTokenCredentials.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.util.ApiErrorHelper;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.Instant;

public class UrlTokenEntityUrlTokenRepository implements UrlTokenRepository {

    private final UrlTokenCredentials urlTokenCredentials;
    private final NetUrlTokenEntityUrlTokenDataStore netUrlTokenEntityDataStore;
    private final DbUrlTokenEntityUrlTokenDataStore dbUrlTokenEntityDataStore;
    private final DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore;

    @Inject
    public UrlTokenEntityUrlTokenRepository(UrlTokenCredentials urlTokenCredentials, NetUrlTokenEntityUrlTokenDataStore netUrlTokenEntityDataStore, DbUrlTokenEntityUrlTokenDataStore dbUrlTokenEntityDataStore, DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore) {
        this.urlTokenCredentials = urlTokenCredentials;
        this.netUrlTokenEntityDataStore = netUrlTokenEntityDataStore;
        this.dbUrlTokenEntityDataStore = dbUrlTokenEntityDataStore;
        this.dbUrlTokenCredentialsEntityDataStore = dbUrlTokenCredentialsEntityDataStore;
    }

    @Override
    public Single<UrlTokenApiEntity> getNetUrlToken() {
        // Flattens the store's stream of lists into single tokens and keeps only the first; if no
        // token is emitted, firstOrError fails with NoSuchElementException. Errors then go to
        // ApiErrorHelper's resume function with Single::error as its fallback.
        return netUrlTokenEntityDataStore.getUrlTokens()
                .flatMap(Observable::fromIterable)
                .firstOrError()
                .onErrorResumeNext(ApiErrorHelper.resumeObservableForNonNetworkOrAuthenticationException(Single::error));
    }

    @Override
    public Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFullByValue(String value) {
        return dbUrlTokenEntityDataStore.getUrlTokenFullByValue(value);
    }

    @Override
    public Single<UrlTokenEntity.UrlTokenFull> getDbUrlTokenFull() {
        // urlTokenCredentials.value() is read when this method is called, not when the Single is
        // subscribed, so a later change to the credentials does not affect an already-returned
        // Single.
        return dbUrlTokenEntityDataStore.getUrlTokenFullByValue(urlTokenCredentials.value());
    }

    @Override
    public Single<String> saveDbUrlTokenFull(UrlTokenApiEntity urlTokenApiEntity) {
        // The insert result is discarded and replaced with the token's value; the credentials
        // cache is stamped with Instant.now() only after the insert succeeds, and toSingleDefault
        // re-emits that value once the update completes, so the caller receives the saved token's
        // value.
        return dbUrlTokenEntityDataStore.insertOrUpdate(urlTokenApiEntity)
                .map(ignored -> urlTokenApiEntity.value())
                .flatMap(value -> dbUrlTokenCredentialsEntityDataStore.updateUrlTokenCredentialsCache(value, Instant.now())
                        .toSingleDefault(value));
    }

    @Override
    public Completable deleteDbExpired() {
        return dbUrlTokenEntityDataStore.deleteExpired();
    }

}
