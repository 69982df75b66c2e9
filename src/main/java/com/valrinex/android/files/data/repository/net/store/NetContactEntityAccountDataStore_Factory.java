/*
 * Builds NetContactEntityAccountDataStore instances for Dagger from a Provider of AsperafilesApi.
 * get() and provideInstance() resolve the provider, and the static helpers build either the
 * factory or the store directly.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetContactEntityAccountDataStore_Factory implements Factory<NetContactEntityAccountDataStore> {
  /**
   * Resolved again on every get() call, not once here.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  public NetContactEntityAccountDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
  }

  /**
   * Builds a new store on each call. This class does not cache, so any sharing must be applied by
   * whatever wraps this factory.
   */
  @Override
  public NetContactEntityAccountDataStore get() {
    return provideInstance(asperafilesApiProvider);
  }

  /**
   * Pulls one AsperafilesApi from the provider and passes it to the constructor.
   */
  public static NetContactEntityAccountDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetContactEntityAccountDataStore(asperafilesApiProvider.get());
  }

  public static NetContactEntityAccountDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider) {
    return new NetContactEntityAccountDataStore_Factory(asperafilesApiProvider);
  }

  /**
   * Bypasses providers for callers that already hold the API instance.
   */
  public static NetContactEntityAccountDataStore newNetContactEntityAccountDataStore(
      AsperafilesApi asperafilesApi) {
    return new NetContactEntityAccountDataStore(asperafilesApi);
  }
}
