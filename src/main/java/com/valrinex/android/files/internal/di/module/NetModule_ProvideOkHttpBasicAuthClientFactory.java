/*
 * Supplies an OkHttpClient made by NetModule.provideOkHttpBasicAuthClient from two inputs. The
 * first is an OkHttpClient from okHttpClientProvider, passed as the module's base client, and the
 * second is a BasicAuthInterceptor. get() goes through provideInstance, which resolves both
 * inputs, and then proxyProvideOkHttpBasicAuthClient, which calls the module and refuses null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpBasicAuthClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Supplies the client passed to the module as okHttpClientBase. This class neither builds nor
   * alters it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  public NetModule_ProvideOkHttpBasicAuthClientFactory(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientProvider, basicAuthInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider) {
    // Arguments are evaluated left to right, so the base client is resolved before the
    // interceptor. Both are fetched again on every get().
    return proxyProvideOkHttpBasicAuthClient(
        module, okHttpClientProvider.get(), basicAuthInterceptorProvider.get());
  }

  public static NetModule_ProvideOkHttpBasicAuthClientFactory create(
      NetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider) {
    return new NetModule_ProvideOkHttpBasicAuthClientFactory(
        module, okHttpClientProvider, basicAuthInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpBasicAuthClient(
      NetModule instance,
      OkHttpClient okHttpClientBase,
      BasicAuthInterceptor basicAuthInterceptor) {
    // A null client from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpBasicAuthClient(okHttpClientBase, basicAuthInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
