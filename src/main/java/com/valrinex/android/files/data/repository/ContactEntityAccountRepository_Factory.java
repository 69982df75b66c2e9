/*
 * Dagger factory that builds ContactEntityAccountRepository instances from providers of the
 * network contact store and the database recent-contact store. get defers to provideInstance,
 * which takes one store from each provider at call time and passes them to the constructor, so
 * each get returns a new repository. create wraps a pair of providers in a factory, and
 * newContactEntityAccountRepository builds a repository from store instances the caller already
 * holds.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactEntityAccountRepository_Factory implements Factory<ContactEntityAccountRepository> {
  /**
   * The factory keeps providers, not stores, so nothing is resolved until get runs.
   */
  private final Provider<NetContactEntityAccountDataStore> netContactEntityDataStoreProvider;

  private final Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider;

  public ContactEntityAccountRepository_Factory(
      Provider<NetContactEntityAccountDataStore> netContactEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider) {
    this.netContactEntityDataStoreProvider = netContactEntityDataStoreProvider;
    this.dbContactRecentAccountDataStoreProvider = dbContactRecentAccountDataStoreProvider;
  }

  @Override
  public ContactEntityAccountRepository get() {
    return provideInstance(netContactEntityDataStoreProvider, dbContactRecentAccountDataStoreProvider);
  }

  public static ContactEntityAccountRepository provideInstance(
      Provider<NetContactEntityAccountDataStore> netContactEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider) {
    // Argument order matches the constructor: the network store comes first and the database store
    // second.
    return new ContactEntityAccountRepository(netContactEntityDataStoreProvider.get(), dbContactRecentAccountDataStoreProvider.get());
  }

  public static ContactEntityAccountRepository_Factory create(
      Provider<NetContactEntityAccountDataStore> netContactEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider) {
    return new ContactEntityAccountRepository_Factory(netContactEntityDataStoreProvider, dbContactRecentAccountDataStoreProvider);
  }

  /**
   * Uses no providers; both stores are passed in directly.
   */
  public static ContactEntityAccountRepository newContactEntityAccountRepository(
      NetContactEntityAccountDataStore netContactEntityDataStore,
      DbContactRecentAccountDataStore dbContactRecentAccountDataStore) {
    return new ContactEntityAccountRepository(netContactEntityDataStore, dbContactRecentAccountDataStore);
  }
}
