/*
 * Adapts RegistrationModule.provideAsperaFilesApi to a Dagger Factory. Each get() asks its four
 * providers for the client, the Gson converter factory, the call adapter factory and the
 * environment, then hands them with the module to the module method. Because the module method
 * builds a new Retrofit instance on every call, each call yields a new API object. create and the
 * static proxy let a component build the factory or invoke the method directly.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.internal.di.module.NetModule.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RegistrationModule_ProvideAsperaFilesApiFactory implements Factory<AsperafilesApi> {
  private final RegistrationModule module;

  /**
   * The component must pass the provider for the client qualified as okhttp.registration_auth, as
   * the module method's parameter requires; this plain Provider type cannot enforce that by
   * itself.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Environment> environmentProvider;

  public RegistrationModule_ProvideAsperaFilesApiFactory(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AsperafilesApi get() {
    return provideInstance(
        module,
        okHttpClientProvider,
        gsonConverterFactoryProvider,
        callAdapterFactoryProvider,
        environmentProvider);
  }

  public static AsperafilesApi provideInstance(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Environment> environmentProvider) {
    // The providers are resolved in parameter order, so a failing dependency stops construction
    // before the module method runs.
    return proxyProvideAsperaFilesApi(
        module,
        okHttpClientProvider.get(),
        gsonConverterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        environmentProvider.get());
  }

  public static RegistrationModule_ProvideAsperaFilesApiFactory create(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Environment> environmentProvider) {
    return new RegistrationModule_ProvideAsperaFilesApiFactory(
        module,
        okHttpClientProvider,
        gsonConverterFactoryProvider,
        callAdapterFactoryProvider,
        environmentProvider);
  }

  public static AsperafilesApi proxyProvideAsperaFilesApi(RegistrationModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory, CallAdapter.Factory rxJavaAdapterFactory,
      Environment environment) {
    // A null result is rejected with a NullPointerException carrying this message, which keeps the
    // non-null contract of the binding.
    return Preconditions.checkNotNull(instance.provideAsperaFilesApi(okHttpClient, gsonConverterFactory, rxJavaAdapterFactory, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
