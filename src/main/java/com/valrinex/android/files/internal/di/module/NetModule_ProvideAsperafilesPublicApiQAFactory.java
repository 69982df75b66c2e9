/*
 * Dagger factory for the QA public API. Each get draws the main client, the converter and the call
 * adapter factory from their providers and passes them to the module, which builds a new Retrofit
 * service per call. Any sharing of one instance depends on the component caching the result.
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
 * Factory for the QA public API. It takes the main client, the Gson converter and the Rx error
 * handling call adapter.
 */
public final class NetModule_ProvideAsperafilesPublicApiQAFactory implements Factory<AsperafilesPublicApi> {
  private final NetModule module;

  /**
   * Expected to be the main named client, the same one the production public API uses, so both
   * environments share its pool and interceptors.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Yields the factory that wraps the one shared error handler, so QA and production report API
   * errors the same way.
   */
  private final Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider;

  public NetModule_ProvideAsperafilesPublicApiQAFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider) {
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
    // All three providers are asked before the module method runs, in parameter order.
    return proxyProvideAsperafilesPublicApiQA(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), rxErrorHandlingCallAdapterFactoryProvider.get());
  }

  public static NetModule_ProvideAsperafilesPublicApiQAFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> rxErrorHandlingCallAdapterFactoryProvider) {
    return new NetModule_ProvideAsperafilesPublicApiQAFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, rxErrorHandlingCallAdapterFactoryProvider);
  }

  public static AsperafilesPublicApi proxyProvideAsperafilesPublicApiQA(NetModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, CallAdapter.Factory rxErrorHandlingCallAdapterFactory) {
    // checkNotNull reports a null from the module as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAsperafilesPublicApiQA(okHttpClient, gsonConverterFactory, rxErrorHandlingCallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
