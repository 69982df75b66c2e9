/*
 * Supplies UrlTokenCredentialsEntityRepository instances to Dagger from one provider of the
 * credentials database store. get() passes that provider to provideInstance, which resolves it and
 * constructs a new repository on every call.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlTokenCredentialsEntityRepository_Factory implements Factory<UrlTokenCredentialsEntityRepository> {
    private final Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;

    public UrlTokenCredentialsEntityRepository_Factory(
            Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
        this.dbUrlTokenCredentialsEntityDataStoreProvider = dbUrlTokenCredentialsEntityDataStoreProvider;
    }

    @Override
    public UrlTokenCredentialsEntityRepository get() {
        return provideInstance(dbUrlTokenCredentialsEntityDataStoreProvider);
    }

    public static UrlTokenCredentialsEntityRepository provideInstance(
            Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
        // Resolution happens here rather than in the factory constructor, so each get() asks the
        // provider again.
        return new UrlTokenCredentialsEntityRepository(dbUrlTokenCredentialsEntityDataStoreProvider.get());
    }

    /**
     * create wraps a provider for later use, while newUrlTokenCredentialsEntityRepository builds
     * at once from a store the caller already has.
     */
    public static UrlTokenCredentialsEntityRepository_Factory create(
            Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
        return new UrlTokenCredentialsEntityRepository_Factory(dbUrlTokenCredentialsEntityDataStoreProvider);
    }

    public static UrlTokenCredentialsEntityRepository newUrlTokenCredentialsEntityRepository(DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore) {
        return new UrlTokenCredentialsEntityRepository(dbUrlTokenCredentialsEntityDataStore);
    }
}
