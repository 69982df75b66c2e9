/*
 * Reads and deletes URL-token credential rows and updates their cached instant, using the
 * application BriteDatabase. Reads open a cursor only on subscription and map it through
 * CursorOperator, either to one entity by value or to a list of every row. Writes build a new
 * statement each time they are subscribed and name the url_token table, so sqlbrite observers of
 * that table are notified.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.database.Cursor;

import com.valrinex.android.files.data.entity.UrlTokenCredentialsEntity;
import com.valrinex.android.files.data.entity.UrlTokenCredentialsModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.Instant;

@Singleton
public class DbUrlTokenCredentialsEntityDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbUrlTokenCredentialsEntityDataStore(@Named("db.brite.application") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * The String overload returns a single entity and the no-argument overload returns every row;
     * how an absent value is reported depends on CursorOperator.mapToOne.
     */
    public Single<UrlTokenCredentialsEntity> getUrlTokenCredentials(String value) {
        SqlDelightQuery selectByValueQuery = UrlTokenCredentialsEntity.FACTORY.select_by_value(value);
        Single<Cursor> cursorSingle = Single.fromCallable(
                () -> briteDatabase.getReadableDatabase().query(selectByValueQuery)
        );
        return cursorSingle.lift(CursorOperator.mapToOne(cursor -> UrlTokenCredentialsEntity.MAPPER.map(cursor)));
    }

    public Single<List<UrlTokenCredentialsEntity>> getUrlTokenCredentials() {
        SqlDelightQuery selectAllQuery = UrlTokenCredentialsEntity.FACTORY.select_all();
        Single<Cursor> cursorSingle = Single.fromCallable(
                () -> briteDatabase.getReadableDatabase().query(selectAllQuery)
        );
        return cursorSingle.lift(CursorOperator.mapToList(value -> UrlTokenCredentialsEntity.MAPPER.map(value)));
    }

    /**
     * Completable discards the removed-row count, so deleting a value that is not stored still
     * completes normally.
     */
    public Completable deleteUrlTokenCredentials(String value) {
        return Completable.fromCallable(
                () -> {
                    UrlTokenCredentialsModel.Delete_row delete_row = new UrlTokenCredentialsModel.Delete_row(briteDatabase.getWritableDatabase());
                    delete_row.bind(value);
                    return briteDatabase.executeUpdateDelete("url_token", delete_row);
                }
        );
    }

    public Completable updateUrlTokenCredentialsCache(String value, Instant instant) {
        return Completable.fromCallable(
                () -> {
                    UrlTokenCredentialsModel.Update_row update_row = new UrlTokenCredentialsModel.Update_row(
                            briteDatabase.getWritableDatabase(),
                            UrlTokenCredentialsEntity.FACTORY);
                    // The instant is bound first and the value last, following the statement's
                    // parameter order rather than this method's.
                    update_row.bind(instant, value);
                    return briteDatabase.executeUpdateDelete("url_token", update_row);
                }
        );
    }
}
