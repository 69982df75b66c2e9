/*
 * Builds UrlTokenEntityUrlTokenRepository instances for Dagger from four providers: the
 * credentials, the network token store, the database token store and the database credentials
 * store. get() delegates to provideInstance, which pulls one value from each provider and passes
 * them to the repository constructor in that fixed order. create wraps providers into a factory,
 * and newUrlTokenEntityUrlTokenRepository skips providers when the caller already holds the four
 * objects.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlTokenEntityUrlTokenRepository_Factory implements Factory<UrlTokenEntityUrlTokenRepository> {
  /**
   * Supplies the UrlTokenCredentials passed as the repository's first constructor argument; it is
   * resolved on each get(), not when the factory is built.
   */
  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  private final Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityDataStoreProvider;

  private final Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityDataStoreProvider;

  private final Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never touches the
   * credentials or the data stores.
   */
  public UrlTokenEntityUrlTokenRepository_Factory(Provider<UrlTokenCredentials> urlTokenCredentialsProvider, Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
    this.netUrlTokenEntityDataStoreProvider = netUrlTokenEntityDataStoreProvider;
    this.dbUrlTokenEntityDataStoreProvider = dbUrlTokenEntityDataStoreProvider;
    this.dbUrlTokenCredentialsEntityDataStoreProvider = dbUrlTokenCredentialsEntityDataStoreProvider;
  }

  /**
   * Each call produces a new repository; whether the four dependencies are shared between calls
   * depends on how their providers are scoped.
   */
  @Override
  public UrlTokenEntityUrlTokenRepository get() {
    return provideInstance(urlTokenCredentialsProvider, netUrlTokenEntityDataStoreProvider, dbUrlTokenEntityDataStoreProvider, dbUrlTokenCredentialsEntityDataStoreProvider);
  }

  /**
   * Calls get() on each provider once, in argument order, so a provider that throws stops
   * construction before the repository exists.
   */
  public static UrlTokenEntityUrlTokenRepository provideInstance(Provider<UrlTokenCredentials> urlTokenCredentialsProvider, Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
    return new UrlTokenEntityUrlTokenRepository(urlTokenCredentialsProvider.get(), netUrlTokenEntityDataStoreProvider.get(), dbUrlTokenEntityDataStoreProvider.get(), dbUrlTokenCredentialsEntityDataStoreProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UrlTokenEntityUrlTokenRepository_Factory create(Provider<UrlTokenCredentials> urlTokenCredentialsProvider, Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityDataStoreProvider, Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider) {
    return new UrlTokenEntityUrlTokenRepository_Factory(urlTokenCredentialsProvider, netUrlTokenEntityDataStoreProvider, dbUrlTokenEntityDataStoreProvider, dbUrlTokenCredentialsEntityDataStoreProvider);
  }

  /**
   * Direct construction for callers that already hold the four dependencies, bypassing providers.
   */
  public static UrlTokenEntityUrlTokenRepository newUrlTokenEntityUrlTokenRepository(UrlTokenCredentials urlTokenCredentials, NetUrlTokenEntityUrlTokenDataStore netUrlTokenEntityDataStore, DbUrlTokenEntityUrlTokenDataStore dbUrlTokenEntityDataStore, DbUrlTokenCredentialsEntityDataStore dbUrlTokenCredentialsEntityDataStore) {
    return new UrlTokenEntityUrlTokenRepository(urlTokenCredentials, netUrlTokenEntityDataStore, dbUrlTokenEntityDataStore, dbUrlTokenCredentialsEntityDataStore);
  }
}
