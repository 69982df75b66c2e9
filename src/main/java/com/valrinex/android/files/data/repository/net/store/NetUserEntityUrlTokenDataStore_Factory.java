/*
 * A Dagger Factory for NetUserEntityUrlTokenDataStore. get() delegates to provideInstance, which
 * asks the AsperafilesApi provider for an instance and constructs a new store. create wraps a
 * provider, and newNetUserEntityUrlTokenDataStore constructs from an API already resolved.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUserEntityUrlTokenDataStore_Factory implements
    Factory<NetUserEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetUserEntityUrlTokenDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetUserEntityUrlTokenDataStore get() {
    // Nothing is cached, so each get() produces a separate store.
    return provideInstance(asperafilesApiProvider);
  }

  public static NetUserEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is queried at this point, once per store built.
    return new NetUserEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  public static NetUserEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetUserEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  public static NetUserEntityUrlTokenDataStore newNetUserEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    // Uses the passed API instance and no provider.
    return new NetUserEntityUrlTokenDataStore(asperafilesApi);
  }
}
