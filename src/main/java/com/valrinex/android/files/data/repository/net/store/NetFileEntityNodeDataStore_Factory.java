/*
 * Builds NetFileEntityNodeDataStore instances for Dagger from a Provider of AsperafilesNodeApi.
 * get() delegates to provideInstance, and the static helpers build either the factory or the store
 * directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetFileEntityNodeDataStore_Factory implements Factory<NetFileEntityNodeDataStore> {
  /**
   * Resolved again on every get(), so each store gets whatever the provider returns at that
   * moment.
   */
  private final Provider<AsperafilesNodeApi> asperafilesNodeApiProvider;

  public NetFileEntityNodeDataStore_Factory(
      Provider<AsperafilesNodeApi> asperafilesNodeApiProvider) {
    this.asperafilesNodeApiProvider = asperafilesNodeApiProvider;
  }

  /**
   * Constructs a new store per call; this class keeps no instance.
   */
  @Override
  public NetFileEntityNodeDataStore get() {
    return provideInstance(asperafilesNodeApiProvider);
  }

  public static NetFileEntityNodeDataStore provideInstance(
      Provider<AsperafilesNodeApi> asperafilesNodeApiProvider) {
    return new NetFileEntityNodeDataStore(asperafilesNodeApiProvider.get());
  }

  /**
   * Stores the provider only; resolution waits for get().
   */
  public static NetFileEntityNodeDataStore_Factory create(
      Provider<AsperafilesNodeApi> asperafilesNodeApiProvider) {
    return new NetFileEntityNodeDataStore_Factory(asperafilesNodeApiProvider);
  }

  /**
   * Constructs the store directly from an already obtained node API.
   */
  public static NetFileEntityNodeDataStore newNetFileEntityNodeDataStore(
      AsperafilesNodeApi asperafilesNodeApi) {
    return new NetFileEntityNodeDataStore(asperafilesNodeApi);
  }
}
