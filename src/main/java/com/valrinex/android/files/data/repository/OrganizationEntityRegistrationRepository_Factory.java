/*
 * Dagger factory for OrganizationEntityRegistrationRepository, which has a single dependency: the
 * registration network data store. get() delegates to the static provideInstance, which resolves
 * the provider on each call and constructs a new repository. create() wraps a provider, and
 * newOrganizationEntityRegistrationRepository builds from a store already obtained.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityRegistrationDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationEntityRegistrationRepository_Factory implements Factory<OrganizationEntityRegistrationRepository> {
    /**
     * Kept as a Provider rather than an instance, so resolution is deferred until get() and
     * repeated on each call.
     */
    private final Provider<NetOrganizationEntityRegistrationDataStore> netOrganizationEntityDataStoreProvider;

    public OrganizationEntityRegistrationRepository_Factory(Provider<NetOrganizationEntityRegistrationDataStore> netOrganizationEntityDataStoreProvider) {
        this.netOrganizationEntityDataStoreProvider = netOrganizationEntityDataStoreProvider;
    }

    @Override
    public OrganizationEntityRegistrationRepository get() {
        return provideInstance(netOrganizationEntityDataStoreProvider);
    }

    public static OrganizationEntityRegistrationRepository provideInstance(Provider<NetOrganizationEntityRegistrationDataStore> netOrganizationEntityDataStoreProvider) {
        return new OrganizationEntityRegistrationRepository(netOrganizationEntityDataStoreProvider.get());
    }

    public static OrganizationEntityRegistrationRepository_Factory create(Provider<NetOrganizationEntityRegistrationDataStore> netOrganizationEntityDataStoreProvider) {
        return new OrganizationEntityRegistrationRepository_Factory(netOrganizationEntityDataStoreProvider);
    }

    public static OrganizationEntityRegistrationRepository newOrganizationEntityRegistrationRepository(NetOrganizationEntityRegistrationDataStore netOrganizationEntityDataStore) {
        // Bypasses providers entirely, for callers that already hold the store.
        return new OrganizationEntityRegistrationRepository(netOrganizationEntityDataStore);
    }
}
