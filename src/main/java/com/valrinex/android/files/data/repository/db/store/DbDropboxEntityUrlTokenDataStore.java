/*
 * Writes and reads dropbox rows in the URL-token database, a lighter counterpart of the account
 * store. insert and update run single statements without a transaction and never touch the inbox
 * table. The receive, submit and manager flags are stored as false whatever the API entity holds.
 * insertOrUpdate passes both deferred Singles to DatabaseHelper, and getDropbox opens its cursor
 * only on subscription.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@UrlTokenScope
public class DbDropboxEntityUrlTokenDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbDropboxEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    public Single<Long> insert(DropboxApiEntity dropboxApiEntity) {
        return Single.fromCallable(() -> {
            DropboxModel.Insert_row insertDeletedStatement =
                    new DropboxModel.Insert_row(
                            briteDatabase.getWritableDatabase(),
                            DropboxEntity.FACTORY);
            // The three false literals fill the receive, submit and manager columns, in the same
            // positions where the account store binds the entity's flags.
            insertDeletedStatement.bind(
                    dropboxApiEntity.id(),
                    dropboxApiEntity.name(),
                    dropboxApiEntity.description(),
                    dropboxApiEntity.metadata(),
                    dropboxApiEntity.workspaceId(),
                    Instant.now(),
                    false,
                    false,
                    false,
                    dropboxApiEntity.imageUrl());
            // Returns the new row id reported by executeInsert for the dropbox table.
            return briteDatabase.executeInsert("dropbox", insertDeletedStatement);
        });
    }

    public Single<Integer> update(DropboxApiEntity dropboxApiEntity) {
        return Single.fromCallable(() -> {
            DropboxModel.Update_row updateStatement =
                    new DropboxModel.Update_row(
                            briteDatabase.getWritableDatabase(),
                            DropboxEntity.FACTORY);
            // As in insert, the flags are forced to false, and the id comes last after the changed
            // values.
            updateStatement.bind(dropboxApiEntity.name(),
                    dropboxApiEntity.description(),
                    dropboxApiEntity.metadata(),
                    Instant.now(),
                    false,
                    false,
                    false,
                    dropboxApiEntity.imageUrl(),
                    dropboxApiEntity.id());
            // The result is the number of dropbox rows the update changed.
            return briteDatabase.executeUpdateDelete("dropbox", updateStatement);
        });
    }

    /**
     * Neither Single runs here; DatabaseHelper.insertOrUpdate decides which one is subscribed.
     */
    public Single<Boolean> insertOrUpdate(DropboxApiEntity dropboxApiEntity) {
        return DatabaseHelper.insertOrUpdate(insert(dropboxApiEntity), update(dropboxApiEntity));
    }

    /**
     * The query is built eagerly, run on subscription, and mapped to a single entity by
     * CursorOperator.mapToOne.
     */
    public Single<DropboxEntity> getDropbox(String id) {
        SqlDelightQuery query = DropboxEntity.FACTORY.select_by_id(id);
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(DropboxEntity.MAPPER::map));
    }
}
