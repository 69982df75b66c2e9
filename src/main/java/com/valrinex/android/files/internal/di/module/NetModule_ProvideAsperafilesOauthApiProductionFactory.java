/*
 * Dagger factory for the production OAuth API. Each get takes a client and a converter from their
 * providers and passes them to the module method, which builds a new Retrofit service on every
 * call. The factory caches nothing, so any sharing of one service comes from the component holding
 * the first result.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for the production OAuth API. It takes the basic-auth client and the Gson converter; the
 * OAuth calls are plain Calls, so no call adapter is passed.
 */
public final class NetModule_ProvideAsperafilesOauthApiProductionFactory implements Factory<AsperafilesOauthApi> {
  private final NetModule module;

  /**
   * The component must wire this to the basic-auth named client, because the provider type itself
   * carries no qualifier and any client would fit.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetModule_ProvideAsperafilesOauthApiProductionFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public AsperafilesOauthApi get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AsperafilesOauthApi provideInstance(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Both providers are asked in argument order before the module runs, so an exception from
    // either stops the build before Retrofit is reached.
    return proxyProvideAsperafilesOauthApiProduction(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetModule_ProvideAsperafilesOauthApiProductionFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetModule_ProvideAsperafilesOauthApiProductionFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static AsperafilesOauthApi proxyProvideAsperafilesOauthApiProduction(NetModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideAsperafilesOauthApiProduction(okHttpClient, gsonConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
