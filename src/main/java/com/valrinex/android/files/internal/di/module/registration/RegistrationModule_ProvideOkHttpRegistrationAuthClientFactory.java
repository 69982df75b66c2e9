/*
 * Adapts RegistrationModule.provideOkHttpRegistrationAuthClient to a Dagger Factory. On each get()
 * it fetches the base client and the registration auth interceptor from its providers and passes
 * them to the module method, which derives a new client from the base through newBuilder. Every
 * call therefore yields a distinct OkHttpClient unless the component caches the result.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.net.interceptor.RegistrationAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory implements Factory<OkHttpClient> {
  private final RegistrationModule module;

  /**
   * Supplies the base client; the module method expects the one qualified as okhttp.main.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RegistrationAuthInterceptor> registrationAuthInterceptorProvider;

  public RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RegistrationAuthInterceptor> registrationAuthInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.registrationAuthInterceptorProvider = registrationAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(
        module, okHttpClientProvider, registrationAuthInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RegistrationAuthInterceptor> registrationAuthInterceptorProvider) {
    // The base client is fetched before the interceptor. Both are fetched again on every get, so
    // an unscoped interceptor provider may also make a new interceptor each time.
    return proxyProvideOkHttpRegistrationAuthClient(module, okHttpClientProvider.get(), registrationAuthInterceptorProvider.get());
  }

  public static RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory create(
      RegistrationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RegistrationAuthInterceptor> registrationAuthInterceptorProvider) {
    return new RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory(module, okHttpClientProvider, registrationAuthInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpRegistrationAuthClient(
      RegistrationModule instance, OkHttpClient okHttpClient,
      RegistrationAuthInterceptor registrationAuthInterceptor) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpRegistrationAuthClient(okHttpClient, registrationAuthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
