/*
 * Implements PackageRepository for an account by combining four local stores with one network
 * store. Local package reads and flag updates go to the package store. Network calls go to the net
 * store, and list queries are built as a sent_at or updated_at filter from an Instant. Writes that
 * touch several rows, such as creating a local package with its recent contacts or saving a synced
 * page with the inbox sync date, are composed into one Rx chain and passed to RxHelper with the
 * package store's database. The two catch-up queries page through the net store in ITEM_PER_PAGE
 * steps and flatten the pages into one list.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.repository.PackageRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.threeten.bp.Instant;

/**
 * Holds no mutable state of its own; every field is a final store set once by the constructor.
 */
public class PackageEntityAccountRepository implements PackageRepository {

    /**
     * Page size for getNetPackagesSentAfter and getNetPackagesUpdatedAfter. A returned page with
     * fewer items than this is treated as the last one.
     */
    private static final int ITEM_PER_PAGE = 20;

    private final DbPackageEntityAccountDataStore dbPackageEntityDataStore;
    private final DbContactRecentAccountDataStore dbContactRecentAccountDataStore;
    private final DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore;
    private final NetPackageEntityAccountDataStore netPackageEntityDataStore;
    private final DbWorkspaceEntityAccountDataStore dbWorkspaceEntityAccountDataStore;

    /**
     * Called through injection; PackageEntityAccountRepository_Factory passes the five stores in
     * exactly this order.
     */
    @Inject
    public PackageEntityAccountRepository(DbPackageEntityAccountDataStore dbPackageEntityDataStore, DbContactRecentAccountDataStore dbContactRecentAccountDataStore, DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore, NetPackageEntityAccountDataStore netPackageEntityDataStore, DbWorkspaceEntityAccountDataStore dbWorkspaceEntityAccountDataStore) {
        this.dbPackageEntityDataStore = dbPackageEntityDataStore;
        this.dbContactRecentAccountDataStore = dbContactRecentAccountDataStore;
        this.dbInboxEntityAccountDataStore = dbInboxEntityAccountDataStore;
        this.netPackageEntityDataStore = netPackageEntityDataStore;
        this.dbWorkspaceEntityAccountDataStore = dbWorkspaceEntityAccountDataStore;
    }

    @Override
    public Single<PackageEntity> getDbPackage(String packageId) {
        return this.dbPackageEntityDataStore.getPackage(packageId);
    }

    @Override
    public Single<Map<String, PackageEntity.PackageWithWorkspace>> getDbPackagesWithWorkspace(List<String> packagesId) {
        return this.dbPackageEntityDataStore.getPackagesWithWorkspace(packagesId);
    }

    /**
     * Records every USER-type recipient from to and then bcc as a recent contact for
     * workspaceId, then creates the local package. Recipients of any other type are not
     * recorded.
     */
    @Override
    public Single<String> createDbLocalPackage(UUID packageId, ContactEntity sender, List<ContactEntity> to, List<ContactEntity> bcc, String workspaceId, String title, String message, List<DropboxMetadataValueEntity> metadata, String encryptionPassphrase, PackageExtraFields sendPackageExtraFields) {
        // Each USER recipient in to is upserted for workspaceId. toList().toCompletable() waits
        // for every insert and drops the results, so the Completable finishes once all inserts
        // succeed, or errors on the first failure.
        Completable dbContactRecentAccountDataStoreCompletable = Observable.fromIterable(to)
                .filter(recipient -> recipient.type() == ContactEntity.Type.USER)
                .flatMapSingle(recipient ->
                        this.dbContactRecentAccountDataStore.insertOrUpdate(recipient, workspaceId)
                )
                .toList()
                .toCompletable();

        // Same step for bcc, run after the to step by andThen. A contact that appears in both
        // lists is upserted twice, and so is a duplicate within one list.
        Completable dbContactRecentAccountDataStoreCcCompletable = Observable.fromIterable(bcc)
                .filter(recipient -> recipient.type() == ContactEntity.Type.USER)
                .flatMapSingle(recipient ->
                        this.dbContactRecentAccountDataStore.insertOrUpdate(recipient, workspaceId)
                )
                .toList()
                .toCompletable();

        // The store takes encryptionPassphrase before metadata, the reverse of this method's
        // parameter order, so the two signatures must stay matched. The String this Single emits
        // is what the method returns.
        Single<String> singleDbLocalPackageCreated = this.dbPackageEntityDataStore.createLocal(packageId, sender, to, bcc, workspaceId, title, message, encryptionPassphrase, metadata, sendPackageExtraFields);

        // All three steps run in one database transaction, so a failed package insert also rolls
        // back the recent-contact updates. Empty to or bcc lists simply complete.
        return dbContactRecentAccountDataStoreCompletable
                .andThen(dbContactRecentAccountDataStoreCcCompletable)
                .andThen(singleDbLocalPackageCreated)
                .compose(RxHelper.executeInTransactionSingle(dbPackageEntityDataStore.getDatabase()));
    }

