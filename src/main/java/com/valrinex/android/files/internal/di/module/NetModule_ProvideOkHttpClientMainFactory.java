/*
 * Supplies an OkHttpClient from NetModule.provideOkHttpClientMain, which receives an OkHttpClient
 * as its base client plus an HttpLoggingInterceptor, each taken from a provider. get() routes
 * through provideInstance to resolve both, and then through proxyProvideOkHttpClientMain, which
 * invokes the module and rejects null.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClientMainFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Supplies the client passed to the module as okHttpClientBase, and this class only forwards it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the logging interceptor that is passed alongside the base client.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetModule_ProvideOkHttpClientMainFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // Because arguments are evaluated left to right, the base client is resolved first and the
    // interceptor second. Neither is cached between calls.
    return proxyProvideOkHttpClientMain(
        module, okHttpClientProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientMainFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetModule_ProvideOkHttpClientMainFactory(
        module, okHttpClientProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClientMain(
      NetModule instance,
      OkHttpClient okHttpClientBase,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientMain(okHttpClientBase, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
