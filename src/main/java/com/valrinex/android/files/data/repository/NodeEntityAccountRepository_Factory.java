/*
 * Dagger factory that builds NodeEntityAccountRepository from providers of the network and
 * database node data stores. get() calls the static provideInstance, which resolves both providers
 * each time and passes the network store first, then the database store, matching the repository
 * constructor. create() wraps the providers, and newNodeEntityAccountRepository constructs
 * directly from instances.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeEntityAccountRepository_Factory implements Factory<NodeEntityAccountRepository> {
    /**
     * Resolved lazily: provideInstance asks it for a store on every get(), so each get() returns a
     * new repository object.
     */
    private final Provider<NetNodeEntityAccountDataStore> netNodeEntityDataStoreProvider;

    private final Provider<DbNodeEntityAccountDataStore> dbNodeEntityDataStoreProvider;

    public NodeEntityAccountRepository_Factory(Provider<NetNodeEntityAccountDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityAccountDataStore> dbNodeEntityDataStoreProvider) {
        this.netNodeEntityDataStoreProvider = netNodeEntityDataStoreProvider;
        this.dbNodeEntityDataStoreProvider = dbNodeEntityDataStoreProvider;
    }

    @Override
    public NodeEntityAccountRepository get() {
        return provideInstance(netNodeEntityDataStoreProvider, dbNodeEntityDataStoreProvider);
    }

    public static NodeEntityAccountRepository provideInstance(Provider<NetNodeEntityAccountDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityAccountDataStore> dbNodeEntityDataStoreProvider) {
        return new NodeEntityAccountRepository(netNodeEntityDataStoreProvider.get(), dbNodeEntityDataStoreProvider.get());
    }

    public static NodeEntityAccountRepository_Factory create(Provider<NetNodeEntityAccountDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityAccountDataStore> dbNodeEntityDataStoreProvider) {
        return new NodeEntityAccountRepository_Factory(netNodeEntityDataStoreProvider, dbNodeEntityDataStoreProvider);
    }

    /**
     * Static and provider-free, for callers that already hold both stores.
     */
    public static NodeEntityAccountRepository newNodeEntityAccountRepository(NetNodeEntityAccountDataStore netNodeEntityDataStore, DbNodeEntityAccountDataStore dbNodeEntityDataStore) {
        return new NodeEntityAccountRepository(netNodeEntityDataStore, dbNodeEntityDataStore);
    }
}
