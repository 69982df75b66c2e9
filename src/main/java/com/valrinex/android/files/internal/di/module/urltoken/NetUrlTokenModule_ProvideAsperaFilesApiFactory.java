/*
 * Adapts the module's API-service method to Dagger's Factory interface. The factory holds the
 * module and four providers: the authenticated OkHttp client, the Gson converter factory, the call
 * adapter factory and the credentials. Each get() resolves all four in that order and has the
 * module build a fresh Retrofit service from them. The factory stores no result.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetUrlTokenModule_ProvideAsperaFilesApiFactory implements Factory<AsperafilesApi> {
  private final NetUrlTokenModule module;

  /**
   * This provider carries no qualifier itself; the module method asks for the
   * "okhttp.url_token_auth" client, which has the auth interceptor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Passed through to the module, which registers it as the service's call adapter factory.
   */
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Read on every get(), so the base URL reflects the environment of the credentials the provider
   * returns at that moment.
   */
  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public NetUrlTokenModule_ProvideAsperaFilesApiFactory(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public AsperafilesApi get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, urlTokenCredentialsProvider);
  }

  public static AsperafilesApi provideInstance(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    // Argument order sets resolution order: client first, credentials last, all before Retrofit is
    // configured.
    return proxyProvideAsperaFilesApi(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get(), urlTokenCredentialsProvider.get());
  }

  public static NetUrlTokenModule_ProvideAsperaFilesApiFactory create(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new NetUrlTokenModule_ProvideAsperaFilesApiFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, urlTokenCredentialsProvider);
  }

  public static AsperafilesApi proxyProvideAsperaFilesApi(NetUrlTokenModule module,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CallAdapter.Factory rxCallAdapterFactory, UrlTokenCredentials credentials) {
    // A null service from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAsperaFilesApi(okHttpClient, gsonConverterFactory, rxCallAdapterFactory, credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
