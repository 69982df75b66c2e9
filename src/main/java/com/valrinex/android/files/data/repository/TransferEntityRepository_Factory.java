/*
 * Supplies TransferEntityRepository instances to Dagger from a single database-store provider;
 * get() resolves that provider through provideInstance on every call, so each call builds a new
 * repository, while create wraps a provider and newTransferEntityRepository takes a resolved
 * store.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferEntityRepository_Factory implements Factory<TransferEntityRepository> {
    private final Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider;

    public TransferEntityRepository_Factory(
            Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider) {
        this.dbTransferEntityDataStoreProvider = dbTransferEntityDataStoreProvider;
    }

    @Override
    public TransferEntityRepository get() {
        return provideInstance(dbTransferEntityDataStoreProvider);
    }

    public static TransferEntityRepository provideInstance(
            Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider) {
        // A new repository per call; whether the store is shared depends on the provider passed
        // in.
        return new TransferEntityRepository(dbTransferEntityDataStoreProvider.get());
    }

    public static TransferEntityRepository_Factory create(
            Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider) {
        return new TransferEntityRepository_Factory(dbTransferEntityDataStoreProvider);
    }

    public static TransferEntityRepository newTransferEntityRepository(DbTransferEntityDataStore dbTransferEntityDataStore) {
        return new TransferEntityRepository(dbTransferEntityDataStore);
    }
}
