/*
 * Declares the reactive operations on packages, split into a local database region and a server
 * region. Server calls emit PackageApiEntity objects. The database methods saveDbPackage,
 * saveDbPackagesPageFromInbox, insertDbNewPackagesFromSync and updateDbLocalPackageWithCreated
 * take that same type, so fetched data can be passed straight into storage. Database reads return
 * PackageEntity or its nested PackageFull and PackageWithWorkspace views. A package made with
 * createDbLocalPackage is later addressed by its local id, both when
 * updateDbLocalPackageWithCreated attaches a server entity and when
 * updateDbLocalPackageWithCompleted is called.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

public interface PackageRepository {
    //region DB
    Single<String> saveDbPackage(PackageApiEntity entity);

    /**
     * Delete only if package not sent.
     */
    Completable deleteDbNonSentPackage(String packageId);

    /**
     * Looks up one stored package by its id.
     */
    Single<PackageEntity> getDbPackage(String packageId);

    /**
     * Returns an Observable, so a subscriber can receive more than one list over time, unlike the
     * one-shot Single variant below.
     */
    Observable<List<PackageEntity.PackageFull>> getDbPackagesForInboxOrderedAsStream(long inboxId);

    /**
     * One-shot list of the inbox's packages, emitted once through a Single.
     */
    Single<List<PackageEntity.PackageFull>> getDbPackagesForInboxNewOrdered(long inboxId);

    /**
     * The SyncState argument selects which dirty packages are returned.
     */
    Single<List<PackageEntity>> getDbPackagesDirty(SyncState syncState);

    /**
     * Takes a list of ids and emits a map with String keys, so callers look results up by key
     * rather than by list position.
     */
    Single<Map<String, PackageEntity.PackageWithWorkspace>> getDbPackagesWithWorkspace(List<String> packageIds);

    /**
     * The page size goes to the implementation with the inbox id, so one inbox's packages are
     * stored page by page.
     */
    Completable saveDbPackagesPageFromInbox(List<PackageApiEntity> entities, long inboxId,
                                            int pageSize);

    /**
     * The single-package updates take one package id and emit an Integer, while the list-based
     * archive and delete updates below emit a Long.
     */
    Single<Integer> updateDbPackageAsRead(String packageId, boolean isRead);

    Single<Integer> updateDbPackageAsNotNew(String packageId);

    Single<Integer> updateDbPackageAsArchived(String packageId, boolean archived);

    Single<Integer> updateDbPackageAsDeleted(String packageId, boolean deleted);

    /**
     * Works on a whole inbox by its id rather than on one package.
     */
    Single<Integer> updateDbPackagesInInboxAsNotNew(long inboxId);

    /**
     * Takes server entities directly, as delivered by a sync.
     */
    Completable insertDbNewPackagesFromSync(List<PackageApiEntity> entities);

    /**
     * The boolean sets or clears the flag, so the same call archives and unarchives.
     */
    Single<Long> updateDbPackagesAsArchived(List<String> packageIds, boolean archived);

    Single<Long> updateDbPackagesAsDeleted(List<String> packageIds, boolean deleted);

    /**
     * Pairs the local id with the server entity, so the stored local package can be matched to its
     * server copy.
     */
    Single<Integer> updateDbLocalPackageWithCreated(String localPackageId, PackageApiEntity entity);

    Single<Integer> updateDbLocalPackageWithCompleted(String localPackageId);

    /**
     * Set dirty state is false.
     */
    Single<Integer> updateDbPackagesAsNotDirty(String workspaceId);

    /**
     * Create new db package as local.
     */
    Single<String> createDbLocalPackage(UUID packageId, ContactEntity sender, List<ContactEntity> recipients,
                                        List<ContactEntity> bcc,
                                        String workspaceId, String title,
                                        String message, List<DropboxMetadataValueEntity> metadata, String encryptionPassphrase,
                                        PackageExtraFields extraFields);
    //endregion

    //region NET
    Single<List<PackageApiEntity>> getNetPackagesSentAfter(Instant after);

    /**
     * Get sent packages.
     */
    Single<List<PackageApiEntity>> getNetPackagesSentBefore(String workspaceId,
                                                            Instant before, int limit,
                                                            @PackageApiEntity.Field int field);

    /**
     * Unlike the Before queries, takes no workspace, limit or field selector, only a time bound.
     */
    Single<List<PackageApiEntity>> getNetPackagesUpdatedAfter(Instant after);

    /**
     * Pages backward in time: it asks for at most limit packages before the given instant, with
     * field choosing a PackageApiEntity.Field value.
     */
    Single<List<PackageApiEntity>> getNetPackagesMyInboxBefore(String workspaceId,
                                                               Instant before, int limit,
                                                               @PackageApiEntity.Field int field);

    Single<List<PackageApiEntity>> getNetPackagesAllInboxesBefore(String workspaceId,
                                                                  Instant before, int limit,
                                                                  @PackageApiEntity.Field int field);

    /**
     * Pages forward from an instant, with an extra action string that narrows the dropbox query.
     */
    Single<List<PackageApiEntity>> getNetPackagesDropboxAfter(String workspaceId,
                                                              Instant after, String action, int limit,
                                                              @PackageApiEntity.Field int field);

    Single<PackageApiEntity> getNetPackage(String packageId);


    /**
     * Sends file names rather than file contents, and emits the created server entity.
     */
    Single<PackageApiEntity> createNetPackage(String title,
                                              String message, List<ContactEntity> recipients, List<ContactEntity> bcc,
                                              String workspaceId, List<String> fileNames, List<DropboxMetadataValueEntity> metadata);

    /**
     * Sets the read and archived flags in one call, so both values must always be supplied.
     */
    Completable updateNetPackage(String packageId, boolean read, boolean isArchived);

    Completable updateNetPackageAsSent(String packageId);

    /**
     * Same paging arguments as the inbox queries, applied to archived packages.
     */
    Single<List<PackageApiEntity>> getNetPackagesArchivedBefore(String workspaceId,
                                                                Instant before, int limit,
                                                                @PackageApiEntity.Field int field);

    /**
     * Same paging arguments again, applied to trashed packages.
     */
    Single<List<PackageApiEntity>> getNetPackagesTrashedBefore(String workspaceId,
                                                               Instant before, int limit, int
                                                                       field);

    /**
     * Removes the package on the server only; the local copy is handled by the database methods.
     */
    Completable deleteNetPackage(String packageId);
    //endregion
}
