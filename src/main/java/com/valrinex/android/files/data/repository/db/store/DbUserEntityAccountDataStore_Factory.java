/*
 * Builds DbUserEntityAccountDataStore instances for dependency injection from three providers. get
 * resolves every provider anew on each call and delegates to provideInstance. create only wraps
 * the providers without resolving them, and newDbUserEntityAccountDataStore takes values the
 * caller has already resolved.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbUserEntityAccountDataStore_Factory implements Factory<DbUserEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public DbUserEntityAccountDataStore_Factory(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public DbUserEntityAccountDataStore get() {
    // Nothing is cached here, so each call yields a new store instance.
    return provideInstance(briteDatabaseProvider, accountManagerProvider, accountProvider);
  }

  public static DbUserEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    // Providers are resolved in constructor argument order: database, then account manager, then
    // account.
    return new DbUserEntityAccountDataStore(
        briteDatabaseProvider.get(), accountManagerProvider.get(), accountProvider.get());
  }

  public static DbUserEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    // Keeps the providers unresolved; nothing is fetched until get is called.
    return new DbUserEntityAccountDataStore_Factory(
        briteDatabaseProvider, accountManagerProvider, accountProvider);
  }

  public static DbUserEntityAccountDataStore newDbUserEntityAccountDataStore(
      BriteDatabase briteDatabase,
      AccountManager accountManager,
      Account account) {
    // Skips the providers for callers that already hold all three values.
    return new DbUserEntityAccountDataStore(briteDatabase, accountManager, account);
  }
}
