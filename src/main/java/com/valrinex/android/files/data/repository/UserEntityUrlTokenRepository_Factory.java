/*
 * Supplies UserEntityUrlTokenRepository to Dagger from providers of the URL-token network and
 * database user stores. get() forwards both providers to provideInstance, which resolves each
 * once, network store first, and passes them to the repository constructor in that order. create
 * builds the factory from providers, and newUserEntityUrlTokenRepository builds the repository
 * straight from two ready stores.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEntityUrlTokenRepository_Factory implements Factory<UserEntityUrlTokenRepository> {
  private final Provider<NetUserEntityUrlTokenDataStore> netUserEntityDataStoreProvider;

  private final Provider<DbUserEntityUrlTokenDataStore> dbUserEntityDataStoreProvider;

  /**
   * Stores both providers; no store is created until get() runs.
   */
  public UserEntityUrlTokenRepository_Factory(
      Provider<NetUserEntityUrlTokenDataStore> netUserEntityDataStoreProvider,
      Provider<DbUserEntityUrlTokenDataStore> dbUserEntityDataStoreProvider) {
    this.netUserEntityDataStoreProvider = netUserEntityDataStoreProvider;
    this.dbUserEntityDataStoreProvider = dbUserEntityDataStoreProvider;
  }

  @Override
  public UserEntityUrlTokenRepository get() {
    return provideInstance(netUserEntityDataStoreProvider, dbUserEntityDataStoreProvider);
  }

  /**
   * Evaluates the network provider before the database provider; if the network one throws, the
   * database one is never asked.
   */
  public static UserEntityUrlTokenRepository provideInstance(
      Provider<NetUserEntityUrlTokenDataStore> netUserEntityDataStoreProvider,
      Provider<DbUserEntityUrlTokenDataStore> dbUserEntityDataStoreProvider) {
    return new UserEntityUrlTokenRepository(
        netUserEntityDataStoreProvider.get(), dbUserEntityDataStoreProvider.get());
  }

  public static UserEntityUrlTokenRepository_Factory create(
      Provider<NetUserEntityUrlTokenDataStore> netUserEntityDataStoreProvider,
      Provider<DbUserEntityUrlTokenDataStore> dbUserEntityDataStoreProvider) {
    return new UserEntityUrlTokenRepository_Factory(
        netUserEntityDataStoreProvider, dbUserEntityDataStoreProvider);
  }

  /**
   * Bypasses providers for callers that hold both stores.
   */
  public static UserEntityUrlTokenRepository newUserEntityUrlTokenRepository(
      NetUserEntityUrlTokenDataStore netUserEntityDataStore,
      DbUserEntityUrlTokenDataStore dbUserEntityDataStore) {
    return new UserEntityUrlTokenRepository(netUserEntityDataStore, dbUserEntityDataStore);
  }
}
