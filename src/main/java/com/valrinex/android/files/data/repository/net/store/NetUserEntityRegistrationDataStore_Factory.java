/*
 * A Dagger Factory for NetUserEntityRegistrationDataStore. get() delegates to provideInstance,
 * which resolves the AsperafilesApi provider and constructs a new store. create builds a factory
 * around a provider, and newNetUserEntityRegistrationDataStore constructs a store directly from an
 * API value.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUserEntityRegistrationDataStore_Factory implements
    Factory<NetUserEntityRegistrationDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetUserEntityRegistrationDataStore_Factory(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  @Override
  public NetUserEntityRegistrationDataStore get() {
    // No instance is kept, so each get() creates another store.
    return provideInstance(asperafilesApiProvider);
  }

  public static NetUserEntityRegistrationDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    // The provider is read on each call, not stored as a resolved value.
    return new NetUserEntityRegistrationDataStore(asperafilesApiProvider.get());
  }

  public static NetUserEntityRegistrationDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetUserEntityRegistrationDataStore_Factory(asperafilesApiProvider);
  }

  public static NetUserEntityRegistrationDataStore newNetUserEntityRegistrationDataStore(
      AsperafilesApi asperafilesApi) {
    // Takes the API directly and does not use any provider.
    return new NetUserEntityRegistrationDataStore(asperafilesApi);
  }
}
