/*
 * Builds NetDropboxEntityUrlTokenDataStore instances for Dagger from a Provider of AsperafilesApi.
 * get() delegates to provideInstance, and the static helpers build either the factory or the store
 * directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetDropboxEntityUrlTokenDataStore_Factory implements Factory<NetDropboxEntityUrlTokenDataStore> {
  /**
   * Resolved on every get(), never cached by this class.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetDropboxEntityUrlTokenDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  /**
   * Returns a new store on each call, because provideInstance always constructs one.
   */
  @Override
  public NetDropboxEntityUrlTokenDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetDropboxEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetDropboxEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static NetDropboxEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetDropboxEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  /**
   * Constructs the store from an existing API instance without going through a provider.
   */
  public static NetDropboxEntityUrlTokenDataStore newNetDropboxEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    return new NetDropboxEntityUrlTokenDataStore(asperafilesApi);
  }
}
