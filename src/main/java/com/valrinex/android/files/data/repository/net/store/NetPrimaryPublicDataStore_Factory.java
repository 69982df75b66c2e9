/*
 * Dagger factory for the public store, holding separate providers for the production and QA public
 * API clients. get passes both to provideInstance, which resolves each one and calls the
 * constructor, so every get produces a new store.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetPrimaryPublicDataStore_Factory implements Factory<NetPrimaryPublicDataStore> {
  /**
   * Both providers have the same type, so only their position tells them apart. Swapping them
   * would still compile but would send QA calls to production and production calls to QA.
   */
  private final Provider<AsperafilesPublicApi> asperafilesPublicProductionApiProvider;

  private final Provider<AsperafilesPublicApi> asperafilesPublicQaApiProvider;

  public NetPrimaryPublicDataStore_Factory(
      Provider<AsperafilesPublicApi> asperafilesPublicProductionApiProvider,
      Provider<AsperafilesPublicApi> asperafilesPublicQaApiProvider) {
    this.asperafilesPublicProductionApiProvider = asperafilesPublicProductionApiProvider;
    this.asperafilesPublicQaApiProvider = asperafilesPublicQaApiProvider;
  }

  @Override
  public NetPrimaryPublicDataStore get() {
    return provideInstance(asperafilesPublicProductionApiProvider, asperafilesPublicQaApiProvider);
  }

  public static NetPrimaryPublicDataStore provideInstance(
      Provider<AsperafilesPublicApi> asperafilesPublicProductionApiProvider,
      Provider<AsperafilesPublicApi> asperafilesPublicQaApiProvider) {
    // Argument order must match the constructor, production first and QA second.
    return new NetPrimaryPublicDataStore(asperafilesPublicProductionApiProvider.get(), asperafilesPublicQaApiProvider.get());
  }

  public static NetPrimaryPublicDataStore_Factory create(
      Provider<AsperafilesPublicApi> asperafilesPublicProductionApiProvider,
      Provider<AsperafilesPublicApi> asperafilesPublicQaApiProvider) {
    // Only wraps both providers; nothing is resolved until get is called.
    return new NetPrimaryPublicDataStore_Factory(asperafilesPublicProductionApiProvider, asperafilesPublicQaApiProvider);
  }

  public static NetPrimaryPublicDataStore newNetPrimaryPublicDataStore(
      AsperafilesPublicApi asperafilesPublicProductionApi,
      AsperafilesPublicApi asperafilesPublicQaApi) {
    // Builds from two already resolved clients, again production first and QA second.
    return new NetPrimaryPublicDataStore(asperafilesPublicProductionApi, asperafilesPublicQaApi);
  }
}
