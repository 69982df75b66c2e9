/*
 * Supplies WorkspaceEntityAccountRepository to Dagger from three providers: the database workspace
 * store, the network workspace store and AccountPreferencesManager. get() hands all three to
 * provideInstance, which resolves each once and calls the repository constructor with the database
 * store first, matching the constructor's parameter order. create builds the factory from
 * providers, and newWorkspaceEntityAccountRepository constructs the repository directly from ready
 * objects.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceEntityAccountRepository_Factory implements Factory<WorkspaceEntityAccountRepository> {
  private final Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider;

  private final Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityDataStoreProvider;

  /**
   * Supplies the preferences manager whose stored timestamp the repository uses to decide whether
   * its cached workspace list is fresh.
   */
  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  /**
   * The providers are kept unresolved; nothing is built until get().
   */
  public WorkspaceEntityAccountRepository_Factory(
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityDataStoreProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider) {
    this.dbWorkspaceEntityDataStoreProvider = dbWorkspaceEntityDataStoreProvider;
    this.netWorkspaceEntityDataStoreProvider = netWorkspaceEntityDataStoreProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
  }

  @Override
  public WorkspaceEntityAccountRepository get() {
    return provideInstance(
        dbWorkspaceEntityDataStoreProvider,
        netWorkspaceEntityDataStoreProvider,
        accountPreferencesManagerProvider);
  }

  /**
   * Resolves the providers in database, network, preferences order on every call, so each call
   * builds a new repository.
   */
  public static WorkspaceEntityAccountRepository provideInstance(
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityDataStoreProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider) {
    return new WorkspaceEntityAccountRepository(
        dbWorkspaceEntityDataStoreProvider.get(),
        netWorkspaceEntityDataStoreProvider.get(),
        accountPreferencesManagerProvider.get());
  }

  public static WorkspaceEntityAccountRepository_Factory create(
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityDataStoreProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider) {
    return new WorkspaceEntityAccountRepository_Factory(
        dbWorkspaceEntityDataStoreProvider,
        netWorkspaceEntityDataStoreProvider,
        accountPreferencesManagerProvider);
  }

  /**
   * For callers holding all three objects; the argument order must match, with the database store
   * first.
   */
  public static WorkspaceEntityAccountRepository newWorkspaceEntityAccountRepository(
      DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore,
      NetWorkspaceEntityAccountDataStore netWorkspaceEntityDataStore,
      AccountPreferencesManager accountPreferencesManager) {
    return new WorkspaceEntityAccountRepository(
        dbWorkspaceEntityDataStore, netWorkspaceEntityDataStore, accountPreferencesManager);
  }
}
