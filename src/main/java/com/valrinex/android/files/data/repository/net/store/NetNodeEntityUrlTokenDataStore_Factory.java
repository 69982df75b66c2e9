/*
 * Dagger factory that builds NetNodeEntityUrlTokenDataStore from two providers, one for the API
 * and one for the URL-token credentials. get delegates to provideInstance, which resolves both
 * providers and calls the constructor. Each get call therefore yields a fresh store, and the
 * factory keeps no instance of its own.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetNodeEntityUrlTokenDataStore_Factory implements Factory<NetNodeEntityUrlTokenDataStore> {
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public NetNodeEntityUrlTokenDataStore_Factory(Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.asperafilesApiProvider = asperafilesApiProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public NetNodeEntityUrlTokenDataStore get() {
    return provideInstance(asperafilesApiProvider, urlTokenCredentialsProvider);
  }

  public static NetNodeEntityUrlTokenDataStore provideInstance(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    // Providers are resolved in constructor parameter order, API first and credentials second.
    // Swapping them would not compile, because the types differ.
    return new NetNodeEntityUrlTokenDataStore(asperafilesApiProvider.get(), urlTokenCredentialsProvider.get());
  }

  public static NetNodeEntityUrlTokenDataStore_Factory create(
      Provider<AsperafilesApi> asperafilesApiProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    // create only wraps the providers, and nothing is resolved until get is called.
    return new NetNodeEntityUrlTokenDataStore_Factory(asperafilesApiProvider, urlTokenCredentialsProvider);
  }

  /**
   * Shortcut for callers that already hold both resolved dependencies, bypassing the providers
   * entirely.
   */
  public static NetNodeEntityUrlTokenDataStore newNetNodeEntityUrlTokenDataStore(
      AsperafilesApi asperafilesApi, UrlTokenCredentials urlTokenCredentials) {
    return new NetNodeEntityUrlTokenDataStore(asperafilesApi, urlTokenCredentials);
  }
}
