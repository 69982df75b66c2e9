/*
 * Reads and writes rows of the "file" table through one injected BriteDatabase that every method
 * shares. Writes compile a statement on the writable database, bind values taken from a
 * FileApiEntity or from the arguments, and run it through a BriteDatabase execute method; most of
 * them name the "file" table there, so live queries on "file" run again. Reads either run once on
 * the readable database and map the cursor through CursorOperator, or open a createQuery stream
 * that emits again on each "file" notification. The Single and Completable results wrap their work
 * in fromCallable or fromAction, so nothing runs until something subscribes.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.data.entity.FileModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.NodeScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import android.arch.persistence.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

/**
 * Dagger keeps one instance per NodeScope component, so all callers in that scope share this store
 * and its database.
 */
@NodeScope
public class DbFileEntityDataStore {
    /**
     * Protected so that subclasses can reach it; a subclass chooses which database this is by
     * passing it to the constructor.
     */
    protected final BriteDatabase briteDatabase;

    @Inject
    public DbFileEntityDataStore(@Named("db.scoped_wrapper") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    public BriteDatabase getDatabase() {
        return briteDatabase;
    }

    /**
     * Emits the row id from executeInsert. The statement is built and bound only on subscription,
     * and Instant.now() is read at that moment, not when insert is called.
     */
    public Single<Long> insert(String nodeId, String parentId, FileApiEntity fileApiEntity) {
        return Single.fromCallable(
                () -> {
                    FileModel.Insert_row insertRow = new FileModel.Insert_row(briteDatabase.getWritableDatabase(), FileEntity.FACTORY);

                    // Arguments are positional and must stay in the order of the statement's
                    // parameters. Adding or moving a column means changing this list together with
                    // the statement. The access mask is derived from both accessLevel and
                    // accessLevels.
                    insertRow.bind(
                            fileApiEntity.id(),
                            nodeId,
                            parentId,
                            fileApiEntity.name(),
                            fileApiEntity.size(),
                            fileApiEntity.recursiveSize(),
                            fileApiEntity.recursiveFileCount(),
                            getType(fileApiEntity.type()),
                            fileApiEntity.modifiedTime(),
                            fileApiEntity.contentType(),
                            Instant.now(),
                            null,
                            fileApiEntity.targetNodeId(),
                            fileApiEntity.targetId(),
                            PermissionApiEntity.toAccessLevelsEntity(fileApiEntity.accessLevel(), fileApiEntity.accessLevels()).getMask(),
                            fileApiEntity.permissionsCount());

                    // Passing the "file" table name lets observers of "file" queries re-run after
                    // the insert.
                    return briteDatabase.executeInsert("file", insertRow);
                }
        );
    }

    /**
     * Emits the number of rows changed. Node id and file id are bound last and select the row.
     * Parent id is not among the bound values, so it is left as it was.
     */
    public Single<Integer> update(String nodeId, FileApiEntity fileApiEntity) {
        return Single.fromCallable(
                () -> {
                    FileModel.Update_row updateRow = new FileModel.Update_row(briteDatabase.getWritableDatabase(), FileEntity.FACTORY);

                    updateRow.bind(
                            fileApiEntity.name(),
                            fileApiEntity.size(),
                            fileApiEntity.recursiveSize(),
                            fileApiEntity.recursiveFileCount(),
                            getType(fileApiEntity.type()),
                            fileApiEntity.modifiedTime(),
                            fileApiEntity.contentType(),
                            Instant.now(),
                            fileApiEntity.targetNodeId(),
                            fileApiEntity.targetId(),
                            PermissionApiEntity.toAccessLevelsEntity(fileApiEntity.accessLevel(), fileApiEntity.accessLevels()).getMask(),
                            fileApiEntity.permissionsCount(),
                            nodeId,
                            fileApiEntity.id());

                    return briteDatabase.executeUpdateDelete("file", updateRow);
                }
        );
    }

    public Single<Boolean> insertOrUpdate(String nodeId, String parentId, FileApiEntity fileApiEntity) {
        // Both Singles are handed over unsubscribed. Because each one is built with fromCallable,
        // neither the insert nor the update runs unless DatabaseHelper subscribes to it.
        return DatabaseHelper.insertOrUpdate(insert(nodeId, parentId, fileApiEntity),
                update(nodeId, fileApiEntity));
    }

    /**
     * Stamps the current time on the row. The map emits true only when exactly one row changed, so
     * no match (0) and several matches (for example 2) both give false.
     */
    public Single<Boolean> updateFileAsCacheContentCompleted(String nodeId, String fileId) {
        return Single.fromCallable(
                () -> {
                    FileModel.Update_as_cache_content_completed updateRow = new FileModel.Update_as_cache_content_completed(briteDatabase.getWritableDatabase(), FileEntity.FACTORY);
                    updateRow.bind(Instant.now(), nodeId, fileId);
                    return briteDatabase.executeUpdateDelete("fileEXCLUDE", updateRow);
                }
        ).map(n -> n == 1);
    }

    public Completable updateFileAsDeleted(String nodeId, String fileId, boolean deleted) {
        return Completable.fromAction(
                () -> {
                    FileModel.Update_as_deleted updateRow = new FileModel.Update_as_deleted(briteDatabase.getWritableDatabase(), FileEntity.FACTORY);
                    // With deleted set to true, the row gets SyncState.DELETED and the current
                    // time. With false, it gets SyncState.NONE and null is bound in place of the
                    // time.
                    updateRow.bind(deleted ? SyncState.DELETED : SyncState.NONE, deleted ? Instant.now() : null, nodeId, fileId);
                    briteDatabase.executeUpdateDelete("file", updateRow);
                }
        );
    }

    /**
     * Completes whether or not a row matched, because the count from executeUpdateDelete is
     * discarded.
     */
    public Completable delete(String nodeId, String fileId) {
        return Completable.fromAction(
                () -> {
                    FileModel.Delete_row deleteRow = new FileModel.Delete_row(briteDatabase.getWritableDatabase());
                    deleteRow.bind(nodeId, fileId);
                    briteDatabase.executeUpdateDelete("file", deleteRow);
                }
        );
    }

    /**
     * Emits the number of deleted rows and notifies the "file" observers.
     */
    public Single<Integer> delete(String nodeId, List<String> fileIds) {
        return Single.fromCallable(
                () -> {
                    // An empty list emits 0 before any SQL is built or run.
                    if (fileIds.size() == 0) {
                        return 0;
                    }

                    // The ids go into a query object whose SQL is compiled into a new statement on
                    // every call. bindTo then fills in the node id and the ids before it runs.
                    SqlDelightQuery delete = FileEntity.FACTORY.delete_by_ids(nodeId, fileIds.toArray(new String[]{}));
                    SupportSQLiteStatement deleteStatement = briteDatabase.getWritableDatabase().compileStatement(delete.getSql());
                    delete.bindTo(deleteStatement);
                    return briteDatabase.executeUpdateDelete("file", deleteStatement);
                }
        );
    }

    /**
     * Sets the new name and stamps the current time. The changed-row count is discarded, so a
     * missing row still completes.
     */
    public Completable updateFileName(String nodeId, String fileId, String name) {
        return Completable.fromAction(
                () -> {
                    FileModel.Update_name updateRow = new FileModel.Update_name(briteDatabase.getWritableDatabase(), FileEntity.FACTORY);
                    updateRow.bind(name, Instant.now(), nodeId, fileId);
                    briteDatabase.executeUpdateDelete("file", updateRow);
                }
        );
    }

    /**
     * Returns a live list of one parent's children that re-queries whenever "file" is notified.
     * debounce passes a list only after 50 ms with no newer one, so a burst of writes gives one
     * emission.
     */
    public Observable<List<FileEntity>> getFilesAsStream(String nodeId, String parentId) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_parent_id(nodeId, parentId);

        return briteDatabase.createQuery("file", query)
                .mapToList(FileEntity.MAPPER::map)
                .debounce(50, TimeUnit.MILLISECONDS);
    }

