/*
 * Supplies an AccountAuthInterceptor by taking an AccountManager and an Account from their
 * providers and handing them to NetAccountModule.accountAuthInterceptor. get delegates to the
 * static provideInstance, which resolves both providers on each call. It then passes the values to
 * proxyAccountAuthInterceptor, which calls the module and rejects a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetAccountModule_AccountAuthInterceptorFactory implements Factory<AccountAuthInterceptor> {
  /**
   * Module whose accountAuthInterceptor method builds the result; every get call goes through this
   * same instance.
   */
  private final NetAccountModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public NetAccountModule_AccountAuthInterceptorFactory(NetAccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public AccountAuthInterceptor get() {
    return provideInstance(module, accountManagerProvider, accountProvider);
  }

  public static AccountAuthInterceptor provideInstance(NetAccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // Both providers are queried on every call and nothing is cached here, so any reuse of the
    // manager or account depends on the providers themselves.
    return proxyAccountAuthInterceptor(module, accountManagerProvider.get(), accountProvider.get());
  }

  public static NetAccountModule_AccountAuthInterceptorFactory create(NetAccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new NetAccountModule_AccountAuthInterceptorFactory(module, accountManagerProvider, accountProvider);
  }

  public static AccountAuthInterceptor proxyAccountAuthInterceptor(NetAccountModule instance,
      AccountManager accountManager, Account account) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.accountAuthInterceptor(accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
