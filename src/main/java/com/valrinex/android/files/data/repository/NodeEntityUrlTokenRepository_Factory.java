/*
 * Dagger factory that builds NodeEntityUrlTokenRepository from providers of the network and
 * database url-token node stores. get() calls the static provideInstance, which resolves both
 * providers on every call and passes the network store first, then the database store, matching
 * the constructor. create() wraps the providers, and newNodeEntityUrlTokenRepository builds from
 * instances already obtained.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeEntityUrlTokenRepository_Factory implements Factory<NodeEntityUrlTokenRepository> {
    /**
     * Held as a Provider so resolution is deferred until get() and repeated each time, so every
     * get() returns a new repository object.
     */
    private final Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityDataStoreProvider;

    private final Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityDataStoreProvider;

    public NodeEntityUrlTokenRepository_Factory(Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityDataStoreProvider) {
        this.netNodeEntityDataStoreProvider = netNodeEntityDataStoreProvider;
        this.dbNodeEntityDataStoreProvider = dbNodeEntityDataStoreProvider;
    }

    @Override
    public NodeEntityUrlTokenRepository get() {
        return provideInstance(netNodeEntityDataStoreProvider, dbNodeEntityDataStoreProvider);
    }

    public static NodeEntityUrlTokenRepository provideInstance(Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityDataStoreProvider) {
        return new NodeEntityUrlTokenRepository(netNodeEntityDataStoreProvider.get(), dbNodeEntityDataStoreProvider.get());
    }

    public static NodeEntityUrlTokenRepository_Factory create(Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityDataStoreProvider, Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityDataStoreProvider) {
        return new NodeEntityUrlTokenRepository_Factory(netNodeEntityDataStoreProvider, dbNodeEntityDataStoreProvider);
    }

    /**
     * Bypasses providers for callers that already hold both stores.
     */
    public static NodeEntityUrlTokenRepository newNodeEntityUrlTokenRepository(NetNodeEntityUrlTokenDataStore netNodeEntityDataStore, DbNodeEntityUrlTokenDataStore dbNodeEntityDataStore) {
        return new NodeEntityUrlTokenRepository(netNodeEntityDataStore, dbNodeEntityDataStore);
    }
}
