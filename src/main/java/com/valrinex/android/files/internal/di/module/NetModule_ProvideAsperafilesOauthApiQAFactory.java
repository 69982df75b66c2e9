/*
 * Dagger factory for the QA OAuth API. Each get pulls a client and a converter from their
 * providers and hands them to the module, which builds a fresh Retrofit service each time. Only
 * the component's caching of the result makes the service shared.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for the QA OAuth API. It takes the basic-auth client and the Gson converter; the
 * OAuth calls are plain Calls, so no call adapter is passed.
 */
public final class NetModule_ProvideAsperafilesOauthApiQAFactory implements Factory<AsperafilesOauthApi> {
  private final NetModule module;

  /**
   * Must be bound to the basic-auth named client; the Provider type alone cannot tell the three
   * clients apart.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetModule_ProvideAsperafilesOauthApiQAFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public AsperafilesOauthApi get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AsperafilesOauthApi provideInstance(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // The client is requested before the converter, matching the module's parameter order; either
    // provider failing aborts the whole build.
    return proxyProvideAsperafilesOauthApiQA(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetModule_ProvideAsperafilesOauthApiQAFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetModule_ProvideAsperafilesOauthApiQAFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AsperafilesOauthApi proxyProvideAsperafilesOauthApiQA(NetModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // checkNotNull ensures a null from the module surfaces immediately as a NullPointerException
    // here.
    return Preconditions.checkNotNull(
        instance.provideAsperafilesOauthApiQA(okHttpClient, gsonConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
