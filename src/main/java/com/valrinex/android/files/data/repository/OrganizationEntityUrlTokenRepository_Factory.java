/*
 * Dagger factory for OrganizationEntityUrlTokenRepository that holds providers for the url-token
 * network and database organization stores. get() delegates to the static provideInstance, which
 * resolves both providers on every call and passes the network store first, then the database
 * store, in constructor order. create() wraps the providers in a factory, and
 * newOrganizationEntityUrlTokenRepository constructs from instances already in hand.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationEntityUrlTokenRepository_Factory implements Factory<OrganizationEntityUrlTokenRepository> {
    /**
     * Resolved lazily: each get() asks this provider for a store again, and the provider's scoping
     * decides whether that store is shared.
     */
    private final Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityDataStoreProvider;

    private final Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityDataStoreProvider;

    public OrganizationEntityUrlTokenRepository_Factory(Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityDataStoreProvider) {
        this.netOrganizationEntityDataStoreProvider = netOrganizationEntityDataStoreProvider;
        this.dbOrganizationEntityDataStoreProvider = dbOrganizationEntityDataStoreProvider;
    }

    @Override
    public OrganizationEntityUrlTokenRepository get() {
        return provideInstance(netOrganizationEntityDataStoreProvider, dbOrganizationEntityDataStoreProvider);
    }

    public static OrganizationEntityUrlTokenRepository provideInstance(Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityDataStoreProvider) {
        // The repository has no state beyond these two stores, so repositories built from the same
        // stores behave alike even though each call returns a new object.
        return new OrganizationEntityUrlTokenRepository(netOrganizationEntityDataStoreProvider.get(), dbOrganizationEntityDataStoreProvider.get());
    }

    public static OrganizationEntityUrlTokenRepository_Factory create(Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityDataStoreProvider, Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityDataStoreProvider) {
        return new OrganizationEntityUrlTokenRepository_Factory(netOrganizationEntityDataStoreProvider, dbOrganizationEntityDataStoreProvider);
    }

    /**
     * Static and provider-free, for callers that already hold both stores.
     */
    public static OrganizationEntityUrlTokenRepository newOrganizationEntityUrlTokenRepository(NetOrganizationEntityUrlTokenDataStore netOrganizationEntityDataStore, DbOrganizationEntityUrlTokenDataStore dbOrganizationEntityDataStore) {
        return new OrganizationEntityUrlTokenRepository(netOrganizationEntityDataStore, dbOrganizationEntityDataStore);
    }
}
