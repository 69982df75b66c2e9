/*
 * Implements ContactRepository by routing calls to two stores: the network store serves contact
 * autocomplete and contact creation, and the database store returns recent contacts for a
 * workspace. No method combines the two stores or changes results. Each method passes its
 * arguments on in the same order and returns the store's Single unchanged.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.ContactRecentEntity;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.ContactRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class ContactEntityAccountRepository implements ContactRepository {
    private final NetContactEntityAccountDataStore netContactEntityDataStore;
    private final DbContactRecentAccountDataStore dbContactRecentAccountDataStore;

    @Inject
    public ContactEntityAccountRepository(NetContactEntityAccountDataStore netContactEntityDataStore,
                                          DbContactRecentAccountDataStore dbContactRecentAccountDataStore) {
        this.netContactEntityDataStore = netContactEntityDataStore;
        this.dbContactRecentAccountDataStore = dbContactRecentAccountDataStore;
    }

    /**
     * The workspace id, the three flags and the query all pass through unchanged. Any rule on how
     * showUserOnly and showGroupOnly combine lies in the network store.
     */
    @Override
    public Single<List<ContactAutocompleteApiEntity>> getNetContactAutocomplete(String currentWorkspaceId, boolean excludeCurrentWorkspaceDropboxes,
                                                                                boolean showUserOnly, boolean showGroupOnly,
                                                                                String query) {
        return netContactEntityDataStore.getContactsAutocomplete(currentWorkspaceId, excludeCurrentWorkspaceDropboxes, showUserOnly, showGroupOnly, query);
    }

    @Override
    public Single<ContactAutocompleteApiEntity> createNetContact(String currentWorkspaceId, String email, boolean isEmailPackage) {
        return netContactEntityDataStore.createContact(currentWorkspaceId, email, isEmailPackage);
    }

    /**
     * Reads only the database store and makes no network call.
     */
    @Override
    public Single<List<ContactRecentEntity>> getDbRecent(String workspaceId) {
        return dbContactRecentAccountDataStore.getRecentContact(workspaceId);
    }
}
