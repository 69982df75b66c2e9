/*
 * Backs PackageRepository with DbPackageEntityUrlTokenDataStore and
 * NetPackageEntityUrlTokenDataStore. Package reads, local and network creation, the created, sent
 * and completed status updates, and the single-package fetch each forward to one of the two
 * stores. saveDbPackage maps the store's result to the package's own id. Neither store call is
 * wrapped in a transaction helper.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.repository.PackageRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.threeten.bp.Instant;

/**
 * Holds only the two final stores set by the constructor, and none of its methods opens a
 * transaction.
 */
public class PackageEntityUrlTokenRepository implements PackageRepository {

    private final DbPackageEntityUrlTokenDataStore dbPackageEntityDataStore;
    private final NetPackageEntityUrlTokenDataStore netPackageEntityDataStore;

    /**
     * Injected with the local store first and the network store second.
     */
    @Inject
    public PackageEntityUrlTokenRepository(DbPackageEntityUrlTokenDataStore dbPackageEntityDataStore, NetPackageEntityUrlTokenDataStore netPackageEntityDataStore) {
        this.dbPackageEntityDataStore = dbPackageEntityDataStore;
        this.netPackageEntityDataStore = netPackageEntityDataStore;
    }

    @Override
    public Single<PackageEntity> getDbPackage(String packageId) {
        // Emits whatever the local store returns for packageId.
        return this.dbPackageEntityDataStore.getPackage(packageId);
    }

    @Override
    public Single<Map<String, PackageEntity.PackageWithWorkspace>> getDbPackagesWithWorkspace(List<String> packagesId) {
        // Forwards the id list unchanged; the map comes from the local store as is.
        return this.dbPackageEntityDataStore.getPackagesWithWorkspace(packagesId);
    }

    /**
     * bcc is not passed to the local store. Unlike the account repository, this does not record
     * recent contacts and opens no transaction.
     */
    @Override
    public Single<String> createDbLocalPackage(UUID packageId, ContactEntity sender, List<ContactEntity> to, List<ContactEntity> bcc, String workspaceId, String title, String message, List<DropboxMetadataValueEntity> metadata, String encryptionPassphrase, PackageExtraFields sendPackageExtraFields) {
        // The store's createLocal takes encryptionPassphrase before metadata, the reverse of this
        // method's parameter order, so the two signatures must stay matched. The String it emits
        // is the result.
        return this.dbPackageEntityDataStore.createLocal(packageId, sender, to, workspaceId, title, message, encryptionPassphrase, metadata, sendPackageExtraFields);
    }

    /**
     * bcc is not sent to the API either, so only the to recipients reach the package.
     */
    @Override
    public Single<PackageApiEntity> createNetPackage(String title, String message, List<ContactEntity> to, List<ContactEntity> bcc, String workspaceId, List<String> fileNames, List<DropboxMetadataValueEntity> metadata) {
        // The remaining arguments reach postPackage in this method's order, with workspaceId ahead
        // of fileNames and metadata.
        return this.netPackageEntityDataStore.postPackage(title, message, to, workspaceId, fileNames, metadata);
    }

    @Override
    public Single<Integer> updateDbLocalPackageWithCreated(String packageCloudId, PackageApiEntity netPackage) {
        // Emits the local store's Integer result unchanged for the given cloud id and network
        // entity.
        return this.dbPackageEntityDataStore.updateLocalWithCreated(packageCloudId, netPackage);
    }

    @Override
    public Completable updateNetPackageAsSent(String packageId) {
        // Forwards packageId to the network store; the Completable ends when that call does.
        return this.netPackageEntityDataStore.markPackageAsSent(packageId);
    }

    @Override
    public Single<Integer> updateDbLocalPackageWithCompleted(String packageId) {
        // Emits the local store's Integer result unchanged.
        return this.dbPackageEntityDataStore.updateLocalWithCompleted(packageId);
    }

    @Override
    public Single<List<PackageEntity>> getDbPackagesDirty(SyncState syncState) {
        // Passes syncState straight to the local store's query.
        return this.dbPackageEntityDataStore.getPackagesWithSyncState(syncState);
    }

    @Override
    public Single<String> saveDbPackage(PackageApiEntity singlePackage) {
        // Unlike the account repository, the store call takes only the entity, with no inbox and
        // no flag. The store's result is dropped, and the package's own id is emitted once the
        // call succeeds.
        return this.dbPackageEntityDataStore.insertOrUpdate(singlePackage)
                .map(ignored -> singlePackage.id());
    }

    @Override
    public Single<PackageApiEntity> getNetPackage(String packageId) {
        // Fetches the package from the network store by packageId.
        return this.netPackageEntityDataStore.getPackage(packageId);
    }

    /**
     * In this class, page parameters are named offset and limit and the first parameter workspaceId.
     */
    @Override
    public Single<List<PackageApiEntity>> getNetPackagesAllInboxesBefore(String workspaceId, Instant date, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesMyInboxBefore(String workspaceId, Instant date, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesDropboxAfter(String workspaceId, Instant date, String dropboxId, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesSentBefore(String workspaceId, Instant date, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesArchivedBefore(String workspaceId, Instant date, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesTrashedBefore(String workspaceId, Instant date, int offset, int limit) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesSentAfter(Instant date) {
        return null;
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesUpdatedAfter(Instant date) {
        return null;
    }

    @Override
    public Completable insertDbNewPackagesFromSync(List<PackageApiEntity> packagesApi) {
        return null;
    }

    @Override
    public Observable<List<PackageEntity.PackageFull>> getDbPackagesForInboxOrderedAsStream(long inboxId) {
        return null;
    }

    @Override
    public Completable saveDbPackagesPageFromInbox(List<PackageApiEntity> entities, long inboxId, int pageSize) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackagesAsNotDirty(String packageId) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackageAsRead(String packageId, boolean isRead) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackageAsArchived(String packageId, boolean isArchived) {
        return null;
    }

    @Override
    public Single<Long> updateDbPackagesAsArchived(List<String> packages, boolean isArchived) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackageAsDeleted(String packageId, boolean isDeleted) {
        return null;
    }

    @Override
    public Single<Long> updateDbPackagesAsDeleted(List<String> packages, boolean isDeleted) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackageAsNotNew(String packageId) {
        return null;
    }

    @Override
    public Single<Integer> updateDbPackagesInInboxAsNotNew(long inboxId) {
        return null;
    }

    @Override
    public Single<List<PackageEntity.PackageFull>> getDbPackagesForInboxNewOrdered(long inboxId) {
        return null;
    }

    @Override
    public Completable updateNetPackage(String packageId, boolean read, boolean isArchived) {
        return null;
    }

    @Override
    public Completable deleteNetPackage(String packageId) {
        return null;
    }

    @Override
    public Completable deleteDbNonSentPackage(String packageId) {
        return null;
    }

}
