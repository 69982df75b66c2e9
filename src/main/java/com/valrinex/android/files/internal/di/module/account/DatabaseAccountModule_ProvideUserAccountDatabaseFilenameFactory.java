/*
 * Supplies the account's database file name to Dagger by resolving an AccountManager and an
 * Account from providers on each get() and passing them to
 * DatabaseAccountModule.provideUserAccountDatabaseFilename. That method joins a fixed prefix, the
 * user id stored for the account and a suffix.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory implements Factory<String> {
  private final DatabaseAccountModule module;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The account whose user data gives the id inside the name; a different account yields a
   * different file.
   */
  private final Provider<Account> accountProvider;

  public DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory(
      DatabaseAccountModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, accountManagerProvider, accountProvider);
  }

  public static String provideInstance(DatabaseAccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return proxyProvideUserAccountDatabaseFilename(module, accountManagerProvider.get(), accountProvider.get());
  }

  public static DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory create(
      DatabaseAccountModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    return new DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory(module, accountManagerProvider, accountProvider);
  }

  /**
   * Because the module builds the name by string concatenation, its result is never null, so this
   * check cannot fail for that method; a missing user id puts the text null inside the name
   * instead.
   */
  public static String proxyProvideUserAccountDatabaseFilename(DatabaseAccountModule instance,
      AccountManager accountManager, Account account) {
    return Preconditions.checkNotNull(instance.provideUserAccountDatabaseFilename(accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
