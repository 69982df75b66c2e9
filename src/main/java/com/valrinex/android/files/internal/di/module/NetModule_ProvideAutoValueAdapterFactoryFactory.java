/*
 * Dagger factory with no dependencies for the AutoValue-Gson TypeAdapterFactory that the Gson
 * binding registers. Each get calls the module again; a single shared factory exists only if the
 * component caches the result.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory with no dependencies for the AutoValue-Gson TypeAdapterFactory that the Gson binding
 * registers.
 */
public final class NetModule_ProvideAutoValueAdapterFactoryFactory implements Factory<TypeAdapterFactory> {
  private final NetModule module;

  public NetModule_ProvideAutoValueAdapterFactoryFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapterFactory get() {
    return provideInstance(module);
  }

  public static TypeAdapterFactory provideInstance(NetModule module) {
    return proxyProvideAutoValueAdapterFactory(module);
  }

  public static NetModule_ProvideAutoValueAdapterFactoryFactory create(NetModule module) {
    return new NetModule_ProvideAutoValueAdapterFactoryFactory(module);
  }

  public static TypeAdapterFactory proxyProvideAutoValueAdapterFactory(NetModule instance) {
    // checkNotNull rejects a null factory here, before Gson could be built without the AutoValue
    // adapters.
    return Preconditions.checkNotNull(
        instance.provideAutoValueAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
