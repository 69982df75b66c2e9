/*
 * Provides the account's SupportSQLiteOpenHelper to Dagger by resolving a Context, the database
 * file name, an AccountManager and the Account, then calling
 * DatabaseAccountModule.provideDatabaseOpenHelper with them in that order. All four providers are
 * asked on each get(), and a null helper leads to an exception with the fixed message.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseAccountModule_ProvideDatabaseOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final DatabaseAccountModule module;

  private final Provider<Context> contextProvider;

  /**
   * Any String provider matches this type, so it must be the one that yields the account's
   * database file name; another string would make the helper use a differently named file.
   */
  private final Provider<String> databaseNameProvider;

  /**
   * The manager and account are passed on to the module, which hands them to
   * DatabaseAccountCallback together with the file name.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public DatabaseAccountModule_ProvideDatabaseOpenHelperFactory(DatabaseAccountModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    return provideInstance(module, contextProvider, databaseNameProvider, accountManagerProvider, accountProvider);
  }

  public static SupportSQLiteOpenHelper provideInstance(DatabaseAccountModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return proxyProvideDatabaseOpenHelper(module, contextProvider.get(), databaseNameProvider.get(), accountManagerProvider.get(), accountProvider.get());
  }

  public static DatabaseAccountModule_ProvideDatabaseOpenHelperFactory create(
      DatabaseAccountModule module, Provider<Context> contextProvider,
      Provider<String> databaseNameProvider, Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    return new DatabaseAccountModule_ProvideDatabaseOpenHelperFactory(module, contextProvider, databaseNameProvider, accountManagerProvider, accountProvider);
  }

  /**
   * The helper returned here does not open the file yet; SupportSQLiteOpenHelper opens or creates
   * it on first database access, which is when the callback runs.
   */
  public static SupportSQLiteOpenHelper proxyProvideDatabaseOpenHelper(
      DatabaseAccountModule instance, Context context, String dbFilename,
      AccountManager accountManager, Account account) {
    return Preconditions.checkNotNull(instance.provideDatabaseOpenHelper(context, dbFilename, accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
