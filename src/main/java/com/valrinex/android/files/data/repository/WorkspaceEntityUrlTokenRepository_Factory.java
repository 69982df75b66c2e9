/*
 * Implements Dagger's Factory for the URL-token workspace repository. It holds Providers for the
 * database store and the network store. get() and provideInstance resolve both Providers and pass
 * them to the constructor in the order database first, then network. The static create and
 * direct-construction helpers give callers the same two ways to build an instance without keeping
 * a factory.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceEntityUrlTokenRepository_Factory implements Factory<WorkspaceEntityUrlTokenRepository> {
  /**
   * Resolved first in provideInstance, to match the constructor's first parameter.
   */
  private final Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider;

  /**
   * Resolved second, to match the constructor's second parameter.
   */
  private final Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityDataStoreProvider;

  public WorkspaceEntityUrlTokenRepository_Factory(
      Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityDataStoreProvider) {
    this.dbWorkspaceEntityDataStoreProvider = dbWorkspaceEntityDataStoreProvider;
    this.netWorkspaceEntityDataStoreProvider = netWorkspaceEntityDataStoreProvider;
  }

  @Override
  public WorkspaceEntityUrlTokenRepository get() {
    // Each call reads both Providers again and constructs a new repository, so this factory holds
    // no instance of its own.
    return provideInstance(dbWorkspaceEntityDataStoreProvider, netWorkspaceEntityDataStoreProvider);
  }

  public static WorkspaceEntityUrlTokenRepository provideInstance(
      Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityDataStoreProvider) {
    // The argument order must follow the constructor signature, database store before network
    // store. Both parameters are different types, so swapping them would not compile.
    return new WorkspaceEntityUrlTokenRepository(dbWorkspaceEntityDataStoreProvider.get(), netWorkspaceEntityDataStoreProvider.get());
  }

  public static WorkspaceEntityUrlTokenRepository_Factory create(
      Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityDataStoreProvider,
      Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityDataStoreProvider) {
    // Only stores the Providers. Nothing is resolved until get() or provideInstance runs.
    return new WorkspaceEntityUrlTokenRepository_Factory(dbWorkspaceEntityDataStoreProvider, netWorkspaceEntityDataStoreProvider);
  }

  public static WorkspaceEntityUrlTokenRepository newWorkspaceEntityUrlTokenRepository(
      DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore,
      NetWorkspaceEntityUrlTokenDataStore netWorkspaceEntityDataStore) {
    // Builds from already-resolved stores, bypassing the Providers.
    return new WorkspaceEntityUrlTokenRepository(dbWorkspaceEntityDataStore, netWorkspaceEntityDataStore);
  }
}
