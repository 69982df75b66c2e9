/*
 * Dagger factory for the production public API. Each get asks three providers for the client, the
 * converter and the call adapter factory, passes them in that order to the module method, and
 * returns the Retrofit service it builds. Nothing is stored between calls, so a second get builds
 * a second service unless the component caches the first.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for the production public API. It takes the main client, the Gson converter and the Rx error
 * handling call adapter.
 */
public final class NetModule_ProvideAsperafilesPublicApiProductionFactory implements Factory<AsperafilesPublicApi> {
  private final NetModule module;

  /**
   * Should be bound to the main named client; handing it a different client changes which
   * interceptors run on public API calls.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Supplies the Rx error-handling factory. Without it, Retrofit could not adapt the interface's
   * Rx return types and would fail when the service is created.
   */
  private final Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider;

  public NetModule_ProvideAsperafilesPublicApiProductionFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxErrorHandlingCallAdapterFactoryProvider = rxErrorHandlingCallAdapterFactoryProvider;
  }

  @Override
  public AsperafilesPublicApi get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, rxErrorHandlingCallAdapterFactoryProvider);
  }

  public static AsperafilesPublicApi provideInstance(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider) {
    // The three providers are called left to right before the module runs; each may itself build
    // singletons such as Gson on its first use.
    return proxyProvideAsperafilesPublicApiProduction(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), rxErrorHandlingCallAdapterFactoryProvider.get());
  }

  public static NetModule_ProvideAsperafilesPublicApiProductionFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider) {
    return new NetModule_ProvideAsperafilesPublicApiProductionFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, rxErrorHandlingCallAdapterFactoryProvider);
  }

  public static AsperafilesPublicApi proxyProvideAsperafilesPublicApiProduction(NetModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, CallAdapter.Factory rxErrorHandlingCallAdapterFactory) {
    // A null from the module becomes a NullPointerException with this message at this point rather
    // than later in a caller.
    return Preconditions.checkNotNull(
        instance.provideAsperafilesPublicApiProduction(okHttpClient, gsonConverterFactory, rxErrorHandlingCallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
