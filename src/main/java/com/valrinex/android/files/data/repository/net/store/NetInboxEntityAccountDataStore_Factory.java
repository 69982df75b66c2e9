/*
 * Builds NetInboxEntityAccountDataStore instances for Dagger from a Provider of AsperafilesApi.
 * get() delegates to provideInstance, and the static helpers build either the factory or the store
 * directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInboxEntityAccountDataStore_Factory implements Factory<NetInboxEntityAccountDataStore> {
  /**
   * Resolved anew on each get() call.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetInboxEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  /**
   * Constructs a new store per call; this class caches nothing.
   */
  @Override
  public NetInboxEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetInboxEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetInboxEntityAccountDataStore(asperafilesApiProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static NetInboxEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetInboxEntityAccountDataStore_Factory(asperafilesApiProvider);
  }

  /**
   * Constructs the store from an API instance the caller already has.
   */
  public static NetInboxEntityAccountDataStore newNetInboxEntityAccountDataStore(
      AsperafilesApi asperafilesApi) {
    return new NetInboxEntityAccountDataStore(asperafilesApi);
  }
}
