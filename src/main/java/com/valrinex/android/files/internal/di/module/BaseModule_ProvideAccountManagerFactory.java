/*
 * Supplies AccountManager by resolving a Context and passing it to
 * BaseModule.provideAccountManager(), which calls AccountManager.get. get() runs through
 * provideInstance and proxyProvideAccountManager and ends in a null check. This factory caches
 * nothing, so each get() resolves the Context again and calls the module again.
 */
package com.valrinex.android.files.internal.di.module;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAccountManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AccountManager provideInstance(BaseModule module, Provider<Context> contextProvider) {
    // The Context provider is queried on every call, never at construction.
    return proxyProvideAccountManager(module, contextProvider.get());
  }

  public static BaseModule_ProvideAccountManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager proxyProvideAccountManager(BaseModule instance, Context context) {
    // A null AccountManager fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
