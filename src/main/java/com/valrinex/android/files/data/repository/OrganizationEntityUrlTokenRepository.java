/*
 * Reads the organization through a url-token network data store and persists a given organization
 * through a url-token database data store, under OrganizationRepository. The two methods are
 * independent, so a fetch does not store its result.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class OrganizationEntityUrlTokenRepository implements OrganizationRepository {

    private final NetOrganizationEntityUrlTokenDataStore netOrganizationEntityDataStore;

    private final DbOrganizationEntityUrlTokenDataStore dbOrganizationEntityDataStore;

    @Inject
    public OrganizationEntityUrlTokenRepository(NetOrganizationEntityUrlTokenDataStore netOrganizationEntityDataStore,
                                                DbOrganizationEntityUrlTokenDataStore dbOrganizationEntityDataStore) {
        this.netOrganizationEntityDataStore = netOrganizationEntityDataStore;
        this.dbOrganizationEntityDataStore = dbOrganizationEntityDataStore;
    }

    @Override
    public Single<OrganizationApiEntity> getNetOrganization() {
        return netOrganizationEntityDataStore.getOrganization();
    }

    @Override
    public Single<String> saveOrganization(OrganizationApiEntity org) {
        // The count or flag from insertOrUpdate is dropped and mapped to the organization's own
        // id, so callers get back the id they passed in. Store errors pass through unchanged.
        return dbOrganizationEntityDataStore.insertOrUpdate(org).map(n -> org.id());
    }
}
