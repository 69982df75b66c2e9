/*
 * Stores node rows built from API entities and reads or deletes them by id, each operation a lazy
 * RxJava Single over one BriteDatabase. insert and update bind the same fields, stamp
 * Instant.now(), and convert the API status to the local enum. insertOrUpdate hands both
 * unsubscribed Singles to DatabaseHelper. Writes go through sqlbrite on the "node" table, so
 * observers of that table are notified.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.data.entity.NodeModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@AccountScope
public class DbNodeEntityAccountDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbNodeEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * Emits executeInsert's result, the SQLite row id or -1 on failure; the timestamp is taken
     * when the callable runs at subscription, not when insert is called.
     */
    public Single<Long> insert(NodeApiEntity nodeApiEntity) {
        return Single.fromCallable(() -> {
            NodeModel.Insert_row insert = new NodeModel.Insert_row(briteDatabase.getWritableDatabase(), NodeEntity.FACTORY);
            insert.bind(nodeApiEntity.id(), nodeApiEntity.name(), nodeApiEntity.host(), nodeApiEntity.port(),
                    nodeApiEntity.path(), nodeApiEntity.url(), nodeApiEntity.useSSL(),
                    nodeApiEntity.verifySSLCertificate(), getStatusFromApiStatus(nodeApiEntity.status()),
                    nodeApiEntity.accessKey(), Instant.now());

            return briteDatabase.executeInsert("node", insert);
        });
    }

    /**
     * The id is bound last because it selects the row to change; the remaining fields mirror
     * insert's order, and the Single yields the changed-row count.
     */
    public Single<Integer> update(NodeApiEntity nodeApiEntity) {
        return Single.fromCallable(() -> {
            NodeModel.Update_row update = new NodeModel.Update_row(briteDatabase.getWritableDatabase(), NodeEntity.FACTORY);
            update.bind(nodeApiEntity.name(), nodeApiEntity.host(), nodeApiEntity.port(),
                    nodeApiEntity.path(), nodeApiEntity.url(), nodeApiEntity.useSSL(),
                    nodeApiEntity.verifySSLCertificate(), getStatusFromApiStatus(nodeApiEntity.status()),
                    nodeApiEntity.accessKey(), Instant.now(), nodeApiEntity.id());

            return briteDatabase.executeUpdateDelete("node", update);
        });
    }

    /**
     * Both Singles are built here but neither touches the database until DatabaseHelper subscribes
     * to it, because fromCallable defers the work.
     */
    public Single<Boolean> insertOrUpdate(NodeApiEntity nodeApiEntity) {
        return DatabaseHelper.insertOrUpdate(insert(nodeApiEntity), update(nodeApiEntity));
    }

    public Single<NodeEntity> getNode(String nodeId) {
        // The query object is built when getNode is called, but it only runs against the database
        // on subscription.
        SqlDelightQuery query = NodeEntity.FACTORY.select_by_id(nodeId);

        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(NodeEntity.MAPPER::map));
    }

    /**
     * A null apiStatus makes the switch throw NullPointerException; any constant not listed falls
     * to default and is stored as ERROR.
     */
    private NodeEntity.Status getStatusFromApiStatus(NodeApiEntity.Status apiStatus) {
        switch (apiStatus) {
            case OK:
                return NodeEntity.Status.OK;

            case ERROR:
                return NodeEntity.Status.ERROR;

            case DOWN:
                return NodeEntity.Status.DOWN;

            default:
                return NodeEntity.Status.ERROR;
        }
    }

    /**
     * True only when exactly one row was deleted, so zero rows gives false.
     */
    public Single<Boolean> deleteNode(String nodeId) {
        return Single.fromCallable(() -> {
            NodeModel.Delete_by_id delete = new NodeModel.Delete_by_id(briteDatabase.getWritableDatabase());
            delete.bind(nodeId);

            return briteDatabase.executeUpdateDelete("node", delete) == 1;
        });
    }

}
