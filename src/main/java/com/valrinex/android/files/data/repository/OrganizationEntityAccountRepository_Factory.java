/*
 * Dagger factory for OrganizationEntityAccountRepository that holds providers for the network and
 * database organization stores. get() delegates to the static provideInstance, which resolves both
 * providers on every call and passes the network store first, then the database store, matching
 * the repository constructor. create() wraps the providers in a factory, and
 * newOrganizationEntityAccountRepository constructs from ready instances.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationEntityAccountRepository_Factory implements Factory<OrganizationEntityAccountRepository> {
    /**
     * Not resolved here: the store is requested from this provider each time get() runs.
     */
    private final Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityDataStoreProvider;

    private final Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityDataStoreProvider;

    public OrganizationEntityAccountRepository_Factory(Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityDataStoreProvider) {
        this.netOrganizationEntityDataStoreProvider = netOrganizationEntityDataStoreProvider;
        this.dbOrganizationEntityDataStoreProvider = dbOrganizationEntityDataStoreProvider;
    }

    @Override
    public OrganizationEntityAccountRepository get() {
        return provideInstance(netOrganizationEntityDataStoreProvider, dbOrganizationEntityDataStoreProvider);
    }

    public static OrganizationEntityAccountRepository provideInstance(Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityDataStoreProvider) {
        // The repository keeps no fields besides the two stores, so instances built from the same
        // stores behave alike even though each get() makes a new object.
        return new OrganizationEntityAccountRepository(netOrganizationEntityDataStoreProvider.get(), dbOrganizationEntityDataStoreProvider.get());
    }

    public static OrganizationEntityAccountRepository_Factory create(Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityDataStoreProvider) {
        return new OrganizationEntityAccountRepository_Factory(netOrganizationEntityDataStoreProvider, dbOrganizationEntityDataStoreProvider);
    }

    /**
     * Static and provider-free, for callers that already hold both stores.
     */
    public static OrganizationEntityAccountRepository newOrganizationEntityAccountRepository(NetOrganizationEntityAccountDataStore netOrganizationEntityDataStore, DbOrganizationEntityAccountDataStore dbOrganizationEntityDataStore) {
        return new OrganizationEntityAccountRepository(netOrganizationEntityDataStore, dbOrganizationEntityDataStore);
    }
}
