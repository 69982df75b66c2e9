/*
 * Reads and writes rows of the workspace table in the BriteDatabase injected under the url_token
 * name, binding WorkspaceApiEntity values to SqlDelight statements. Each method returns a lazy
 * Single whose callable touches the database only when subscribed, so queries and Instant.now()
 * stamps happen at that moment. insertOrUpdate chains insert and update through DatabaseHelper.
 * getWorkspace reads a row back as a WorkspaceEntity, optionally limited to member rows, and
 * deleteWorkspace removes a row by id.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.entity.WorkspaceModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@UrlTokenScope
public class DbWorkspaceEntityUrlTokenDataStore {

    /**
     * Shared by every method and returned as-is by getDatabase, so callers of getDatabase work on
     * the same database as this store.
     */
    private final BriteDatabase briteDatabase;

    @Inject
    public DbWorkspaceEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    public BriteDatabase getDatabase() {
        return briteDatabase;
    }

    public Single<Long> insert(WorkspaceApiEntity apiEntity) {
        return Single.fromCallable(() -> {
            // If bind or executeInsert throws, the finally block ends the transaction without
            // markSuccessful, so the insert is rolled back and the exception reaches the
            // subscriber as an error.
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            try {
                WorkspaceModel.Insert_row statement = new WorkspaceModel.Insert_row(briteDatabase.getWritableDatabase(), WorkspaceEntity.FACTORY);
                // Missing flags are stored as false
                statement.bind(
                        apiEntity.id()
                        , apiEntity.name()
                        , apiEntity.description()
                        , apiEntity.fileId()
                        , apiEntity.nodeId()
                        , apiEntity.allowPackageLevelExpirations() != null && apiEntity.allowPackageLevelExpirations()
                        , apiEntity.contentRetentionDuration()
                        , apiEntity.deletePackageContentAfterDownloadDuration()
                        , apiEntity.externalPackageSendingAllowed() != null && apiEntity.externalPackageSendingAllowed()
                        , apiEntity.collaborationWithEmailsAllowed() != null && apiEntity.collaborationWithEmailsAllowed()
                        , apiEntity.collaborationWhitelistEnabled() != null && apiEntity.collaborationWhitelistEnabled()
                        , Instant.now()
                        , apiEntity.isMember() != null && apiEntity.isMember()
                        , apiEntity.imageUrl()
                );
                // The value returned is the row id that executeInsert reports for the new row.
                long query = briteDatabase.executeInsert("workspace", statement);
                transaction.markSuccessful();
                return query;
            } finally {
                transaction.end();
            }
        });
    }

    public Single<Integer> update(WorkspaceApiEntity apiEntity) {
        return Single.fromCallable(() -> {
            // Binds the same values as insert, again turning null flags into false, but id moves
            // from first to last to follow the Update_row parameter order.
            WorkspaceModel.Update_row statement = new WorkspaceModel.Update_row(briteDatabase.getWritableDatabase(), WorkspaceEntity.FACTORY);
            statement.bind(
                    apiEntity.name()
                    , apiEntity.description()
                    , apiEntity.fileId()
                    , apiEntity.nodeId()
                    , apiEntity.allowPackageLevelExpirations() != null && apiEntity.allowPackageLevelExpirations()
                    , apiEntity.contentRetentionDuration()
                    , apiEntity.deletePackageContentAfterDownloadDuration()
                    , apiEntity.externalPackageSendingAllowed() != null && apiEntity.externalPackageSendingAllowed()
                    , apiEntity.collaborationWithEmailsAllowed() != null && apiEntity.collaborationWithEmailsAllowed()
                    , apiEntity.collaborationWhitelistEnabled() != null && apiEntity.collaborationWhitelistEnabled()
                    , Instant.now()
                    , apiEntity.isMember() != null && apiEntity.isMember()
                    , apiEntity.imageUrl()
                    , apiEntity.id()
            );
            // Emits the number of rows the statement affected.
            return briteDatabase.executeUpdateDelete("workspace", statement);
        });
    }

    /**
     * Both Singles are only assembled here, and nothing touches the database until
     * DatabaseHelper.insertOrUpdate subscribes to them; that helper decides which one runs and
     * what the Boolean means.
     */
    public Single<Boolean> insertOrUpdate(WorkspaceApiEntity entity) {
        return DatabaseHelper.insertOrUpdate(insert(entity), update(entity));
    }

    public Single<WorkspaceEntity> getWorkspace(String locator, boolean memberOnly) {
        // memberOnly chooses between the select_by_id_member_only and select_by_id queries. Both
        // branches run the query on the readable database at subscription and pass the Cursor to
        // CursorOperator.mapToOne, which maps it with WorkspaceEntity.MAPPER.
        return memberOnly ?
                Single.fromCallable(() -> {
                    SqlDelightQuery query = WorkspaceEntity.FACTORY.select_by_id_member_only(locator);
                    return briteDatabase.getReadableDatabase().query(query);
                }).lift(CursorOperator.mapToOne(WorkspaceEntity.MAPPER::map)) :
                Single.fromCallable(() -> {
                    SqlDelightQuery query = WorkspaceEntity.FACTORY.select_by_id(locator);
                    return briteDatabase.getReadableDatabase().query(query);
                }).lift(CursorOperator.mapToOne(WorkspaceEntity.MAPPER::map));
    }

    public Single<Boolean> deleteWorkspace(String id) {
        return Single.fromCallable(() -> {
            WorkspaceModel.Delete_by_id statement = new WorkspaceModel.Delete_by_id(briteDatabase.getWritableDatabase());
            statement.bind(id);
            // True only when exactly one row was deleted, so an id with no row gives false rather
            // than an error.
            return briteDatabase.executeUpdateDelete("workspace", statement) == 1;
        });
    }

}
