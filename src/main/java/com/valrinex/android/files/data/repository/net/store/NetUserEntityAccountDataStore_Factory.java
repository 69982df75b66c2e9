/*
 * A Dagger Factory for NetUserEntityAccountDataStore. It holds providers for a Context and an
 * AsperafilesApi. get() goes through provideInstance, which resolves both providers and calls the
 * constructor with them in that order. create and newNetUserEntityAccountDataStore are static
 * helpers: the first wraps providers in a factory, the second builds a store from values already
 * in hand.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.content.Context;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUserEntityAccountDataStore_Factory implements Factory<NetUserEntityAccountDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetUserEntityAccountDataStore_Factory(Provider<Context> contextProvider,
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.contextProvider = contextProvider;
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetUserEntityAccountDataStore get() {
    // Nothing is cached, so every get() yields a new store and reads both providers again.
    return provideInstance(contextProvider, asperafilesApiProvider);
  }

  public static NetUserEntityAccountDataStore provideInstance(Provider<Context> contextProvider,
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The argument order must match the constructor, which takes the Context first and then the
    // API.
    return new NetUserEntityAccountDataStore(contextProvider.get(), asperafilesApiProvider.get());
  }

  public static NetUserEntityAccountDataStore_Factory create(Provider<Context> contextProvider,
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetUserEntityAccountDataStore_Factory(contextProvider, asperafilesApiProvider);
  }

  public static NetUserEntityAccountDataStore newNetUserEntityAccountDataStore(Context context,
      AsperafilesApi asperafilesApi) {
    // Bypasses the providers and uses the given objects directly.
    return new NetUserEntityAccountDataStore(context, asperafilesApi);
  }
}
