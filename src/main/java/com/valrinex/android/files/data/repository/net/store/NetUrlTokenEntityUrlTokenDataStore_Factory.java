/*
 * A Dagger Factory for NetUrlTokenEntityUrlTokenDataStore. get() calls provideInstance, which asks
 * the provider for an AsperafilesApi and builds a new store from it. create wraps a provider in a
 * factory, and newNetUrlTokenEntityUrlTokenDataStore builds a store from an API instance that is
 * already resolved.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUrlTokenEntityUrlTokenDataStore_Factory implements Factory<NetUrlTokenEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetUrlTokenEntityUrlTokenDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetUrlTokenEntityUrlTokenDataStore get() {
    // Nothing is cached here, so each get() returns a separate store and asks the provider again.
    return provideInstance(asperafilesApiProvider);
  }

  public static NetUrlTokenEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is read at build time, not when the factory is made, so the API instance the
    // store gets is the one current at that call.
    return new NetUrlTokenEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  public static NetUrlTokenEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetUrlTokenEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  /**
   * Skips providers entirely and just calls the constructor with the given API.
   */
  public static NetUrlTokenEntityUrlTokenDataStore newNetUrlTokenEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    return new NetUrlTokenEntityUrlTokenDataStore(asperafilesApi);
  }
}
