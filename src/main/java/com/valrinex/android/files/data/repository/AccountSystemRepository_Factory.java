/*
 * Dagger factory that builds AccountSystemRepository instances from providers of its two data
 * stores. get defers to provideInstance, which asks each provider for a store at call time and
 * passes both to the constructor. Every get therefore returns a new repository, and the providers
 * decide whether the stores behind it are shared or new. create wraps a pair of providers in a
 * factory, and newAccountSystemRepository builds a repository directly from stores the caller
 * already holds.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSystemRepository_Factory implements Factory<AccountSystemRepository> {
  /**
   * The factory holds providers rather than stores, so no store is resolved until get is called.
   */
  private final Provider<AccountManagerAccountSystemDataStore> accountManagerAccountDataStoreProvider;

  private final Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider;

  public AccountSystemRepository_Factory(
      Provider<AccountManagerAccountSystemDataStore> accountManagerAccountDataStoreProvider,
      Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider) {
    this.accountManagerAccountDataStoreProvider = accountManagerAccountDataStoreProvider;
    this.preferencesAccountSystemDataStoreProvider = preferencesAccountSystemDataStoreProvider;
  }

  @Override
  public AccountSystemRepository get() {
    return provideInstance(accountManagerAccountDataStoreProvider, preferencesAccountSystemDataStoreProvider);
  }

  public static AccountSystemRepository provideInstance(
      Provider<AccountManagerAccountSystemDataStore> accountManagerAccountDataStoreProvider,
      Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider) {
    // Argument order follows the constructor: the account-manager store comes first and the
    // preferences store second.
    return new AccountSystemRepository(accountManagerAccountDataStoreProvider.get(), preferencesAccountSystemDataStoreProvider.get());
  }

  public static AccountSystemRepository_Factory create(
      Provider<AccountManagerAccountSystemDataStore> accountManagerAccountDataStoreProvider,
      Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider) {
    return new AccountSystemRepository_Factory(accountManagerAccountDataStoreProvider, preferencesAccountSystemDataStoreProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies both store instances, and no lookup happens.
   */
  public static AccountSystemRepository newAccountSystemRepository(
      AccountManagerAccountSystemDataStore accountManagerAccountDataStore,
      PreferencesAccountSystemDataStore preferencesAccountSystemDataStore) {
    return new AccountSystemRepository(accountManagerAccountDataStore, preferencesAccountSystemDataStore);
  }
}
