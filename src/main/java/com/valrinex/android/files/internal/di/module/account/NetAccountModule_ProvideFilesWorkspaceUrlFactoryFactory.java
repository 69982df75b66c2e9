/*
 * Produces the FilesUrl.Factory for an account by resolving an OkHttpClient, an AccountManager and
 * an Account and passing them to NetAccountModule.provideFilesWorkspaceUrlFactory. get delegates
 * to provideInstance, which resolves each provider at call time.
 * proxyProvideFilesWorkspaceUrlFactory then calls the module and fails on a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory implements Factory<FilesUrl.Factory> {
  private final NetAccountModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Stores the module and the three providers unchanged; no provider is called until get runs.
   */
  public NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public FilesUrl.Factory get() {
    return provideInstance(module, okHttpClientProvider, accountManagerProvider, accountProvider);
  }

  public static FilesUrl.Factory provideInstance(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // Each get resolves all three providers afresh, so the account passed to the module is
    // whatever the account provider yields at that moment.
    return proxyProvideFilesWorkspaceUrlFactory(module, okHttpClientProvider.get(), accountManagerProvider.get(), accountProvider.get());
  }

  public static NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory create(
      NetAccountModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory(module, okHttpClientProvider, accountManagerProvider, accountProvider);
  }

  public static FilesUrl.Factory proxyProvideFilesWorkspaceUrlFactory(NetAccountModule instance,
      OkHttpClient okHttpClient, AccountManager accountManager, Account account) {
    // A null factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFilesWorkspaceUrlFactory(okHttpClient, accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
