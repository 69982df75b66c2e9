/*
 * Reads the organization through a registration network data store under OrganizationRepository.
 * Unlike the account and url-token variants, it holds no database store.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityRegistrationDataStore;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class OrganizationEntityRegistrationRepository implements OrganizationRepository {

    private final NetOrganizationEntityRegistrationDataStore netOrganizationEntityDataStore;

    @Inject
    public OrganizationEntityRegistrationRepository(NetOrganizationEntityRegistrationDataStore netOrganizationEntityDataStore) {
        this.netOrganizationEntityDataStore = netOrganizationEntityDataStore;
    }

    @Override
    public Single<OrganizationApiEntity> getNetOrganization() {
        // Forwards the store's Single unchanged, with no caching or local fallback.
        return netOrganizationEntityDataStore.getOrganization();
    }

    @Override
    public Single<String> saveOrganization(OrganizationApiEntity org) {
        return null;
    }
}
