/*
 * Builds InboxEntityAccountRepository objects for Dagger from two providers, one for the database
 * data store and one for the network data store. get() delegates to the static provideInstance,
 * which resolves both providers at call time and passes the results to the repository constructor.
 * create() wraps a pair of providers in a factory, while newInboxEntityAccountRepository skips
 * providers and takes ready instances.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxEntityAccountRepository_Factory implements Factory<InboxEntityAccountRepository> {
    /**
     * Kept as a Provider, not an instance, so the store is requested again on each get(); the
     * provider's own scoping decides whether stores are shared.
     */
    private final Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider;

    private final Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider;

    public InboxEntityAccountRepository_Factory(Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider, Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider) {
        this.dbInboxEntityAccountDataStoreProvider = dbInboxEntityAccountDataStoreProvider;
        this.netInboxEntityAccountDataStoreProvider = netInboxEntityAccountDataStoreProvider;
    }

    @Override
    public InboxEntityAccountRepository get() {
        return provideInstance(dbInboxEntityAccountDataStoreProvider, netInboxEntityAccountDataStoreProvider);
    }

    public static InboxEntityAccountRepository provideInstance(Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider, Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider) {
        // The database store goes first and the network store second, the reverse of the order
        // used by the node and organization factories.
        return new InboxEntityAccountRepository(dbInboxEntityAccountDataStoreProvider.get(), netInboxEntityAccountDataStoreProvider.get());
    }

    public static InboxEntityAccountRepository_Factory create(Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider, Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider) {
        return new InboxEntityAccountRepository_Factory(dbInboxEntityAccountDataStoreProvider, netInboxEntityAccountDataStoreProvider);
    }

    public static InboxEntityAccountRepository newInboxEntityAccountRepository(DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore, NetInboxEntityAccountDataStore netInboxEntityAccountDataStore) {
        return new InboxEntityAccountRepository(dbInboxEntityAccountDataStore, netInboxEntityAccountDataStore);
    }
}
