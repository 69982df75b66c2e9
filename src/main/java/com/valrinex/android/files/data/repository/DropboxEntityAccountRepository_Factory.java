/*
 * Builds DropboxEntityAccountRepository objects from four Providers, one for each constructor
 * parameter. get() delegates to the static provideInstance, which calls get() on every provider at
 * that moment and passes the results to the constructor in the order net, database dropbox,
 * database workspace, preferences. create() only stores the providers, so nothing is resolved
 * until get() runs. newDropboxEntityAccountRepository skips providers entirely, for callers that
 * already hold the four stores.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropboxEntityAccountRepository_Factory implements Factory<DropboxEntityAccountRepository> {
  /**
   * Providers are kept instead of their values, so each get() resolves the stores again; whether
   * that yields new store objects depends on how each store is bound.
   */
  private final Provider<NetDropboxEntityAccountDataStore> netDropboxEntityDataStoreProvider;

  private final Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityDataStoreProvider;

  private final Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider;

  private final Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  /**
   * The parameter order mirrors the repository constructor; reordering that constructor needs the
   * same change here and in all three static methods.
   */
  public DropboxEntityAccountRepository_Factory(Provider<NetDropboxEntityAccountDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    this.netDropboxEntityDataStoreProvider = netDropboxEntityDataStoreProvider;
    this.dbDropboxEntityDataStoreProvider = dbDropboxEntityDataStoreProvider;
    this.dbWorkspaceEntityDataStoreProvider = dbWorkspaceEntityDataStoreProvider;
    this.preferencesDropboxEntityDataStoreProvider = preferencesDropboxEntityDataStoreProvider;
  }

  @Override
  public DropboxEntityAccountRepository get() {
    return provideInstance(netDropboxEntityDataStoreProvider, dbDropboxEntityDataStoreProvider, dbWorkspaceEntityDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
  }

  /**
   * Static, so it can run without a factory instance; Java evaluates the four provider get() calls
   * left to right before the constructor runs.
   */
  public static DropboxEntityAccountRepository provideInstance(Provider<NetDropboxEntityAccountDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    return new DropboxEntityAccountRepository(netDropboxEntityDataStoreProvider.get(), dbDropboxEntityDataStoreProvider.get(), dbWorkspaceEntityDataStoreProvider.get(), preferencesDropboxEntityDataStoreProvider.get());
  }

  /**
   * Only wraps the providers; no provider is queried until get() is called on the returned
   * factory.
   */
  public static DropboxEntityAccountRepository_Factory create(Provider<NetDropboxEntityAccountDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    return new DropboxEntityAccountRepository_Factory(netDropboxEntityDataStoreProvider, dbDropboxEntityDataStoreProvider, dbWorkspaceEntityDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
  }

  /**
   * Takes ready stores rather than providers and calls the constructor directly, with no lookup.
   */
  public static DropboxEntityAccountRepository newDropboxEntityAccountRepository(NetDropboxEntityAccountDataStore netDropboxEntityDataStore, DbDropboxEntityAccountDataStore dbDropboxEntityDataStore, DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore, PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore) {
    return new DropboxEntityAccountRepository(netDropboxEntityDataStore, dbDropboxEntityDataStore, dbWorkspaceEntityDataStore, preferencesDropboxEntityDataStore);
  }
}
