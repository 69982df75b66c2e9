/*
 * Builds PackageEntityUrlTokenRepository instances for Dagger from two providers, one for the
 * database data store and one for the network data store. get() hands both providers to
 * provideInstance, which pulls a value from each and passes them to the constructor, so every
 * get() call yields a new repository. create wraps providers in a factory, while
 * newPackageEntityUrlTokenRepository skips providers and takes stores the caller already holds.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageEntityUrlTokenRepository_Factory implements Factory<PackageEntityUrlTokenRepository> {
    private final Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityDataStoreProvider;

    private final Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityDataStoreProvider;

    public PackageEntityUrlTokenRepository_Factory(
            Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityDataStoreProvider,
            Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityDataStoreProvider) {
        this.dbPackageEntityDataStoreProvider = dbPackageEntityDataStoreProvider;
        this.netPackageEntityDataStoreProvider = netPackageEntityDataStoreProvider;
    }

    @Override
    public PackageEntityUrlTokenRepository get() {
        return provideInstance(dbPackageEntityDataStoreProvider, netPackageEntityDataStoreProvider);
    }

    /**
     * Resolves the database store before the network store, in constructor argument order; an
     * exception thrown by either provider propagates out of get().
     */
    public static PackageEntityUrlTokenRepository provideInstance(
            Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityDataStoreProvider,
            Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityDataStoreProvider) {
        return new PackageEntityUrlTokenRepository(dbPackageEntityDataStoreProvider.get(), netPackageEntityDataStoreProvider.get());
    }

    public static PackageEntityUrlTokenRepository_Factory create(
            Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityDataStoreProvider,
            Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityDataStoreProvider) {
        return new PackageEntityUrlTokenRepository_Factory(dbPackageEntityDataStoreProvider, netPackageEntityDataStoreProvider);
    }

    /**
     * Takes already-resolved stores, for callers that have instances rather than providers.
     */
    public static PackageEntityUrlTokenRepository newPackageEntityUrlTokenRepository(DbPackageEntityUrlTokenDataStore dbPackageEntityDataStore, NetPackageEntityUrlTokenDataStore netPackageEntityDataStore) {
        return new PackageEntityUrlTokenRepository(dbPackageEntityDataStore, netPackageEntityDataStore);
    }
}
