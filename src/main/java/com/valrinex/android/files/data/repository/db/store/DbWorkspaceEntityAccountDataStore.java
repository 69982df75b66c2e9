/*
 * Stores workspace records from the API in the per-account database and serves them back, either
 * as one-shot Singles or as an Observable that re-queries whenever the "workspace" table changes.
 * insert writes the workspace and, when that insert succeeds, its base inbox data inside one
 * transaction. update rewrites every field except the id, and insertOrUpdate passes both to
 * DatabaseHelper.insertOrUpdate. The readers choose a member-only or full query from a boolean
 * flag, and the two delete methods remove rows by an id list or a single id.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.InboxModel;
import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.entity.WorkspaceModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;

import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@AccountScope
public class DbWorkspaceEntityAccountDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbWorkspaceEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * Exposes the same database instance so callers can run their own queries or transactions on
     * it.
     */
    public BriteDatabase getDatabase() {
        return briteDatabase;
    }

    public Single<Long> insert(WorkspaceApiEntity workspace) {
        return Single.fromCallable(() -> {
            // Closing the transaction at the end of the try commits it only if markSuccessful has
            // run. An exception from either insert therefore leaves neither the workspace row nor
            // its inbox rows behind.
            try (BriteDatabase.Transaction transaction = briteDatabase.newTransaction()) {
                long id;
                WorkspaceModel.Insert_row insertRow = new WorkspaceModel.Insert_row(briteDatabase.getWritableDatabase(), WorkspaceEntity.FACTORY);
                // Null Boolean flags from the API are stored as false, so a workspace with
                // isMember null is saved as a non-member. Instant.now() records when the row was
                // written.
                insertRow.bind(workspace.id(),
                        workspace.name(),
                        workspace.description(),
                        workspace.fileId(),
                        workspace.nodeId(),
                        workspace.allowPackageLevelExpirations() != null ? workspace.allowPackageLevelExpirations() : false,
                        workspace.contentRetentionDuration(),
                        workspace.deletePackageContentAfterDownloadDuration(),
                        workspace.externalPackageSendingAllowed() != null ? workspace.externalPackageSendingAllowed() : false,
                        workspace.collaborationWithEmailsAllowed() != null ? workspace.collaborationWithEmailsAllowed() : false,
                        workspace.collaborationWhitelistEnabled() != null ? workspace.collaborationWhitelistEnabled() : false,
                        Instant.now(),
                        workspace.isMember() != null ? workspace.isMember() : false,
                        workspace.imageUrl());
                id = briteDatabase.executeInsert("workspace", insertRow);
                // Inbox rows are added only after the workspace row exists; -1 from executeInsert
                // means nothing was inserted, so no inbox rows are written.
                if (id != -1) {
                    InboxModel.Insert_base_data insertInboxRows = new InboxModel.Insert_base_data(briteDatabase.getWritableDatabase(), InboxEntity.FACTORY);
                    insertInboxRows.bind(workspace.id(), Instant.now());
                    briteDatabase.executeInsert("workspace", insertInboxRows);
                }
                // This line is also reached when id is -1; the transaction then commits with no
                // rows written and the caller receives -1.
                transaction.markSuccessful();
                return id; // row id of the new workspace, or -1 if the insert failed
            } catch (Throwable throwable) {
                throw throwable;
            }
        });
    }

    public Single<Integer> update(WorkspaceApiEntity workspace) {
        return Single.fromCallable(() -> {
            WorkspaceModel.Update_row updateRow = new WorkspaceModel.Update_row(briteDatabase.getWritableDatabase(), WorkspaceEntity.FACTORY);
            // Applies the same null-to-false defaults as insert and refreshes the write timestamp
            // to now; the id is bound last as the key of the row to change.
            updateRow.bind(workspace.name(),
                    workspace.description(),
                    workspace.fileId(),
                    workspace.nodeId(),
                    workspace.allowPackageLevelExpirations() != null ? workspace.allowPackageLevelExpirations() : false,
                    workspace.contentRetentionDuration(),
                    workspace.deletePackageContentAfterDownloadDuration(),
                    workspace.externalPackageSendingAllowed() != null ? workspace.externalPackageSendingAllowed() : false,
                    workspace.collaborationWithEmailsAllowed() != null ? workspace.collaborationWithEmailsAllowed() : false,
                    workspace.collaborationWhitelistEnabled() != null ? workspace.collaborationWhitelistEnabled() : false,
                    Instant.now(),
                    workspace.isMember() != null ? workspace.isMember() : false,
                    workspace.imageUrl(),
                    workspace.id());
            // Returns the number of rows changed, 0 when no stored workspace has that id.
            return briteDatabase.executeUpdateDelete("workspace", updateRow);
        });
    }

    public Single<Boolean> insertOrUpdate(WorkspaceApiEntity workspace) {
        // Both Singles are created eagerly but run only when DatabaseHelper subscribes to them.
        return DatabaseHelper.insertOrUpdate(insert(workspace), update(workspace));
    }

    public Single<List<WorkspaceEntity>> getWorkspaces(boolean getOwnOnlyWorkspaces) {
        // true selects the member-only query, and false selects every stored workspace.
        if (getOwnOnlyWorkspaces) {
            return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(WorkspaceEntity.FACTORY.select_all_member_only()))
                    .lift(CursorOperator.mapToList(WorkspaceEntity.MAPPER::map));
        } else {
            return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(WorkspaceEntity.FACTORY.select_all()))
                    .lift(CursorOperator.mapToList(WorkspaceEntity.MAPPER::map));
        }
    }

    public Observable<List<WorkspaceEntity>> getWorkspacesStream(boolean getOwnOnlyWorkspaces) {
        if (getOwnOnlyWorkspaces) {
            // createQuery re-runs the query whenever a write is reported for "workspace". debounce
            // waits for 50 ms without changes before emitting, so an insert followed 10 ms later
            // by an update produces one list, not two.
            return briteDatabase
                    .createQuery("workspace", WorkspaceEntity.FACTORY.select_all_member_only())
                    .mapToList(WorkspaceEntity.MAPPER::map)
                    .debounce(50, TimeUnit.MILLISECONDS);
        } else {
            return briteDatabase
                    .createQuery("workspace", WorkspaceEntity.FACTORY.select_all())
                    .mapToList(WorkspaceEntity.MAPPER::map)
                    .debounce(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The flag chooses between the member-only and the unrestricted lookup by id, in the same way
     * as getWorkspaces.
     */
    public Single<WorkspaceEntity> getWorkspace(String workspaceId, boolean getOwnOnlyWorkspaces) {
        if (getOwnOnlyWorkspaces) {
            return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(WorkspaceEntity.FACTORY.select_by_id_member_only(workspaceId)))
                    .lift(CursorOperator.mapToOne(WorkspaceEntity.MAPPER::map));
        } else {
            return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(WorkspaceEntity.FACTORY.select_by_id(workspaceId)))
                    .lift(CursorOperator.mapToOne(WorkspaceEntity.MAPPER::map));
        }
    }

    public Single<Integer> deleteWorkspaces(List<String> workspaceIds) {
        return Single.fromCallable(() -> {
            // An empty id list returns 0 without compiling or running any statement.
            if (workspaceIds.size() == 0) {
                return 0;
            }
            // Compiles the delete statement and runs it through executeUpdateDelete, so the count is
            // the number of deleted rows and "workspace" observers are notified.
            SupportSQLiteQuery deleteQuery = WorkspaceEntity.FACTORY.delete_by_ids(workspaceIds.toArray(new String[workspaceIds.size()]));
            SupportSQLiteStatement deleteStatement = briteDatabase.getWritableDatabase().compileStatement(deleteQuery.getSql());
            // bindTo fills the compiled statement's parameters from the id array. It has to run
            // before executeUpdateDelete, or the statement would execute with its parameters
            // unbound.
            deleteQuery.bindTo(deleteStatement);
            return briteDatabase.executeUpdateDelete("workspace", deleteStatement);
        });
    }

    public Single<Boolean> deleteWorkspace(String workspaceId) {
        return Single.fromCallable(() -> {
            WorkspaceModel.Delete_by_id deleteRow = new WorkspaceModel.Delete_by_id(briteDatabase.getWritableDatabase());
            deleteRow.bind(workspaceId);
            int rowsAffected = briteDatabase.executeUpdateDelete("workspace", deleteRow);
            // Success means exactly one deleted row; an unknown id deletes 0 rows and gives false.
            return rowsAffected == 1;
        });
    }
}
