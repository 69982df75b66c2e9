/*
 * Dagger factory for the account-scoped package store, holding one API provider. get delegates to
 * provideInstance, which resolves the provider and constructs a new store on every call.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetPackageEntityAccountDataStore_Factory implements Factory<NetPackageEntityAccountDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetPackageEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetPackageEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetPackageEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // Resolution happens per call, not when the factory is created.
    return new NetPackageEntityAccountDataStore(asperafilesApiProvider.get());
  }

  public static NetPackageEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // Only wraps the provider; nothing is resolved until get.
    return new NetPackageEntityAccountDataStore_Factory(asperafilesApiProvider);
  }

  public static NetPackageEntityAccountDataStore newNetPackageEntityAccountDataStore(
      AsperafilesApi asperafilesApi) {
    // Builds directly from an already resolved API, skipping the provider.
    return new NetPackageEntityAccountDataStore(asperafilesApi);
  }
}
