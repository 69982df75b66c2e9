/*
 * Serves the "okhttp.url_token_auth" client. Each get() resolves the main client and the url-token
 * interceptor, then has the module derive a new client that adds the interceptor on top of the
 * main one.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory implements Factory<OkHttpClient> {
  private final NetUrlTokenModule module;

  /**
   * Supplies the base client, which is copied, not changed.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * In the module, this interceptor's binding picks the OAuth API by the credentials' environment.
   */
  private final Provider<UrlTokenAuthInterceptor> urlTokenAuthInterceptorProvider;

  public NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenAuthInterceptor> urlTokenAuthInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlTokenAuthInterceptorProvider = urlTokenAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientProvider, urlTokenAuthInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenAuthInterceptor> urlTokenAuthInterceptorProvider) {
    // The base client is resolved first, then the interceptor, and each get() makes a new derived
    // client.
    return proxyProvideOkHttpUrlTokenAuthClient(module, okHttpClientProvider.get(), urlTokenAuthInterceptorProvider.get());
  }

  public static NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory create(
      NetUrlTokenModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenAuthInterceptor> urlTokenAuthInterceptorProvider) {
    return new NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory(module, okHttpClientProvider, urlTokenAuthInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpUrlTokenAuthClient(NetUrlTokenModule module,
      OkHttpClient okHttpClient, UrlTokenAuthInterceptor interceptor) {
    // A null client from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttpUrlTokenAuthClient(okHttpClient, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
