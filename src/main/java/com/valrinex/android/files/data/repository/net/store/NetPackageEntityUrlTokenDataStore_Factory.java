/*
 * Dagger factory for the URL-token-scoped package store, holding one API provider. get delegates
 * to provideInstance, which resolves the provider and constructs a new store each time.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetPackageEntityUrlTokenDataStore_Factory implements Factory<NetPackageEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetPackageEntityUrlTokenDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetPackageEntityUrlTokenDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetPackageEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is resolved on each call, not stored.
    return new NetPackageEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  public static NetPackageEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // Only wraps the provider; resolution waits until get is called.
    return new NetPackageEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  public static NetPackageEntityUrlTokenDataStore newNetPackageEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    // Builds from an already resolved API, bypassing the provider.
    return new NetPackageEntityUrlTokenDataStore(asperafilesApi);
  }
}
