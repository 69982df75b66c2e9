/*
 * Builds NetDropboxEntityAccountDataStore instances for Dagger from three providers. get()
 * resolves all of them on every call, and the static helpers either wrap the providers in a
 * factory or call the constructor directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetDropboxEntityAccountDataStore_Factory implements Factory<NetDropboxEntityAccountDataStore> {
  /**
   * Supplies the API client passed first to the constructor.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  /**
   * Supplies the account whose user data the store reads at construction.
   */
  private final Provider<Account> accountProvider;

  /**
   * Supplies the AccountManager used to read that account's "account_user_id".
   */
  private final Provider<AccountManager> accountManagerProvider;

  public NetDropboxEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<Account> accountProvider, Provider<AccountManager> accountManagerProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Builds a fresh store on each call, which also re-reads the account's user data.
   */
  @Override
  public NetDropboxEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider, accountProvider, accountManagerProvider);
  }

  /**
   * Resolves the providers in the order API, account, AccountManager, which matches the
   * constructor's parameter order. Swapping the last two would not compile, since the types
   * differ.
   */
  public static NetDropboxEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider, Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NetDropboxEntityAccountDataStore(asperafilesApiProvider.get(), accountProvider.get(), accountManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static NetDropboxEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider, Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NetDropboxEntityAccountDataStore_Factory(asperafilesApiProvider, accountProvider, accountManagerProvider);
  }

  /**
   * Skips providers when the caller already holds all three objects.
   */
  public static NetDropboxEntityAccountDataStore newNetDropboxEntityAccountDataStore(
      AsperafilesApi asperafilesApi, Account account, AccountManager accountManager) {
    return new NetDropboxEntityAccountDataStore(asperafilesApi, account, accountManager);
  }
}
