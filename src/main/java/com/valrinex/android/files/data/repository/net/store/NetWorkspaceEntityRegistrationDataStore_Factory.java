/*
 * A Dagger Factory for NetWorkspaceEntityRegistrationDataStore. get() delegates to
 * provideInstance, which resolves the AsperafilesApi provider and builds a new store. create wraps
 * a provider in a factory, and newNetWorkspaceEntityRegistrationDataStore builds a store from an
 * API instance that is already resolved.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetWorkspaceEntityRegistrationDataStore_Factory implements
    Factory<NetWorkspaceEntityRegistrationDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetWorkspaceEntityRegistrationDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetWorkspaceEntityRegistrationDataStore get() {
    // Nothing is cached, so each get() creates a separate store.
    return provideInstance(asperafilesApiProvider);
  }

  public static NetWorkspaceEntityRegistrationDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is read here, once per store built.
    return new NetWorkspaceEntityRegistrationDataStore(asperafilesApiProvider.get());
  }

  public static NetWorkspaceEntityRegistrationDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetWorkspaceEntityRegistrationDataStore_Factory(asperafilesApiProvider);
  }

  public static NetWorkspaceEntityRegistrationDataStore newNetWorkspaceEntityRegistrationDataStore(
      AsperafilesApi asperafilesApi) {
    // Uses the given API and no provider.
    return new NetWorkspaceEntityRegistrationDataStore(asperafilesApi);
  }
}
