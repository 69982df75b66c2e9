/*
 * Builds NetNodeEntityAccountDataStore instances for Dagger from providers of the API,
 * AccountManager and Account. get() resolves all three for each new store, and the static helpers
 * either wrap the providers or call the constructor directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetNodeEntityAccountDataStore_Factory implements Factory<NetNodeEntityAccountDataStore> {
  /**
   * Supplies the API client passed first to the constructor.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  /**
   * Supplies the AccountManager, second in this constructor, unlike the dropbox store, where the
   * account comes second.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Supplies the account whose subdomain the store reads on each token request.
   */
  private final Provider<Account> accountProvider;

  public NetNodeEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Builds a new store on every call.
   */
  @Override
  public NetNodeEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider, accountManagerProvider, accountProvider);
  }

  /**
   * Resolves the providers in the order API, AccountManager, Account to match this constructor's
   * parameters.
   */
  public static NetNodeEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new NetNodeEntityAccountDataStore(asperafilesApiProvider.get(), accountManagerProvider.get(), accountProvider.get());
  }

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public static NetNodeEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new NetNodeEntityAccountDataStore_Factory(asperafilesApiProvider, accountManagerProvider, accountProvider);
  }

  /**
   * Skips providers when the caller already holds all three objects.
   */
  public static NetNodeEntityAccountDataStore newNetNodeEntityAccountDataStore(
      AsperafilesApi asperafilesApi, AccountManager accountManager, Account account) {
    return new NetNodeEntityAccountDataStore(asperafilesApi, accountManager, account);
  }
}
