/*
 * Creates the OkHttpClient that NetAccountModule.provideOkHttpAccountAuthClient builds from a base
 * OkHttpClient and an AccountAuthInterceptor. get forwards to provideInstance, which resolves the
 * base client and the interceptor. proxyProvideOkHttpAccountAuthClient then calls the module and
 * rejects a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetAccountModule_ProvideOkHttpAccountAuthClientFactory implements Factory<OkHttpClient> {
  private final NetAccountModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Any Provider of AccountAuthInterceptor fits here, including a
   * NetAccountModule_AccountAuthInterceptorFactory, which in turn needs an account manager and an
   * account.
   */
  private final Provider<AccountAuthInterceptor> accountAuthInterceptorProvider;

  public NetAccountModule_ProvideOkHttpAccountAuthClientFactory(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountAuthInterceptor> accountAuthInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountAuthInterceptorProvider = accountAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientProvider, accountAuthInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountAuthInterceptor> accountAuthInterceptorProvider) {
    // The base client is resolved before the interceptor. Both are resolved again on every call,
    // so any caching of either comes only from the providers.
    return proxyProvideOkHttpAccountAuthClient(module, okHttpClientProvider.get(), accountAuthInterceptorProvider.get());
  }

  public static NetAccountModule_ProvideOkHttpAccountAuthClientFactory create(
      NetAccountModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountAuthInterceptor> accountAuthInterceptorProvider) {
    return new NetAccountModule_ProvideOkHttpAccountAuthClientFactory(module, okHttpClientProvider, accountAuthInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpAccountAuthClient(NetAccountModule instance,
      OkHttpClient okHttpClient, AccountAuthInterceptor accountAuthInterceptor) {
    // A null client from the module raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideOkHttpAccountAuthClient(okHttpClient, accountAuthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
