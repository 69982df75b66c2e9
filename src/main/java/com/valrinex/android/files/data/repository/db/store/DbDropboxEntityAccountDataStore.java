/*
 * Stores dropbox rows in the user-account database and keeps the inbox table in step with each
 * dropbox's permissions. insert and update each run in one transaction that writes the dropbox,
 * then adds or removes its inbox row; insertOrUpdate combines the two through DatabaseHelper. Read
 * methods build their query up front and run it on subscription. cacheDropboxes reconciles a
 * workspace with a server list: it upserts every listed dropbox and deletes stored ones that are
 * absent, using the inner Delete_by_id statement.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxModel;
import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.InboxModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@AccountScope
public class DbDropboxEntityAccountDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbDropboxEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    public Single<Long> insert(DropboxApiEntity dropboxApiEntity) {
        return Single.fromCallable(() -> {
            // Opening the transaction first makes the dropbox and inbox inserts commit together.
            // If anything throws before markSuccessful, end() in the finally block rolls both
            // back.
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                DropboxModel.Insert_row insertDeletedStatement =
                        new DropboxModel.Insert_row(
                                briteDatabase.getWritableDatabase(),
                                DropboxEntity.FACTORY);
                // Columns are bound in Insert_row order: id, name, description, metadata,
                // workspace, creation time, the receive and submit flags, manager, then image URL.
                insertDeletedStatement.bind(
                        dropboxApiEntity.id(),
                        dropboxApiEntity.name(),
                        dropboxApiEntity.description(),
                        dropboxApiEntity.metadata(),
                        dropboxApiEntity.workspaceId(),
                        Instant.now(),
                        dropboxApiEntity.canReceivePackages(),
                        dropboxApiEntity.canSubmitPackages(),
                        dropboxApiEntity.manager(),
                        dropboxApiEntity.imageUrl());
                long id = briteDatabase.executeInsert("dropbox", insertDeletedStatement);

                // An inbox row is added only when the dropbox insert returned a row id other than
                // -1 and the user can receive packages or is a manager. For example,
                // canReceivePackages false with manager true still gets an inbox row.
                if (id != -1 && (dropboxApiEntity.canReceivePackages() || dropboxApiEntity.manager())) {
                    InboxModel.Insert_dropbox_id_row inboxStatement =
                            new InboxModel.Insert_dropbox_id_row(
                                    briteDatabase.getWritableDatabase(),
                                    InboxEntity.FACTORY);
                    inboxStatement.bind(dropboxApiEntity.workspaceId(), dropboxApiEntity.id(), Instant.now());

                    briteDatabase.executeInsert("inbox", inboxStatement);
                }

                transaction.markSuccessful();
                // The dropbox row id is returned, not the inbox one.
                return id;
            } finally {
                transaction.end();
            }
        });
    }

    public Single<Integer> update(DropboxApiEntity dropboxApiEntity) {
        return Single.fromCallable(() -> {
            // Same transaction pattern as insert, so the row update and the inbox insert or delete
            // are applied together or not at all.
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                DropboxModel.Update_row updateStatement =
                        new DropboxModel.Update_row(
                                briteDatabase.getWritableDatabase(),
                                DropboxEntity.FACTORY);
                // The id is bound last, after the changed values. workspaceId is not part of this
                // statement and is used only by the inbox steps below.
                updateStatement.bind(dropboxApiEntity.name(),
                        dropboxApiEntity.description(),
                        dropboxApiEntity.metadata(),
                        Instant.now(),
                        dropboxApiEntity.canReceivePackages(),
                        dropboxApiEntity.canSubmitPackages(),
                        dropboxApiEntity.manager(),
                        dropboxApiEntity.imageUrl(),
                        dropboxApiEntity.id());
                int id = briteDatabase.executeUpdateDelete("dropbox", updateStatement);

                // This branch does not look at the affected-row count. Whenever the flags allow it
                // an inbox row is inserted; otherwise the inbox row for this dropbox and workspace
                // is deleted, so revoking both permissions removes the inbox.
                if (dropboxApiEntity.canReceivePackages() || dropboxApiEntity.manager()) {
                    InboxModel.Insert_dropbox_id_row insertStatement =
                            new InboxModel.Insert_dropbox_id_row(
                                    briteDatabase.getWritableDatabase(),
                                    InboxEntity.FACTORY);
                    insertStatement.bind(dropboxApiEntity.workspaceId(), dropboxApiEntity.id(), Instant.now());
                    briteDatabase.executeInsert("inbox", insertStatement);
                } else {
                    InboxModel.Delete_inbox_by_dropbox_id_and_workspace_id deleteStatement =
                            new InboxModel.Delete_inbox_by_dropbox_id_and_workspace_id(
                                    briteDatabase.getWritableDatabase());
                    deleteStatement.bind(dropboxApiEntity.id(), dropboxApiEntity.workspaceId());
                    briteDatabase.executeUpdateDelete("inbox", deleteStatement);
                }
                transaction.markSuccessful();
                // Returns the count of changed dropbox rows.
                return id;
            } finally {
                transaction.end();
            }
        });
    }

    public Single<Boolean> insertOrUpdate(DropboxApiEntity dropboxApiEntity) {
        return DatabaseHelper.insertOrUpdate(insert(dropboxApiEntity), update(dropboxApiEntity));
    }

    /**
     * The query object is created when the method is called, but the cursor is opened only on
     * subscription and reduced to one entity by CursorOperator.mapToOne.
     */
    public Single<DropboxEntity> getDropbox(String id) {
        SqlDelightQuery query = DropboxEntity.FACTORY.select_by_id(id);
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(DropboxEntity.MAPPER::map));
    }

    public Single<List<DropboxEntity>> getDropboxesByWorkspaceId(String workspaceId) {
        SqlDelightQuery query = DropboxEntity.FACTORY.select_by_workspace_id(workspaceId);
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(DropboxEntity.MAPPER::map));
    }

    public Single<List<DropboxEntity>> getDropboxesWithSubmitPermissionByWorkspaceId(String workspaceId) {
        SqlDelightQuery query = DropboxEntity.FACTORY.select_with_submit_permission_by_workspace_id(workspaceId);
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(DropboxEntity.MAPPER::map));
    }

    public Single<Integer> deleteDropboxes(List<String> ids) {
        return Single.fromCallable(() -> {
            // An empty list returns 0 before any SQL is compiled.
            if (ids.size() == 0) {
                return 0;
            }

            // The factory's delete_by_ids query is used only for its SQL text. That text is
            // compiled into Delete_by_id, so it runs as a write through executeUpdateDelete with
            // the ids bound as strings.
            String[] idsArray = ids.toArray(new String[ids.size()]);

            SqlDelightQuery query = DropboxEntity.FACTORY.delete_by_ids(idsArray);
            Delete_by_id delete = new Delete_by_id(briteDatabase.getWritableDatabase(), query.getSql());
            delete.bind(idsArray);

            return briteDatabase.executeUpdateDelete("dropbox", delete);
        });
    }

    public Completable cacheDropboxes(String workspaceId, List<DropboxApiEntity> apiEntities) {
        // Example: stored ids [A, B, C] and a server list of [B, D] leave [A, C] as stale; B and D
        // are upserted and A and C are deleted.
        return getDropboxesByWorkspaceId(workspaceId)
                .map(list -> {
                    List<String> ids = new ArrayList<>();
                    for (DropboxEntity entity : list) {
                        ids.add(entity.id());
                    }

                    for (DropboxApiEntity entity : apiEntities) {
                        // List.remove drops only the first matching entry for each API id.
                        ids.remove(entity.id());
                    }
                    // Returns the stale ids, which the zip below deletes while it upserts every
                    // API entity. The zip waits for both the upsert list and the delete count,
                    // discards them, and toCompletable then reports only completion or an error.
                    return ids;
                })
                .flatMap(list -> Single.zip(
                        Observable.fromIterable(apiEntities)
                                .flatMapSingle(this::insertOrUpdate)
                                .toList(),
                        deleteDropboxes(list),
                        (ids, result) -> true))
                .toCompletable();
    }

    /**
     * Non-static inner statement tied to the dropbox table and compiled from SQL supplied by the
     * caller.
     */
    final class Delete_by_id extends SqlDelightStatement {

        public Delete_by_id(@NonNull SupportSQLiteDatabase database, String sql) {
            super("dropbox", database.compileStatement(sql));
        }

        /**
         * Binds each id to consecutive 1-based positions, so the SQL needs one placeholder per id.
         * For example, [x, y] sets parameter 1 to x and parameter 2 to y.
         */
        public void bind(String[] ids) {
            int index = 1;
            for (String id : ids) {
                bindString(index++, id);
            }
        }
    }
}
