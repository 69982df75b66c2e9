/*
 * Builds a separate SQLite database for each account in three chained steps: a file name derived
 * from the account's user id, an open helper configured with that name and a
 * DatabaseAccountCallback, and a SqlBrite BriteDatabase wrapping that helper on the scheduler
 * named scheduler.io. The first three bindings are account-scoped, so one account scope yields one
 * file name, one helper and one BriteDatabase. The last binding has no scope annotation and
 * re-exposes that same BriteDatabase under the name db.scoped_wrapper.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;

import com.valrinex.android.files.data.repository.db.DatabaseAccountCallback;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

import timber.log.Timber;

@Module
public class DatabaseAccountModule {

  public static final String DATABASE_PREFIX = "files_account_";
  public static final String DATABASE_SUFFIX = ".db";

  public static final String BINDING_NAMED_DATABASE_USER_ACCOUNT_FILENAME = "db.user_account_filename";

  public static final String BINDING_NAMED_DB_OPEN_HELPER_ACCOUNT = "db.open_helper.user_account";
  public static final String BINDING_NAMED_DB_BRITE_ACCOUNT = "db.brite.user_account";

  @AccountScope
  @Provides
  @Named(BINDING_NAMED_DATABASE_USER_ACCOUNT_FILENAME)
  protected String provideUserAccountDatabaseFilename(AccountManager accountManager, Account account) {
    // Example: a stored user id of 42 gives files_account_42.db. With no user id stored,
    // getUserData returns null and string concatenation yields files_account_null.db, so the
    // result itself is never null.
    return DATABASE_PREFIX + accountManager.getUserData(account, AccountModule.SystemUserData.ACCOUNT_USER_ID)
        + DATABASE_SUFFIX;
  }

  @AccountScope
  @Provides
  @Named(BINDING_NAMED_DB_OPEN_HELPER_ACCOUNT)
  protected SupportSQLiteOpenHelper provideDatabaseOpenHelper(Context context,
                                                    @Named(BINDING_NAMED_DATABASE_USER_ACCOUNT_FILENAME) String dbFilename,
                                                    AccountManager accountManager,
                                                    Account account) {
    // The same file name goes to both the configuration and the callback, so the callback knows
    // which file it is handling.
    SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(dbFilename)
        .callback(new DatabaseAccountCallback(accountManager, account, dbFilename))
        .build();
    return new FrameworkSQLiteOpenHelperFactory().create(configuration);
  }

  @AccountScope
  @Provides
  @Named(DatabaseAccountModule.BINDING_NAMED_DB_BRITE_ACCOUNT)
  protected BriteDatabase provideBriteDatabase(@Named(DatabaseAccountModule.BINDING_NAMED_DB_OPEN_HELPER_ACCOUNT) SupportSQLiteOpenHelper helper,
                                               @Named("scheduler.io") Scheduler scheduler) {
    // Query log messages go to Timber under the AccountDatabase tag at info level.
    SqlBrite sqlBrite = new SqlBrite.Builder()
        .logger((message) -> Timber.tag("AccountDatabase").i(message))
        .build();
    BriteDatabase briteDatabase = sqlBrite.wrapDatabaseHelper(helper, scheduler);
    // Turns on SqlBrite's own logging, which sends its messages through the logger set above;
    // without it that logger receives nothing.
    briteDatabase.setLoggingEnabled(true);
    return briteDatabase;
  }

  /**
   * Unscoped, yet it only returns the account-scoped instance, so consumers of this name share one
   * database for as long as the account scope lives.
   */
  @Provides
  @Named("db.scoped_wrapper")
  protected BriteDatabase provideScopedDatabase(@Named(DatabaseAccountModule.BINDING_NAMED_DB_BRITE_ACCOUNT) BriteDatabase accountDatabase) {
    return accountDatabase;
  }
}
