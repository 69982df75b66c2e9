/*
 * Dagger factory that builds the account data store from a provider of AccountManager. get and
 * provideInstance ask the provider for an AccountManager on every call and construct a new store
 * from it. create wraps a provider in a factory, and newAccountManagerAccountSystemDataStore
 * builds a store from an AccountManager already in hand.
 */
package com.valrinex.android.files.data.repository.accountmanager.store;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerAccountSystemDataStore_Factory
  implements Factory<AccountManagerAccountSystemDataStore>
{
  private final Provider<AccountManager> accountManagerProvider;
  
  public AccountManagerAccountSystemDataStore_Factory(Provider<AccountManager> accountManagerProvider)
  {
    this.accountManagerProvider = accountManagerProvider;
  }
  
  @Override
  public AccountManagerAccountSystemDataStore get()
  {
    return provideInstance(this.accountManagerProvider);
  }
  
  public static AccountManagerAccountSystemDataStore provideInstance(Provider<AccountManager> provider)
  {
    // Each call constructs a new store, and each new store registers its own accounts listener in
    // its constructor.
    return new AccountManagerAccountSystemDataStore(provider.get());
  }
  
  public static AccountManagerAccountSystemDataStore_Factory create(Provider<AccountManager> provider)
  {
    return new AccountManagerAccountSystemDataStore_Factory(provider);
  }
  
  public static AccountManagerAccountSystemDataStore newAccountManagerAccountSystemDataStore(AccountManager accountManager)
  {
    return new AccountManagerAccountSystemDataStore(accountManager);
  }
}
