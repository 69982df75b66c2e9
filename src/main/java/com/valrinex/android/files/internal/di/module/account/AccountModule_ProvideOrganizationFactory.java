/*
 * Builds a NetModule.Organization for Dagger from an AccountManager and an Account, both resolved
 * from providers on each get() and passed to AccountModule.provideOrganization. The manager is
 * resolved before the account, following the argument order of the module method. Only a null
 * Organization is rejected; this factory does not look inside it.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.internal.di.module.NetModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideOrganizationFactory implements Factory<NetModule.Organization> {
  private final AccountModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public AccountModule_ProvideOrganizationFactory(AccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NetModule.Organization get() {
    return provideInstance(module, accountManagerProvider, accountProvider);
  }

  public static NetModule.Organization provideInstance(AccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return proxyProvideOrganization(module, accountManagerProvider.get(), accountProvider.get());
  }

  public static AccountModule_ProvideOrganizationFactory create(AccountModule module,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new AccountModule_ProvideOrganizationFactory(module, accountManagerProvider, accountProvider);
  }

  /**
   * The Organization's own fields may still be null when the account lacks the matching user data;
   * only a null Organization object triggers the exception here.
   */
  public static NetModule.Organization proxyProvideOrganization(AccountModule instance,
      AccountManager accountManager, Account account) {
    return Preconditions.checkNotNull(instance.provideOrganization(accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
