package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.repository.InboxRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.threeten.bp.Instant;

public class InboxEntityAccountRepository implements InboxRepository {

    private final DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore;
    private final NetInboxEntityAccountDataStore netInboxEntityAccountDataStore;

    @Inject
    public InboxEntityAccountRepository(DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore,
                                        NetInboxEntityAccountDataStore netInboxEntityAccountDataStore) {
        this.dbInboxEntityAccountDataStore = dbInboxEntityAccountDataStore;
        this.netInboxEntityAccountDataStore = netInboxEntityAccountDataStore;
    }

    @Override
    public Observable<List<InboxEntity.InboxFull>> getDbInboxesFullAsStream(String workspaceId) {
        return dbInboxEntityAccountDataStore.getInboxesAsStream(workspaceId);
    }

    @Override
    public Single<List<InboxEntity>> getDbInboxes(String workspaceId) {
        return dbInboxEntityAccountDataStore.getDbInboxes(workspaceId);
    }

    @Override
    public Single<InboxEntity.InboxFull> getDbInboxFull(Long inboxId) {
        return dbInboxEntityAccountDataStore.getInboxFull(inboxId);
    }

    @Override
    public Single<InboxEntity> getDbInbox(Long inboxId) {
        return dbInboxEntityAccountDataStore.getInbox(inboxId);
    }

    @Override
    public Completable updateDbInboxSyncUpNewDate(Instant date) {
        return dbInboxEntityAccountDataStore.updateInboxSyncUpNewDate(date);
    }

    @Override
    public Completable updateDbInboxSyncUpUpdatedDate(Instant date) {
        return dbInboxEntityAccountDataStore.updateInboxSyncUpUpdatedDate(date);
    }

    @Override
    public Single<InboxEntity> getDbFirstInbox() {
        return dbInboxEntityAccountDataStore.getFirstInbox();
    }

    @Override
    public Single<InboxEntity> getDbInboxByTypeAndWorkspaceId(String workspaceId, InboxEntity.Type type) {
        return dbInboxEntityAccountDataStore.getInboxByTypeAndWorkspaceId(workspaceId, type);
    }

    @Override
    public Single<InboxEntity.InboxFull> getDbInboxFullByDropboxIdAndWorkspaceId(String workspaceId, String dropboxId) {
        return dbInboxEntityAccountDataStore.getInboxFullByDropboxIdAndWorkspaceId(workspaceId, dropboxId);
    }

    @Override
    public Single<Long> getDbInboxIdForPackageIdAndTypeIsMyInboxOrDropbox(String packageId) {
        return dbInboxEntityAccountDataStore.getDbInboxIdForPackageIdAndIsMyInboxOrDropbox(packageId);
    }

    @Override
    public Single<UnreadPackageApiEntity> getNetInboxesUnreadCount() {
        return netInboxEntityAccountDataStore.getPackagesUnreadCount();
    }

    @Override
    public Completable saveDbInboxesUnreadCount(UnreadPackageApiEntity unreadPackages) {
        Single<Map<String, Long>> unreadMyInbox = Single.just(unreadPackages.unreadInboxPackages());
        Single<Map<String, Long>> unreadDropboxes = Single.just(unreadPackages.unreadDropboxPackages());

        return Completable.mergeArray(
                unreadMyInbox
                        .map(Map::entrySet)
                        .flatMapObservable(Observable::fromIterable)
                        .flatMapCompletable(
                                entry -> dbInboxEntityAccountDataStore.updateMyInboxUnreadCount(entry.getKey(), entry.getValue())
                        ),
                unreadDropboxes
                        .map(Map::entrySet)
                        .flatMapObservable(Observable::fromIterable)
                        .flatMapCompletable(
                                entry -> dbInboxEntityAccountDataStore.updateDropboxUnreadCount(entry.getKey(), entry.getValue())
                        )
        ).compose(RxHelper.executeInTransactionCompletable(dbInboxEntityAccountDataStore.getDatabase()));
    }
}
