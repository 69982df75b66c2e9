package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.ContactRecentEntity;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.ContactRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Network autocomplete and contact creation go to the net store; recent contacts come from the
 * local database store.
 */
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
     * The three flags and the workspace id are passed through unchanged; any filtering happens in
     * the net store.
     */
    @Override
    public Single<List<ContactAutocompleteApiEntity>> getNetContactAutocomplete(String query, boolean shouldPerformUserSearch,
                                                                                boolean shouldPerformGroupSearch, boolean shouldPerformItunesSearch,
                                                                                String workspaceId) {
        return netContactEntityDataStore.getContactsAutocomplete(query, shouldPerformUserSearch, shouldPerformGroupSearch, shouldPerformItunesSearch, workspaceId);
    }

    @Override
    public Single<ContactAutocompleteApiEntity> createNetContact(String networkAddress, String accessKey, boolean isUser) {
        return netContactEntityDataStore.createContact(networkAddress, accessKey, isUser);
    }

    /**
     * Reads recent contacts from the local database only and makes no network call.
     */
    @Override
    public Single<List<ContactRecentEntity>> getDbRecent(String query) {
        return dbContactRecentAccountDataStore.getRecentContact(query);
    }
}
