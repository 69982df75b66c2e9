/*
 * Acts as the account-session DropboxRepository by forwarding each call to one of four injected
 * stores. Network fetches and membership changes go to the net store, cached dropbox reads and
 * writes go to the database store, and per-dropbox metadata value lists go to the preferences
 * store. Only saveDbDropboxFull combines two stores: it writes a fetched dropbox and its embedded
 * workspace to the database, then reports the dropbox id. Every other method returns the store's
 * Single or Completable unchanged, so threading, errors and laziness are whatever that store
 * provides.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.domain.repository.DropboxRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class DropboxEntityAccountRepository implements DropboxRepository {

    /**
     * Remote source for dropboxes and memberships, used by every Net-prefixed method and by
     * nothing else.
     */
    private final NetDropboxEntityAccountDataStore netDropboxEntityDataStore;
    private final DbDropboxEntityAccountDataStore dbDropboxEntityDataStore;
    /**
     * Used only by saveDbDropboxFull, to store the workspace carried inside a dropbox API entity.
     */
    private final DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore;
    /**
     * Holds the metadata value lists and is the only store the three metadata methods touch.
     */
    private final PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore;

    /**
     * All four stores arrive by injection and are kept for the life of the repository; the
     * constructor does nothing else.
     */
    @Inject
    public DropboxEntityAccountRepository(NetDropboxEntityAccountDataStore netDropboxEntityDataStore,
                                          DbDropboxEntityAccountDataStore dbDropboxEntityDataStore,
                                          DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore,
                                          PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore) {
        this.netDropboxEntityDataStore = netDropboxEntityDataStore;
        this.dbDropboxEntityDataStore = dbDropboxEntityDataStore;
        this.dbWorkspaceEntityDataStore = dbWorkspaceEntityDataStore;
        this.preferencesDropboxEntityDataStore = preferencesDropboxEntityDataStore;
    }

    /**
     * Reads the local cache only and never falls back to the network; fresh data comes from
     * getNetDropbox followed by saveDbDropboxFull.
     */
    @Override
    public Single<DropboxEntity> getDbDropbox(String dropboxId) {
        return dbDropboxEntityDataStore.getDropbox(dropboxId);
    }

    @Override
    public Single<List<DropboxEntity>> getDbDropboxByWorkspaceId(String workspaceId) {
        return dbDropboxEntityDataStore.getDropboxesByWorkspaceId(workspaceId);
    }

    @Override
    public Single<List<DropboxEntity>> getDbDropboxesWithSubmitPermissionByWorkspaceId(String workspaceId) {
        // The submit-permission filter is applied inside the database store, not here.
        return dbDropboxEntityDataStore.getDropboxesWithSubmitPermissionByWorkspaceId(workspaceId);
    }

    @Override
    public Single<DropboxApiEntity> getNetDropbox(String dropboxId) {
        return netDropboxEntityDataStore.getDropbox(dropboxId);
    }

    @Override
    public Single<List<DropboxApiEntity>> getNetDropboxesWithMemberships(String workspaceId) {
        return netDropboxEntityDataStore.getDropboxesWithMemberships(workspaceId);
    }

    @Override
    public Single<List<DropboxMembershipApiEntity>> getNetDropboxMembershipsWithMember(String memberId) {
        return netDropboxEntityDataStore.getDropboxMembershipsWithMember(memberId);
    }

    @Override
    public Single<DropboxApiEntity> getNetDropboxWithMemberships(String dropboxId) {
        return netDropboxEntityDataStore.getDropboxWithMembership(dropboxId);
    }


    /**
     * The whole list for one workspace is handed over in one call; whether rows missing from the
     * list are removed is decided by the database store.
     */
    @Override
    public Completable cacheDbDropboxes(String workspaceId, List<DropboxApiEntity> dropboxes) {
        return dbDropboxEntityDataStore.cacheDropboxes(workspaceId, dropboxes);
    }

    /**
     * Emits the dropbox id only after both the workspace write and the dropbox write succeed. For
     * example, an entity with id "d1" yields "d1" once both inserts finish, and the values the two
     * stores emit are discarded. If either write fails, the result fails with that error and the
     * other write is disposed; nothing here undoes a write that already finished.
     */
    @Override
    public Single<String> saveDbDropboxFull(DropboxApiEntity entity) {
        // zip subscribes to the workspace write first and the dropbox write second, so with
        // synchronous stores the workspace row lands first; with asynchronous stores the two
        // writes may overlap.
        return Single.zip(
                dbWorkspaceEntityDataStore.insertOrUpdate(entity.workspace()),
                dbDropboxEntityDataStore.insertOrUpdate(entity),
                (w, d) -> entity.id()
        );
    }


    @Override
    public Single<List<DropboxMetadataValueEntity>> getDropboxMetaDataValueList(DropboxEntity uuid) {
        // Save, get and delete reach the same stored list when given the same entity, because the
        // preferences store derives the key from it.
        return preferencesDropboxEntityDataStore.getDropboxMetadataValueEntities(uuid);
    }

    @Override
    public Completable saveDropboxMetaDataValueList(DropboxEntity uuid, List<DropboxMetadataValueEntity> valueEntityList) {
        return preferencesDropboxEntityDataStore.saveMetaDataValueEntities(uuid, valueEntityList);
    }

    @Override
    public Completable deleteDropboxMetaDataValueList(DropboxEntity uuid) {
        return preferencesDropboxEntityDataStore.deleteMetaDataValueEntities(uuid);
    }

    @Override
    public Single<DropboxMembershipApiEntity> createNetDropboxMembership(String dropboxId, ContactApiEntity contactApiEntity,
                                                                         boolean canSubmit, boolean canDownload, boolean canManage) {
        // The three permission flags are passed through unchanged and in the same order; the
        // returned membership is not written to the database here.
        return netDropboxEntityDataStore.createDropboxMembership(dropboxId, contactApiEntity, canSubmit, canDownload, canManage);
    }

    @Override
    public Completable updateNetDropboxMembership(String dropboxId, boolean canSubmit, boolean canDownload, boolean canManage) {
        // Only the network store is called; the repository writes nothing locally for membership
        // updates or deletes.
        return netDropboxEntityDataStore.updateDropboxMembership(dropboxId, canSubmit, canDownload, canManage);
    }

    @Override
    public Completable deleteNetDropboxMembership(String dropboxId) {
        return netDropboxEntityDataStore.deleteDropboxMembership(dropboxId);
    }
}
