/*
 * Reads and writes inbox rows in the user-account database, wrapping each statement in an RxJava
 * type so nothing touches the database until subscription. Reads either open a live stream that
 * re-queries whenever the "inbox" or "dropbox" tables change, or run a one-shot query whose cursor
 * CursorOperator maps. Writes bind a prepared InboxModel statement and run it through
 * executeUpdateDelete on "inbox". That makes sqlbrite notify open queries on that table, so
 * subscribers of getInboxesAsStream see the change.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.InboxModel;
import com.valrinex.android.files.data.entity.Inbox_PackageEntity;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@AccountScope
public class DbInboxEntityAccountDataStore {

    /**
     * Shared by every method, so writes made here trigger the streams opened here.
     */
    private final BriteDatabase briteDatabase;

    @Inject
    public DbInboxEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * Lets callers work on the same database these streams observe.
     */
    public BriteDatabase getDatabase() {
        return briteDatabase;
    }

    /**
     * Re-runs the query and maps a new list each time a write is reported on "inbox" or "dropbox".
     * debounce emits only after 50 ms with no newer result, so three writes 10 ms apart reach the
     * subscriber as one list, from the last query.
     */
    public Observable<List<InboxEntity.InboxFull>> getInboxesAsStream(String workspaceId) {
        return briteDatabase.createQuery(Arrays.asList("inbox", "dropbox"),
                InboxEntity.FACTORY.select_full_by_workspace_id_ordered(workspaceId))
                .mapToList(InboxEntity.MAPPER_FULL::map)
                .debounce(50, TimeUnit.MILLISECONDS);
    }

    /**
     * The query runs when the Single is subscribed, on the subscribing thread, not when this
     * method is called; CursorOperator.mapToList turns the cursor into entities.
     */
    public Single<List<InboxEntity>> getDbInboxes(String workspaceId) {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase().query(InboxEntity.FACTORY.select_by_workspace_id(workspaceId)))
                .lift(CursorOperator.mapToList(InboxEntity.MAPPER::map));
    }

    /**
     * Uses the full query and MAPPER_FULL, giving the same InboxFull shape the stream emits rather
     * than a plain InboxEntity.
     */
    public Single<InboxEntity.InboxFull> getInboxFull(Long inboxId) {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase().query(InboxEntity.FACTORY.select_full_by_id(inboxId)))
                .lift(CursorOperator.mapToOne(InboxEntity.MAPPER_FULL::map));
    }

    public Single<InboxEntity> getInbox(Long inboxId) {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase().query(InboxEntity.FACTORY.select_by_id(inboxId)))
                .lift(CursorOperator.mapToOne(InboxEntity.MAPPER::map));
    }

    /**
     * Bind order must match the statement's placeholders: date, then flag, then the inbox id last;
     * the Single yields the changed-row count so callers can check for zero.
     */
    public Single<Integer> updateInboxSyncDownDate(Long inboxId,
                                                   Instant syncDownDate,
                                                   Boolean allSyncedDown) {
        return Single.fromCallable(() -> {
            InboxModel.Update_sync_down_date_by_id upd =
                    new InboxModel.Update_sync_down_date_by_id(briteDatabase.getWritableDatabase(), InboxEntity.FACTORY);
            upd.bind(syncDownDate, allSyncedDown, inboxId);
            return briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    /**
     * Binds true as the completed flag together with the id, and returns the changed-row count.
     */
    public Single<Integer> markSyncDownAsCompleted(Long inboxId) {
        return Single.fromCallable(() -> {
            InboxModel.Mark_sync_down_as_completed_by_id upd =
                    new InboxModel.Mark_sync_down_as_completed_by_id(briteDatabase.getWritableDatabase());
            upd.bind(true, inboxId);
            return briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    /**
     * Only a date is bound, with no id or workspace, so which rows change is decided by the
     * statement alone; the Completable drops the changed-row count.
     */
    public Completable updateInboxSyncUpNewDate(Instant syncUpNewDate) {
        return Completable.fromAction(() -> {
            InboxModel.Update_sync_up_new_date upd =
                    new InboxModel.Update_sync_up_new_date(briteDatabase.getWritableDatabase(), InboxEntity.FACTORY);
            upd.bind(syncUpNewDate);
            briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    public Completable updateInboxSyncUpUpdatedDate(Instant syncUpUpdatedDate) {
        return Completable.fromAction(() -> {
            InboxModel.Update_sync_up_updated_date upd =
                    new InboxModel.Update_sync_up_updated_date(briteDatabase.getWritableDatabase(), InboxEntity.FACTORY);
            upd.bind(syncUpUpdatedDate);
            briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    /**
     * The count is bound before the workspace id, matching the statement's placeholder order; no
     * row count is returned.
     */
    public Completable updateMyInboxUnreadCount(String workspaceId, long unreadCount) {
        return Completable.fromAction(() -> {
            InboxModel.Update_my_inbox_unread_count upd =
                    new InboxModel.Update_my_inbox_unread_count(briteDatabase.getWritableDatabase());
            upd.bind(unreadCount, workspaceId);
            briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    /**
     * Same shape as updateMyInboxUnreadCount but keyed by dropbox id instead of workspace id.
     */
    public Completable updateDropboxUnreadCount(String dropboxId, long unreadCount) {
        return Completable.fromAction(() -> {
            InboxModel.Update_dropbox_unread_count upd =
                    new InboxModel.Update_dropbox_unread_count(briteDatabase.getWritableDatabase());
            upd.bind(unreadCount, dropboxId);
            briteDatabase.executeUpdateDelete("inbox", upd);
        });
    }

    /**
     * Maps one row from select_first into an InboxEntity, querying on subscription.
     */
    public Single<InboxEntity> getFirstInbox() {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase().query(InboxEntity.FACTORY.select_first()))
                .lift(CursorOperator.mapToOne(InboxEntity.MAPPER::map));
    }

    /**
     * The query takes type before workspace id, the reverse of this method's parameter order.
     */
    public Single<InboxEntity> getInboxByTypeAndWorkspaceId(String workspaceId, InboxEntity.Type type) {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase().query(InboxEntity.FACTORY.select_inbox_by_type_and_workspace_id(type, workspaceId)))
                .lift(CursorOperator.mapToOne(InboxEntity.MAPPER::map));
    }

    /**
     * The query takes dropbox id before workspace id, the reverse of this method's parameter
     * order.
     */
    public Single<InboxEntity.InboxFull> getInboxFullByDropboxIdAndWorkspaceId(String workspaceId, String dropboxId) {
        return Single.fromCallable(() ->
                briteDatabase.getReadableDatabase()
                        .query(InboxEntity.FACTORY.select_inbox_full_by_dropbox_id_and_workspace_id(dropboxId, workspaceId)))
                .lift(CursorOperator.mapToOne(InboxEntity.MAPPER_FULL::map));
    }

    /**
     * Queries through Inbox_PackageEntity rather than InboxEntity and maps only the inbox-id
     * column, so the result is a local inbox id for the package.
     */
    public Single<Long> getDbInboxIdForPackageIdAndIsMyInboxOrDropbox(String packageId) {
        return Single.fromCallable(() ->
                 briteDatabase.getReadableDatabase()
                         .query(Inbox_PackageEntity.FACTORY.select_inbox_id_for_package_id_and_is_my_inbox_or_dropbox(packageId)))
                 .lift(CursorOperator.mapToOne(Inbox_PackageEntity.MAPPER_INBOX_ID::map));
    }
}
