/*
 * Implements DropboxRepository over the URL-token net and database stores, plus the same
 * preferences store type the account repository uses. Single-dropbox reads, saving a fetched
 * dropbox, and the metadata value lists are forwarded to these stores, and the results are
 * returned as the stores produce them. Unlike the account variant, saving a dropbox writes only
 * the dropbox row, not its embedded workspace.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.domain.repository.DropboxRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class DropboxEntityUrlTokenRepository implements DropboxRepository {

    /**
     * Backs getNetDropbox.
     */
    private final NetDropboxEntityUrlTokenDataStore netDropboxEntityDataStore;
    /**
     * Backs getDbDropbox and saveDbDropboxFull.
     */
    private final DbDropboxEntityUrlTokenDataStore dbDropboxEntityDataStore;
    private final DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore;
    /**
     * Same store type as in the account repository, so metadata lists are read and written through
     * the same code in both variants.
     */
    private final PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore;

    /**
     * Stores the four injected stores and does nothing else.
     */
    @Inject
    public DropboxEntityUrlTokenRepository(NetDropboxEntityUrlTokenDataStore netDropboxEntityDataStore,
                                           DbDropboxEntityUrlTokenDataStore dbDropboxEntityDataStore,
                                           DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore,
                                           PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore) {
        this.netDropboxEntityDataStore = netDropboxEntityDataStore;
        this.dbDropboxEntityDataStore = dbDropboxEntityDataStore;
        this.dbWorkspaceEntityDataStore = dbWorkspaceEntityDataStore;
        this.preferencesDropboxEntityDataStore = preferencesDropboxEntityDataStore;
    }

    @Override
    public Single<DropboxEntity> getDbDropbox(String dropboxId) {
        // Reads from the token-side database store only, with no network fallback.
        return dbDropboxEntityDataStore.getDropbox(dropboxId);
    }

    @Override
    public Single<DropboxApiEntity> getNetDropbox(String dropboxId) {
        return netDropboxEntityDataStore.getDropbox(dropboxId);
    }

    /**
     * Emits the dropbox id once the single database write succeeds. For example, an entity with id
     * "d1" gives "d1" after the insert, and the value the store emits is ignored. If the insert
     * fails, the error passes through and no id is emitted.
     */
    @Override
    public Single<String> saveDbDropboxFull(DropboxApiEntity entity) {
        // map runs only on success, so the id never appears for a failed write; the workspace
        // inside the entity is not stored here.
        return dbDropboxEntityDataStore.insertOrUpdate(entity).map(d -> entity.id());
    }


    @Override
    public Single<List<DropboxMetadataValueEntity>> getDropboxMetaDataValueList(DropboxEntity uuid) {
        // The preferences store keys the list from the given entity, so get, save and delete must
        // receive the same entity to reach one stored list.
        return preferencesDropboxEntityDataStore.getDropboxMetadataValueEntities(uuid);
    }

    @Override
    public Completable saveDropboxMetaDataValueList(DropboxEntity uuid, List<DropboxMetadataValueEntity> valueEntityList) {
        // Replaces or stores the list as the preferences store defines; the repository does not
        // merge it with an existing list.
        return preferencesDropboxEntityDataStore.saveMetaDataValueEntities(uuid, valueEntityList);
    }

    @Override
    public Completable deleteDropboxMetaDataValueList(DropboxEntity uuid) {
        return preferencesDropboxEntityDataStore.deleteMetaDataValueEntities(uuid);
    }

    @Override
    public Single<List<DropboxEntity>> getDbDropboxByWorkspaceId(String workspaceId) {
        return null;
    }

    @Override
    public Single<List<DropboxEntity>> getDbDropboxesWithSubmitPermissionByWorkspaceId(String workspaceId) {
        return null;
    }

    @Override
    public Single<List<DropboxMembershipApiEntity>> getNetDropboxMembershipsWithMember(String memberId) {
        return null;
    }

    @Override
    public Single<DropboxApiEntity> getNetDropboxWithMemberships(String dropboxId) {
        return null;
    }

    @Override
    public Single<List<DropboxApiEntity>> getNetDropboxesWithMemberships(String workspaceId) {
        return null;
    }

    @Override
    public Completable cacheDbDropboxes(String workspaceId, List<DropboxApiEntity> dropboxes) {
        return null;
    }

    @Override
    public Single<DropboxMembershipApiEntity> createNetDropboxMembership(String dropboxId, ContactApiEntity contactApiEntity, boolean canSubmit, boolean canDownload, boolean canManage) {
        return null;
    }

    @Override
    public Completable updateNetDropboxMembership(String dropboxId, boolean canSubmit, boolean canDownload, boolean canManage) {
        return null;
    }

    @Override
    public Completable deleteNetDropboxMembership(String dropboxId) {
        return null;
    }
}