    @Override
    public Single<PackageApiEntity> createNetPackage(String title, String message, List<ContactEntity> to, List<ContactEntity> bcc, String workspaceId, List<String> fileNames, List<DropboxMetadataValueEntity> metadata) {
        return this.netPackageEntityDataStore.postPackage(title, message, to, bcc, workspaceId, fileNames, metadata);
    }

    @Override
    public Single<Integer> updateDbLocalPackageWithCreated(String packageCloudId, PackageApiEntity netPackage) {
        return this.dbPackageEntityDataStore.updateLocalWithCreated(packageCloudId, netPackage);
    }

    @Override
    public Completable updateNetPackageAsSent(String packageId) {
        return this.netPackageEntityDataStore.markPackageAsSent(packageId);
    }

    @Override
    public Single<Integer> updateDbLocalPackageWithCompleted(String packageId) {
        return this.dbPackageEntityDataStore.updateLocalWithCompleted(packageId);
    }

    @Override
    public Completable deleteNetPackage(String packageId) {
        return this.netPackageEntityDataStore.deletePackage(packageId);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesAllInboxesBefore(String workspaceId, Instant date, int page, int perPage) {
        // Builds a filter of the form sent_at:< followed by the Instant's ISO-8601 toString text,
        // and hands it to the net store as filterQuery with page and perPage unchanged.
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesAllInboxes(workspaceId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesMyInboxBefore(String workspaceId, Instant date, int page, int perPage) {
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesMyInboxes(workspaceId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesDropboxAfter(String workspaceId, Instant date, String boxId, int page, int perPage) {
        // Builds the same sent_at:< filter as the other list queries and passes boxId to the store
        // ahead of the page arguments.
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesDropbox(workspaceId, boxId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesSentBefore(String workspaceId, Instant date, int page, int perPage) {
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesSent(workspaceId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesArchivedBefore(String workspaceId, Instant date, int page, int perPage) {
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesArchived(workspaceId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesTrashedBefore(String workspaceId, Instant date, int page, int perPage) {
        String filterQuery = "sent_at:<" + date;
        return this.netPackageEntityDataStore.getPackagesTrashed(workspaceId, page, perPage, filterQuery);
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesSentAfter(Instant date) {
        // Uses > here, the opposite comparison from the paged inbox queries above.
        String filterQuery = "sent_at:>" + date;

        // Requests pages 1, 2, 3 and so on with ITEM_PER_PAGE items each, retrying a failed page
        // request once; a second failure errors the whole Single. takeUntil also emits the short
        // page that stops the stream, so 47 matching packages arrive as pages of 20, 20 and 7 and
        // the result holds 47. For an exact multiple such as 40, a third, empty page is fetched to
        // end the stream.
        return Observable.range(1, Integer.MAX_VALUE)
                .flatMapSingle(page ->
                        this.netPackageEntityDataStore.getPackages(page, ITEM_PER_PAGE, filterQuery)
                                .retry(1)
                )
                .takeUntil(packagesPage -> packagesPage.size() < ITEM_PER_PAGE)
                .reduce(new ArrayList<>(), (packages, packagesPage) -> {
                    // Appends each page to the accumulator list, which reduce emits as the result.
                    // If nothing matches, the first page is empty and the result is an empty list.
                    packages.addAll(packagesPage);

                    return packages;
                });
    }

    @Override
    public Single<List<PackageApiEntity>> getNetPackagesUpdatedAfter(Instant date) {
        // Same paging and retry as getNetPackagesSentAfter, but filtering on updated_at later than
        // date.
        String filterQuery = "updated_at:>" + date;

        // Fetch pages until a short page arrives and collect them into one list
        return Observable.range(1, Integer.MAX_VALUE)
                .flatMapSingle(page ->
                        this.netPackageEntityDataStore.getPackages(page, ITEM_PER_PAGE, filterQuery)
                                .retry(1)
                )
                .takeUntil(packagesPage -> packagesPage.size() < ITEM_PER_PAGE)
                .reduce(new ArrayList<>(), (packages, packagesPage) -> {
                    packages.addAll(packagesPage);

                    return packages;
                });
    }

    @Override
    public Observable<List<PackageEntity.PackageFull>> getDbPackagesForInboxOrderedAsStream(long inboxId) {
        return this.dbPackageEntityDataStore.getPackagesForInboxOrderedAsStream(inboxId);
    }

    @Override
    public Single<List<PackageEntity>> getDbPackagesDirty(SyncState syncState) {
        return this.dbPackageEntityDataStore.getPackagesWithSyncState(syncState);
    }

    @Override
    public Single<Integer> updateDbPackagesAsNotDirty(String packageId) {
        return this.dbPackageEntityDataStore.markPackageAsNotDirty(packageId);
    }

    @Override
    public Completable saveDbPackagesPageFromInbox(List<PackageApiEntity> entities, long inboxId, int pageSize) {
        // An empty page marks the inbox sync-down as completed. Otherwise the sync-down date moves
        // to the sentAt of the page's last entity, and the flag is true when the page is shorter
        // than pageSize: with pageSize 20, a page of 12 passes true and a page of 20 passes false.
        // This step runs first, and the package upserts start only after it succeeds.
        return (entities.size() == 0 ?
                this.dbInboxEntityAccountDataStore.markSyncDownAsCompleted(inboxId) :
                this.dbInboxEntityAccountDataStore.updateInboxSyncDownDate(inboxId, entities.get(entities.size() - 1).sentAt(), entities.size() < pageSize)
        )
                .flatMapCompletable(ignored ->
                        Observable.fromIterable(entities)
                                .filter(packageApiEntity -> packageApiEntity.sentAt() != null)
                                .flatMapSingle(packageApiEntity ->
                                        this.dbPackageEntityDataStore.insertOrUpdate(packageApiEntity, inboxId, false)
                                )
                                .toList()
                                .toCompletable()
                )
                .compose(RxHelper.executeInTransactionCompletable(dbPackageEntityDataStore.getDatabase()));
    }

    @Override
    public Completable insertDbNewPackagesFromSync(List<PackageApiEntity> packagesApi) {
        // Loads the workspaces with true and collects their ids, so that only packages belonging
        // to one of those workspaces get inserted.
        return this.dbWorkspaceEntityAccountDataStore.getWorkspaces(true)
                .map(workspaces -> {
                    List<String> workspacesId = new ArrayList<>();

                    for (WorkspaceEntity workspace : workspaces) {
                        workspacesId.add(workspace.id());
                    }

                    return workspacesId;
                })
                .flatMapCompletable(workspacesId -> Observable.fromIterable(packagesApi)
                        .filter(packageApiEntity -> packageApiEntity.sentAt() != null)
                        .filter(sentPackageApiEntity -> workspacesId.contains(sentPackageApiEntity.workspaceId()))
                        .flatMapSingle(packageApiEntity ->
                                this.dbPackageEntityDataStore.insert(packageApiEntity, null, true)
                        )
                        .toList()
                        .toCompletable()
                        .compose(RxHelper.executeInTransactionCompletable(this.dbPackageEntityDataStore.getDatabase()))
                );
    }

    @Override
    public Single<String> saveDbPackage(PackageApiEntity singlePackage) {
        // Upserts with a null inbox and false. The store's result is discarded, and the package's
        // own id is emitted once the upsert succeeds.
        return this.dbPackageEntityDataStore.insertOrUpdate(singlePackage, null, false)
                .map(ignored -> singlePackage.id())
                .compose(RxHelper.executeInTransactionSingle(this.dbPackageEntityDataStore.getDatabase()));
    }

    @Override
    public Single<Integer> updateDbPackageAsRead(String packageId, boolean isRead) {
        return this.dbPackageEntityDataStore.markAsRead(packageId, isRead);
    }

    @Override
    public Single<Integer> updateDbPackageAsArchived(String packageId, boolean isArchived) {
        return this.dbPackageEntityDataStore.markAsArchived(packageId, isArchived);
    }

    @Override
    public Single<Long> updateDbPackagesAsArchived(List<String> packages, boolean isArchived) {
        // Updates each id through updateDbPackageAsArchived and counts the results equal to 1, so
        // an id whose update reports any other count is left out. For example, results 1, 0 and 1
        // give 2, and an empty list gives 0.
        return Observable.fromIterable(packages)
                .flatMapSingle(packageId -> this.updateDbPackageAsArchived(packageId, isArchived))
                .filter(val -> val == 1)
                .count();
    }

    @Override
    public Single<Integer> updateDbPackageAsDeleted(String packageId, boolean isDeleted) {
        return this.dbPackageEntityDataStore.markAsDeleted(packageId, isDeleted);
    }

    @Override
    public Single<Long> updateDbPackagesAsDeleted(List<String> packages, boolean isDeleted) {
        // Same counting as updateDbPackagesAsArchived: results 1, 1 and 0 give 2, and an empty
        // list gives 0.
        return Observable.fromIterable(packages)
                .flatMapSingle(packageId -> this.updateDbPackageAsDeleted(packageId, isDeleted))
                .filter(val -> val == 1)
                .count();
    }

    @Override
    public Single<Integer> updateDbPackageAsNotNew(String packageId) {
        return this.dbPackageEntityDataStore.markAsNotNew(packageId);
    }

    @Override
    public Single<Integer> updateDbPackagesInInboxAsNotNew(long inboxId) {
        return this.dbPackageEntityDataStore.markAsNotNewForInboxId(inboxId);
    }

    @Override
    public Single<List<PackageEntity.PackageFull>> getDbPackagesForInboxNewOrdered(long inboxId) {
        return this.dbPackageEntityDataStore.getPackageForInboxNewOrdered(inboxId);
    }

    @Override
    public Completable updateNetPackage(String packageId, boolean read, boolean isArchived) {
        // Sends the read and archived flags together in one network call.
        return this.netPackageEntityDataStore.updatePackage(packageId, read, isArchived);
    }

    @Override
    public Single<PackageApiEntity> getNetPackage(String packageId) {
        return this.netPackageEntityDataStore.getPackage(packageId);
    }

    @Override
    public Completable deleteDbNonSentPackage(String packageId) {
        // toCompletable discards whatever the delete emits, so the caller cannot tell how many
        // rows were removed.
        return this.dbPackageEntityDataStore.delete(packageId).toCompletable();
    }


}
