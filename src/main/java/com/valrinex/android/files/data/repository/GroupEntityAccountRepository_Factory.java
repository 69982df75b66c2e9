package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupEntityAccountRepository_Factory implements Factory<GroupEntityAccountRepository> {
    private final Provider<NetGroupEntityAccountDataStore> netGroupEntityDataStoreProvider;

    public GroupEntityAccountRepository_Factory(
            Provider<NetGroupEntityAccountDataStore> netGroupEntityDataStoreProvider) {
        this.netGroupEntityDataStoreProvider = netGroupEntityDataStoreProvider;
    }

    @Override
    public GroupEntityAccountRepository get() {
        return provideInstance(netGroupEntityDataStoreProvider);
    }

    public static GroupEntityAccountRepository provideInstance(
            Provider<NetGroupEntityAccountDataStore> netGroupEntityDataStoreProvider) {
        return new GroupEntityAccountRepository(netGroupEntityDataStoreProvider.get());
    }

    public static GroupEntityAccountRepository_Factory create(
            Provider<NetGroupEntityAccountDataStore> netGroupEntityDataStoreProvider) {
        return new GroupEntityAccountRepository_Factory(netGroupEntityDataStoreProvider);
    }

    public static GroupEntityAccountRepository newGroupEntityAccountRepository(
            NetGroupEntityAccountDataStore netGroupEntityDataStore) {
        return new GroupEntityAccountRepository(netGroupEntityDataStore);
    }
}
