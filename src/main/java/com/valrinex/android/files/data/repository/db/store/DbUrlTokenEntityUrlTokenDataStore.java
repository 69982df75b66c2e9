/*
 * Caches URL tokens received from the network in a separate BriteDatabase qualified for URL
 * tokens, with the store scoped to UrlTokenScope. Incoming UrlTokenApiEntity values are either
 * written as new rows or, through update, have only their expiry and a local update time
 * refreshed. insertOrUpdate passes both deferred Singles to DatabaseHelper, which chooses between
 * them. Reads return the full token view by value, and deleteExpired removes rows based on the
 * current time.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.database.Cursor;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.data.entity.UrlTokenModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@UrlTokenScope
public class DbUrlTokenEntityUrlTokenDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbUrlTokenEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * Uses MAPPER_FULL, so the emitted type is UrlTokenFull rather than the plain entity; the
     * cursor opens only on subscription.
     */
    public Single<UrlTokenEntity.UrlTokenFull> getUrlTokenFullByValue(String value) {
        SqlDelightQuery selectFullByValueQuery = UrlTokenEntity.FACTORY.select_full_by_value(value);
        Single<Cursor> cursorSingle = Single.fromCallable(
                () -> briteDatabase.getReadableDatabase().query(selectFullByValueQuery)
        );
        return cursorSingle.lift(CursorOperator.mapToOne(cursor -> UrlTokenEntity.MAPPER_FULL.map(cursor)));
    }

    public Single<Long> insert(UrlTokenApiEntity urlTokenApiEntity) {
        return Single.fromCallable(
                () -> {
                    UrlTokenModel.Insert_row insertRow = new UrlTokenModel.Insert_row(
                            briteDatabase.getWritableDatabase(),
                            UrlTokenEntity.FACTORY
                    );
                    // Reading the clock once fixes the row's local time at subscription. The
                    // purpose is converted from the API enum to the database enum before binding.
                    Instant now = Instant.now();
                    insertRow.bind(
                            urlTokenApiEntity.id(),
                            urlTokenApiEntity.value(),
                            getPurpose(urlTokenApiEntity.purpose()),
                            urlTokenApiEntity.shortUrl(),
                            urlTokenApiEntity.expiresAt(),
                            urlTokenApiEntity.data(),
                            urlTokenApiEntity.orgId(),
                            urlTokenApiEntity.updatedAt(),
                            now
                    );
                    return briteDatabase.executeInsert("workspace", insertRow);
                }
        );
    }

    /**
     * Maps each listed constant one to one by name; any other API purpose falls to default and
     * binds null, and a null purpose throws NullPointerException from the switch inside the
     * insert's Single.
     */
    private UrlTokenEntity.Purpose getPurpose(UrlTokenApiEntity.Purpose purpose) {
        switch (purpose) {
            case SEND_PACKAGE_TO_USER:
                return UrlTokenEntity.Purpose.SEND_PACKAGE_TO_USER;
            case SEND_PACKAGE_TO_DROPBOX:
                return UrlTokenEntity.Purpose.SEND_PACKAGE_TO_DROPBOX;
            case VIEW_SHARED_FILE:
                return UrlTokenEntity.Purpose.VIEW_SHARED_FILE;
            case VIEW_RECEIVED_PACKAGE:
                return UrlTokenEntity.Purpose.VIEW_RECEIVED_PACKAGE;
            default:
                return null;
        }
    }

    /**
     * Only the expiry from the API entity and now as the local time are bound, with the entity's
     * id as the key; the other API fields are not passed to this statement.
     */
    public Single<Integer> update(UrlTokenApiEntity urlTokenApiEntity) {
        return Single.fromCallable(
                () -> {
                    UrlTokenModel.Update_url_token update_url_token = new UrlTokenModel.Update_url_token(
                            briteDatabase.getWritableDatabase(),
                            UrlTokenEntity.FACTORY
                    );
                    Instant now = Instant.now();
                    update_url_token.bind(
                            urlTokenApiEntity.expiresAt(),
                            now,
                            urlTokenApiEntity.id()
                    );
                    return briteDatabase.executeUpdateDelete("url_token", update_url_token);
                }
        );
    }

    public Single<Boolean> insertOrUpdate(UrlTokenApiEntity urlTokenApiEntity) {
        // Both Singles are built here, but because they use fromCallable, neither runs until it is
        // subscribed; DatabaseHelper decides which one runs and how the Boolean is derived.
        return DatabaseHelper.insertOrUpdate(insert(urlTokenApiEntity), update(urlTokenApiEntity));
    }

    public Completable deleteExpired() {
        return Completable.fromCallable(
                () -> {
                    UrlTokenModel.Delete_expired delete_expired = new UrlTokenModel.Delete_expired(
                            briteDatabase.getWritableDatabase(),
                            UrlTokenEntity.FACTORY);
                    // The cutoff is the moment of subscription, so a token that expires after that
                    // instant is left for a later call.
                    delete_expired.bind(Instant.now());
                    return briteDatabase.executeUpdateDelete("url_token", delete_expired);
                }
        );
    }

}
