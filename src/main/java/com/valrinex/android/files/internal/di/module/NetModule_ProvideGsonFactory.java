/*
 * Creates Gson through NetModule.provideGson, passing the TypeAdapterFactory obtained from
 * autoValueTypeAdapterFactoryProvider. get() calls provideInstance, which resolves the adapter
 * factory and then calls proxyProvideGson, the step that invokes the module and checks its result.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  /**
   * Supplies the TypeAdapterFactory handed to the module, and is not queried until get() runs.
   */
  private final Provider<TypeAdapterFactory> autoValueTypeAdapterFactoryProvider;

  public NetModule_ProvideGsonFactory(
      NetModule module, Provider<TypeAdapterFactory> autoValueTypeAdapterFactoryProvider) {
    this.module = module;
    this.autoValueTypeAdapterFactoryProvider = autoValueTypeAdapterFactoryProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, autoValueTypeAdapterFactoryProvider);
  }

  public static Gson provideInstance(
      NetModule module, Provider<TypeAdapterFactory> autoValueTypeAdapterFactoryProvider) {
    return proxyProvideGson(module, autoValueTypeAdapterFactoryProvider.get());
  }

  public static NetModule_ProvideGsonFactory create(
      NetModule module, Provider<TypeAdapterFactory> autoValueTypeAdapterFactoryProvider) {
    return new NetModule_ProvideGsonFactory(module, autoValueTypeAdapterFactoryProvider);
  }

  public static Gson proxyProvideGson(
      NetModule instance, TypeAdapterFactory autoValueTypeAdapterFactory) {
    // Rejecting null here turns a missing Gson into an immediate NullPointerException with the
    // message below, at the point where it is provided.
    return Preconditions.checkNotNull(
        instance.provideGson(autoValueTypeAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
