/*
 * A Dagger Factory for NetWorkspaceEntityUrlTokenDataStore. get() delegates to provideInstance,
 * which asks the AsperafilesApi provider for an instance and constructs a new store. create wraps
 * a provider, and newNetWorkspaceEntityUrlTokenDataStore builds a store from an API value
 * directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetWorkspaceEntityUrlTokenDataStore_Factory implements
    Factory<NetWorkspaceEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetWorkspaceEntityUrlTokenDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetWorkspaceEntityUrlTokenDataStore get() {
    // No instance is kept, so every get() returns a new store.
    return provideInstance(asperafilesApiProvider);
  }

  public static NetWorkspaceEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is queried at this point, on each build.
    return new NetWorkspaceEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  public static NetWorkspaceEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetWorkspaceEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  public static NetWorkspaceEntityUrlTokenDataStore newNetWorkspaceEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    // Takes the API directly and skips the providers.
    return new NetWorkspaceEntityUrlTokenDataStore(asperafilesApi);
  }
}
