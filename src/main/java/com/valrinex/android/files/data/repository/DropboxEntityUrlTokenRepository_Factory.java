/*
 * Builds DropboxEntityUrlTokenRepository objects from four Providers that match its constructor
 * parameters. get() calls the static provideInstance, which pulls a value from every provider and
 * hands them to the constructor in the order net, database dropbox, database workspace,
 * preferences. create() just captures the providers, deferring all lookups to get().
 * newDropboxEntityUrlTokenRepository takes already-built stores and calls the constructor
 * directly.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropboxEntityUrlTokenRepository_Factory implements Factory<DropboxEntityUrlTokenRepository> {
  /**
   * Holding Providers means every get() asks for the stores again; whether that produces new store
   * objects depends on each binding.
   */
  private final Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityDataStoreProvider;

  private final Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityDataStoreProvider;

  private final Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider;

  private final Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  /**
   * The argument order must track the repository constructor; changing one side needs the same
   * change in the static methods too.
   */
  public DropboxEntityUrlTokenRepository_Factory(Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    this.netDropboxEntityDataStoreProvider = netDropboxEntityDataStoreProvider;
    this.dbDropboxEntityDataStoreProvider = dbDropboxEntityDataStoreProvider;
    this.dbWorkspaceEntityDataStoreProvider = dbWorkspaceEntityDataStoreProvider;
    this.preferencesDropboxEntityDataStoreProvider = preferencesDropboxEntityDataStoreProvider;
  }

  @Override
  public DropboxEntityUrlTokenRepository get() {
    return provideInstance(netDropboxEntityDataStoreProvider, dbDropboxEntityDataStoreProvider, dbWorkspaceEntityDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
  }

  /**
   * Static, so it can be called without a factory instance; the four provider get() calls run left
   * to right before construction.
   */
  public static DropboxEntityUrlTokenRepository provideInstance(Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    return new DropboxEntityUrlTokenRepository(netDropboxEntityDataStoreProvider.get(), dbDropboxEntityDataStoreProvider.get(), dbWorkspaceEntityDataStoreProvider.get(), preferencesDropboxEntityDataStoreProvider.get());
  }

  /**
   * Creates a factory that holds the providers without querying any of them.
   */
  public static DropboxEntityUrlTokenRepository_Factory create(Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityDataStoreProvider, Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityDataStoreProvider, Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider, Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider) {
    return new DropboxEntityUrlTokenRepository_Factory(netDropboxEntityDataStoreProvider, dbDropboxEntityDataStoreProvider, dbWorkspaceEntityDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
  }

  /**
   * Skips the providers and forwards the given stores straight to the constructor.
   */
  public static DropboxEntityUrlTokenRepository newDropboxEntityUrlTokenRepository(NetDropboxEntityUrlTokenDataStore netDropboxEntityDataStore, DbDropboxEntityUrlTokenDataStore dbDropboxEntityDataStore, DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore, PreferencesDropboxEntityDataStore preferencesDropboxEntityDataStore) {
    return new DropboxEntityUrlTokenRepository(netDropboxEntityDataStore, dbDropboxEntityDataStore, dbWorkspaceEntityDataStore, preferencesDropboxEntityDataStore);
  }
}
