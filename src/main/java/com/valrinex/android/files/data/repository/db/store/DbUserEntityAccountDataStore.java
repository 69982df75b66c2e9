/*
 * Caches user records from the API in a per-account database and reads them back. Each operation
 * is wrapped in a Single.fromCallable, so its SQL runs only when the Single is subscribed. insert
 * and update each bind one prepared statement from a UserApiEntity, and insertOrUpdate hands both
 * to DatabaseHelper.insertOrUpdate. The two readers map a cursor through CursorOperator.mapToOne
 * with the UserEntity mapper. The account manager and account are read only by insert, to flag the
 * row whose id matches the account's stored user id.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.data.entity.UserModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

@AccountScope
public class DbUserEntityAccountDataStore {

    private final BriteDatabase briteDatabase;

    /**
     * May be null, as the url-token subclass passes it; insert then never reads account data, so
     * the null account beside it is never touched.
     */
    private final AccountManager accountManager;
    private final Account account;

    @Inject
    public DbUserEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase,
                                 AccountManager accountManager, Account account) {
        this.briteDatabase = briteDatabase;
        this.accountManager = accountManager;
        this.account = account;
    }

    public Single<Long> insert(UserApiEntity user) {
        return Single.fromCallable(() -> {
            // The null check short-circuits, so with no account manager every row is stored as a
            // non-account user. With one, the row is flagged only when user.id() equals the stored
            // "account_user_id" value, for example id "42" against a stored "42"; any other id or
            // a missing value gives false.
            boolean isAccountUser = accountManager != null && user.id().equals(accountManager.getUserData(account, "account_user_id"));
            UserModel.Insert_row insertRow = new UserModel.Insert_row(briteDatabase.getWritableDatabase());
            insertRow.bind(user.id(),
                    user.email(),
                    user.firstName(),
                    user.lastName(),
                    user.name(),
                    isAccountUser,
                    user.defaultWorkspaceId(),
                    user.ibmUid());
            // Running the statement through briteDatabase rather than the raw database lets
            // sqlbrite notify observers of the "user" table.
            return briteDatabase.executeInsert("user", insertRow);
        });
    }

    public Single<Integer> update(UserApiEntity user) {
        return Single.fromCallable(() -> {
            UserModel.Update_row updateRow = new UserModel.Update_row(briteDatabase.getWritableDatabase());
            // Only the three name fields and ibmUid are rewritten, matched by id as the last bound
            // value; email, default workspace and the account-user flag keep the values they were
            // inserted with.
            updateRow.bind(user.firstName(), user.lastName(), user.name(), user.ibmUid(), user.id());
            return briteDatabase.executeUpdateDelete("user", updateRow);
        });
    }


    public Single<Boolean> insertOrUpdate(UserApiEntity user) {
        // Both Singles are built here, but neither touches the database until DatabaseHelper
        // subscribes to it.
        return DatabaseHelper.insertOrUpdate(insert(user), update(user));
    }

    public Single<UserEntity> getSelfUser() {
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(UserEntity.FACTORY.select_self()))
                .lift(CursorOperator.mapToOne(UserEntity.MAPPER::map));
    }

    public Single<UserEntity> getUser(String userId) {
        return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(UserEntity.FACTORY.select_by_id(userId)))
                .lift(CursorOperator.mapToOne(UserEntity.MAPPER::map));
    }

}
