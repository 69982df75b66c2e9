/*
 * Builds NetGroupEntityAccountDataStore instances for Dagger from a Provider of AsperafilesApi.
 * get() delegates to provideInstance, and the static helpers build either the factory or the store
 * directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetGroupEntityAccountDataStore_Factory implements Factory<NetGroupEntityAccountDataStore> {
  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetGroupEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  /**
   * Returns a fresh store every time it is called.
   */
  @Override
  public NetGroupEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  /**
   * Takes one API instance from the provider per store built.
   */
  public static NetGroupEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetGroupEntityAccountDataStore(asperafilesApiProvider.get());
  }

  public static NetGroupEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetGroupEntityAccountDataStore_Factory(asperafilesApiProvider);
  }

  /**
   * Constructs the store without any provider indirection.
   */
  public static NetGroupEntityAccountDataStore newNetGroupEntityAccountDataStore(
      AsperafilesApi asperafilesApi) {
    return new NetGroupEntityAccountDataStore(asperafilesApi);
  }
}
