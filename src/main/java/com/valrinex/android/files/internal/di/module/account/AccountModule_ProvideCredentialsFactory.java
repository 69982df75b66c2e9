/*
 * Produces Credentials for Dagger by first resolving an Account from its provider and then passing
 * it to AccountModule.provideCredentials. The account is fetched again on every get(), so the
 * provider's scope decides whether repeated calls see the same account and equal credentials.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;

import com.valrinex.android.files.data.entity.Credentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideCredentialsFactory implements Factory<Credentials> {
  private final AccountModule module;

  private final Provider<Account> accountProvider;

  public AccountModule_ProvideCredentialsFactory(AccountModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public Credentials get() {
    return provideInstance(module, accountProvider);
  }

  public static Credentials provideInstance(AccountModule module,
      Provider<Account> accountProvider) {
    return proxyProvideCredentials(module, accountProvider.get());
  }

  public static AccountModule_ProvideCredentialsFactory create(AccountModule module,
      Provider<Account> accountProvider) {
    return new AccountModule_ProvideCredentialsFactory(module, accountProvider);
  }

  /**
   * Throws with the fixed message when the module returns null, so callers never hold null
   * Credentials.
   */
  public static Credentials proxyProvideCredentials(AccountModule instance, Account account) {
    return Preconditions.checkNotNull(instance.provideCredentials(account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
