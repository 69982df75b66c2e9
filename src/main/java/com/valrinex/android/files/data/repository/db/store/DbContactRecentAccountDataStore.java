/*
 * Persists per-workspace recent contacts in the user-account database. Each public method wraps
 * its SQL in Single.fromCallable, so nothing runs until subscription. getRecentContact reads a
 * workspace's rows, and insert and update write one contact stamped with the current time.
 * insertOrUpdate hands both unsubscribed Singles to DatabaseHelper.insertOrUpdate, and getType
 * converts the contact's type into the recent-contact enum used by both statements.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.ContactRecentEntity;
import com.valrinex.android.files.data.entity.ContactRecentModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@AccountScope
public class DbContactRecentAccountDataStore {

    private final BriteDatabase briteDatabase;

    @Inject
    public DbContactRecentAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * The cursor is opened inside the callable, so the query runs only on subscription;
     * CursorOperator.mapToList then applies ContactRecentEntity.MAPPER to it.
     */
    public Single<List<ContactRecentEntity>> getRecentContact(String workspaceId) {
        return Single.fromCallable(() -> {
            SqlDelightQuery query = ContactRecentEntity.FACTORY.select_all(workspaceId);
            return briteDatabase.getReadableDatabase().query(query);
        })
                .lift(CursorOperator.mapToList(ContactRecentEntity.MAPPER::map));
    }

    public Single<Long> insert(ContactEntity contactApiEntity, String workspaceId) {
        return Single.fromCallable(() -> {
            ContactRecentModel.Insert_row insertStatement =
                    new ContactRecentModel.Insert_row(
                            briteDatabase.getWritableDatabase(),
                            ContactRecentEntity.FACTORY);
            // Argument order must match Insert_row.bind: contact id, mapped type, workspace, the
            // whole contact entity, then the insert time.
            insertStatement.bind(contactApiEntity.id(),
                    getType(contactApiEntity.type()),
                    workspaceId,
                    contactApiEntity,
                    Instant.now());
            return briteDatabase.executeInsert("user", insertStatement);
        });
    }

    public Single<Integer> update(ContactEntity contactApiEntity, String workspaceId) {
        return Single.fromCallable(() -> {
            ContactRecentModel.Update_row updateStatement =
                    new ContactRecentModel.Update_row(
                            briteDatabase.getWritableDatabase(),
                            ContactRecentEntity.FACTORY);
            // Here the contact and timestamp come first and the id, mapped type and workspace come
            // last, the reverse of the insert's layout; the result is the affected-row count.
            updateStatement.bind(contactApiEntity, Instant.now(),
                    contactApiEntity.id(),
                    getType(contactApiEntity.type()),
                    workspaceId);
            return briteDatabase.executeUpdateDelete("user", updateStatement);
        });
    }

    /**
     * Both Singles are built but not subscribed here; which of them runs, and in what order, is
     * decided by DatabaseHelper.insertOrUpdate.
     */
    public Single<Boolean> insertOrUpdate(ContactEntity contactApiEntity, String workspaceId) {
        return DatabaseHelper.insertOrUpdate(insert(contactApiEntity, workspaceId),
                update(contactApiEntity, workspaceId));
    }

    /**
     * Maps USER, GROUP and DROPBOX one to one, and any other constant yields null. A null argument
     * makes the switch throw NullPointerException.
     */
    private ContactRecentEntity.Type getType(ContactEntity.Type type) {
        switch (type) {
            case USER:
                return ContactRecentEntity.Type.USER;
            case GROUP:
                return ContactRecentEntity.Type.GROUP;
            case DROPBOX:
                return ContactRecentEntity.Type.DROPBOX;
            default:
                return null;
        }
    }
}
