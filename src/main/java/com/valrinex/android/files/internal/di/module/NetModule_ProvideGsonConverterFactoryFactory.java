/*
 * Produces the GsonConverterFactory by calling NetModule.provideGsonConverterFactory with the Gson
 * from the injected provider. get() calls provideInstance, which resolves the Gson, and then
 * proxyProvideGsonConverterFactory, which calls the module.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final NetModule module;

  private final Provider<Gson> gsonProvider;

  public NetModule_ProvideGsonConverterFactoryFactory(
      NetModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      NetModule module, Provider<Gson> gsonProvider) {
    // The Gson provider is asked on each call, so whether converters share one Gson depends on how
    // that provider behaves.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static NetModule_ProvideGsonConverterFactoryFactory create(
      NetModule module, Provider<Gson> gsonProvider) {
    return new NetModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      NetModule instance, Gson gson) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
