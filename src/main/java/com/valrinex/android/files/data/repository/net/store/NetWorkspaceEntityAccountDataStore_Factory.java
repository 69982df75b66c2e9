package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory for NetWorkspaceEntityAccountDataStore. It holds three providers: one for the
 * API, one for the AccountManager and one for the Account. get() delegates to provideInstance,
 * which resolves all three and calls the constructor. create wraps the providers in a factory, and
 * newNetWorkspaceEntityAccountDataStore builds a store from resolved values.
 */
public final class NetWorkspaceEntityAccountDataStore_Factory implements
    Factory<NetWorkspaceEntityAccountDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public NetWorkspaceEntityAccountDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NetWorkspaceEntityAccountDataStore get() {
    // No instance is cached, so each get() builds a new store and reads every provider again.
    return provideInstance(asperafilesApiProvider, accountManagerProvider, accountProvider);
  }

  public static NetWorkspaceEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // The arguments follow the constructor order: the API, then the AccountManager, then the
    // Account. Swapping the two account arguments would not compile because their types differ,
    // but reordering the constructor would require changing this call.
    return new NetWorkspaceEntityAccountDataStore(asperafilesApiProvider.get(),
        accountManagerProvider.get(), accountProvider.get());
  }

  public static NetWorkspaceEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // The providers are stored unresolved; they are only read when get() runs.
    return new NetWorkspaceEntityAccountDataStore_Factory(asperafilesApiProvider,
        accountManagerProvider, accountProvider);
  }

  public static NetWorkspaceEntityAccountDataStore newNetWorkspaceEntityAccountDataStore(
      AsperafilesApi asperafilesApi, AccountManager accountManager, Account account) {
    // Bypasses the providers and passes the three objects straight to the constructor.
    return new NetWorkspaceEntityAccountDataStore(asperafilesApi, accountManager, account);
  }
}
