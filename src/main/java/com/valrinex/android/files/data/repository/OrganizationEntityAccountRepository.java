/*
 * Reads the organization through a network data store and persists a given organization through a
 * database data store, exposing both under OrganizationRepository. Neither method calls the other,
 * so fetching stores nothing by itself.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class OrganizationEntityAccountRepository implements OrganizationRepository {

    private final NetOrganizationEntityAccountDataStore netOrganizationEntityDataStore;

    private final DbOrganizationEntityAccountDataStore dbOrganizationEntityDataStore;

    @Inject
    public OrganizationEntityAccountRepository(NetOrganizationEntityAccountDataStore netOrganizationEntityDataStore,
                                               DbOrganizationEntityAccountDataStore dbOrganizationEntityDataStore) {
        this.netOrganizationEntityDataStore = netOrganizationEntityDataStore;
        this.dbOrganizationEntityDataStore = dbOrganizationEntityDataStore;
    }

    @Override
    public Single<OrganizationApiEntity> getNetOrganization() {
        return netOrganizationEntityDataStore.getOrganization();
    }

    @Override
    public Single<String> saveOrganization(OrganizationApiEntity org) {
        // The insertOrUpdate result is discarded and replaced by the entity's own id, so the
        // emitted string is the id of the organization passed in, whatever the store emits. An
        // error from the store still propagates.
        return dbOrganizationEntityDataStore.insertOrUpdate(org).map(n -> org.id());
    }
}