    /**
     * One-shot version of the parent query. The query object is built when the method is called,
     * but the cursor is opened only on subscription.
     */
    public Single<List<FileEntity>> getFiles(String nodeId, String parentId) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_parent_id(nodeId, parentId);

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(FileEntity.MAPPER::map));
    }

    public Single<FileEntity> getFile(String nodeId, String fileId) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_id(nodeId, fileId);

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(FileEntity.MAPPER::map));
    }

    /**
     * Live single-row stream with the same 50 ms debounce as the child list.
     */
    public Observable<FileEntity> getFileAsStream(String nodeId, String fileId) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_id(nodeId, fileId);

        return briteDatabase.createQuery("file", query)
                .mapToOne(FileEntity.MAPPER::map)
                .debounce(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Looks up, within nodeId, the row whose target node id and target id match the arguments.
     */
    public Single<FileEntity> getFileLink(String nodeId, String targetNodeId, String targetId) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_target_node_id_and_target_id(nodeId, targetNodeId, targetId);

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(FileEntity.MAPPER::map));
    }

    public Completable notifyTrigger() {
        return Completable.fromAction(
                () -> briteDatabase.executeAndTrigger("file", "PRAGMA do_nothing;")
        );
    }

    /**
     * FILE, FOLDER and LINK map one to one. Any other constant becomes null, and a null argument
     * throws NullPointerException from the switch.
     */
    private FileEntity.Type getType(FileApiEntity.Type type) {
        switch (type) {
            case FILE:
                return FileEntity.Type.FILE;
            case FOLDER:
                return FileEntity.Type.FOLDER;
            case LINK:
                return FileEntity.Type.LINK;
            default:
                return null;
        }
    }

    /**
     * Takes no node id, so rows are chosen by sync state alone.
     */
    public Single<List<FileEntity>> getFilesWithSyncState(SyncState syncState) {
        SqlDelightQuery query = FileEntity.FACTORY.select_by_sync_state(syncState);

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(FileEntity.MAPPER::map));
    }

    /**
     * The changed-row count is discarded, so the Completable also completes when no row matches.
     */
    public Completable markFileAsNotDirty(String nodeId, String fileId) {
        return Completable.fromAction(
                () -> {
                    FileModel.Mark_file_as_not_dirty updateRow = new FileModel.Mark_file_as_not_dirty(briteDatabase.getWritableDatabase());
                    updateRow.bind(nodeId, fileId);
                    briteDatabase.executeUpdateDelete("file", updateRow);
                }
        );
    }

    /**
     * Takes no arguments, so dirty rows are read across all nodes in this database.
     */
    public Single<List<FileEntity>> getFilesDirty() {
        SqlDelightQuery query = FileEntity.FACTORY.select_dirty();

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(FileEntity.MAPPER::map));
    }
}
