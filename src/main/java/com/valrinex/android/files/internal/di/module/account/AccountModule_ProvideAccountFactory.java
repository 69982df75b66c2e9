/*
 * Hands Dagger the Account held by an AccountModule, going from get() through provideInstance to
 * proxyProvideAccount with no other dependency. A module built with a null account makes
 * proxyProvideAccount throw rather than return null.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideAccountFactory implements Factory<Account> {
  private final AccountModule module;

  public AccountModule_ProvideAccountFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return provideInstance(module);
  }

  public static Account provideInstance(AccountModule module) {
    return proxyProvideAccount(module);
  }

  public static AccountModule_ProvideAccountFactory create(AccountModule module) {
    return new AccountModule_ProvideAccountFactory(module);
  }

  public static Account proxyProvideAccount(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
