/*
 * Dagger factory for the account-scoped organization store, holding one API provider. get goes
 * through provideInstance, which calls the provider's get and passes the result to the
 * constructor, producing a new store per call.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetOrganizationEntityAccountDataStore_Factory implements Factory<NetOrganizationEntityAccountDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetOrganizationEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetOrganizationEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetOrganizationEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetOrganizationEntityAccountDataStore(asperafilesApiProvider.get());
  }

  public static NetOrganizationEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // create only wraps the provider, and nothing is resolved until get is called.
    return new NetOrganizationEntityAccountDataStore_Factory(asperafilesApiProvider);
  }

  public static NetOrganizationEntityAccountDataStore newNetOrganizationEntityAccountDataStore(
      AsperafilesApi asperafilesApi) {
    // Static shortcut that takes an already resolved API and skips the provider.
    return new NetOrganizationEntityAccountDataStore(asperafilesApi);
  }
}
