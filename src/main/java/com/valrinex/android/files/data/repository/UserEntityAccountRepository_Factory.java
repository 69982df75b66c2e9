/*
 * Supplies UserEntityAccountRepository to Dagger from a network account store provider and a
 * database account store provider. get() hands both providers to provideInstance, which resolves
 * each once and calls the repository constructor with the network store first, matching its
 * parameter order. create and newUserEntityAccountRepository are the static alternatives, taking
 * providers and ready objects respectively.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEntityAccountRepository_Factory implements Factory<UserEntityAccountRepository> {
  private final Provider<NetUserEntityAccountDataStore> netUserEntityDataStoreProvider;

  private final Provider<DbUserEntityAccountDataStore> dbUserEntityDataStoreProvider;

  /**
   * Holds the providers without resolving them; resolution waits until each get().
   */
  public UserEntityAccountRepository_Factory(Provider<NetUserEntityAccountDataStore> netUserEntityDataStoreProvider, Provider<DbUserEntityAccountDataStore> dbUserEntityDataStoreProvider) {
    this.netUserEntityDataStoreProvider = netUserEntityDataStoreProvider;
    this.dbUserEntityDataStoreProvider = dbUserEntityDataStoreProvider;
  }

  @Override
  public UserEntityAccountRepository get() {
    return provideInstance(netUserEntityDataStoreProvider, dbUserEntityDataStoreProvider);
  }

  /**
   * Resolves both providers on every call, so each call yields a separate repository.
   */
  public static UserEntityAccountRepository provideInstance(Provider<NetUserEntityAccountDataStore> netUserEntityDataStoreProvider, Provider<DbUserEntityAccountDataStore> dbUserEntityDataStoreProvider) {
    return new UserEntityAccountRepository(netUserEntityDataStoreProvider.get(), dbUserEntityDataStoreProvider.get());
  }

  public static UserEntityAccountRepository_Factory create(Provider<NetUserEntityAccountDataStore> netUserEntityDataStoreProvider, Provider<DbUserEntityAccountDataStore> dbUserEntityDataStoreProvider) {
    return new UserEntityAccountRepository_Factory(netUserEntityDataStoreProvider, dbUserEntityDataStoreProvider);
  }

  /**
   * Skips providers when the caller already has both stores.
   */
  public static UserEntityAccountRepository newUserEntityAccountRepository(NetUserEntityAccountDataStore netUserEntityDataStore, DbUserEntityAccountDataStore dbUserEntityDataStore) {
    return new UserEntityAccountRepository(netUserEntityDataStore, dbUserEntityDataStore);
  }
}
