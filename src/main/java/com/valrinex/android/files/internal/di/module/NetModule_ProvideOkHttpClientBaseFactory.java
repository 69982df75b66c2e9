/*
 * Supplies an OkHttpClient built by NetModule.provideOkHttpClientBase from a
 * StethoInterceptorWrapper obtained through its provider. get() passes through provideInstance,
 * which resolves the wrapper, and then proxyProvideOkHttpClientBase, which calls the module and
 * checks that the result is not null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.StethoInterceptorWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientBaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Source of the wrapper handed to the module, read again on each get().
   */
  private final Provider<StethoInterceptorWrapper> stethoInterceptorWrapperProvider;

  public NetModule_ProvideOkHttpClientBaseFactory(
      NetModule module, Provider<StethoInterceptorWrapper> stethoInterceptorWrapperProvider) {
    this.module = module;
    this.stethoInterceptorWrapperProvider = stethoInterceptorWrapperProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, stethoInterceptorWrapperProvider);
  }

  public static OkHttpClient provideInstance(
      NetModule module, Provider<StethoInterceptorWrapper> stethoInterceptorWrapperProvider) {
    return proxyProvideOkHttpClientBase(module, stethoInterceptorWrapperProvider.get());
  }

  /**
   * Creating the factory calls neither the provider nor the module.
   */
  public static NetModule_ProvideOkHttpClientBaseFactory create(
      NetModule module, Provider<StethoInterceptorWrapper> stethoInterceptorWrapperProvider) {
    return new NetModule_ProvideOkHttpClientBaseFactory(
        module, stethoInterceptorWrapperProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClientBase(
      NetModule instance, StethoInterceptorWrapper stethoInterceptorWrapper) {
    // Throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientBase(stethoInterceptorWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
