/*
 * Dagger factory for the registration-scoped organization store, holding one API provider. get
 * delegates to provideInstance, which resolves the provider and constructs a new store on every
 * call.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetOrganizationEntityRegistrationDataStore_Factory implements Factory<NetOrganizationEntityRegistrationDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetOrganizationEntityRegistrationDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetOrganizationEntityRegistrationDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  public static NetOrganizationEntityRegistrationDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is resolved here on each invocation, not once in the factory constructor.
    return new NetOrganizationEntityRegistrationDataStore(asperafilesApiProvider.get());
  }

  public static NetOrganizationEntityRegistrationDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // Wraps the provider without resolving it, so nothing is fetched until get is called.
    return new NetOrganizationEntityRegistrationDataStore_Factory(asperafilesApiProvider);
  }

  public static NetOrganizationEntityRegistrationDataStore newNetOrganizationEntityRegistrationDataStore(
      AsperafilesApi asperafilesApi) {
    // Builds the store from an already resolved API, skipping the provider.
    return new NetOrganizationEntityRegistrationDataStore(asperafilesApi);
  }
}
