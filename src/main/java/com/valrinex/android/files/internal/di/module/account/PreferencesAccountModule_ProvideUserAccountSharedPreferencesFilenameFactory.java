/*
 * Builds the per-account preferences filename by resolving an AccountManager and an Account and
 * calling PreferencesAccountModule.provideUserAccountSharedPreferencesFilename, which reads the
 * account's user id. get delegates to provideInstance, which resolves both providers.
 * proxyProvideUserAccountSharedPreferencesFilename then rejects a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory implements Factory<String> {
  private final PreferencesAccountModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory(
      PreferencesAccountModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, accountManagerProvider, accountProvider);
  }

  public static String provideInstance(PreferencesAccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // Providers are resolved on every call, so the user id is read from AccountManager again each
    // time get runs.
    return proxyProvideUserAccountSharedPreferencesFilename(module, accountManagerProvider.get(), accountProvider.get());
  }

  public static PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory create(
      PreferencesAccountModule module, Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider) {
    return new PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory(module, accountManagerProvider, accountProvider);
  }

  public static String proxyProvideUserAccountSharedPreferencesFilename(
      PreferencesAccountModule instance, AccountManager accountManager, Account account) {
    // The module method concatenates the prefix with the id, so this check passes even when the
    // user id is missing and the name is "account_null".
    return Preconditions.checkNotNull(instance.provideUserAccountSharedPreferencesFilename(accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
