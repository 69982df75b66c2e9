/*
 * Dagger factory for the URL-token-scoped organization store, holding one API provider. get
 * delegates to provideInstance, which resolves the provider and constructs a new store each time
 * it is called.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetOrganizationEntityUrlTokenDataStore_Factory implements Factory<NetOrganizationEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetOrganizationEntityUrlTokenDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetOrganizationEntityUrlTokenDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetOrganizationEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is resolved per call, so each store receives whatever the provider returns at
    // that moment.
    return new NetOrganizationEntityUrlTokenDataStore(asperafilesApiProvider.get());
  }

  public static NetOrganizationEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // Only wraps the provider; resolution waits until get is called.
    return new NetOrganizationEntityUrlTokenDataStore_Factory(asperafilesApiProvider);
  }

  public static NetOrganizationEntityUrlTokenDataStore newNetOrganizationEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi) {
    // Builds directly from a resolved API, skipping the provider.
    return new NetOrganizationEntityUrlTokenDataStore(asperafilesApi);
  }
}
