/*
 * Implements Dagger's Factory for the registration workspace repository. It holds a Provider for
 * the network data store and builds the repository from whatever that Provider yields. The static
 * helpers let callers build an instance either from a Provider or directly from a store, without
 * holding a factory.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceEntityRegistrationRepository_Factory implements Factory<WorkspaceEntityRegistrationRepository> {
  private final Provider<NetWorkspaceEntityRegistrationDataStore> netWorkspaceEntityDataStoreProvider;

  public WorkspaceEntityRegistrationRepository_Factory(
      Provider<NetWorkspaceEntityRegistrationDataStore> netWorkspaceEntityDataStoreProvider) {
    this.netWorkspaceEntityDataStoreProvider = netWorkspaceEntityDataStoreProvider;
  }

  @Override
  public WorkspaceEntityRegistrationRepository get() {
    // Each call reads the Provider again and builds a new repository, so this factory itself keeps
    // no instance between calls.
    return provideInstance(netWorkspaceEntityDataStoreProvider);
  }

  public static WorkspaceEntityRegistrationRepository provideInstance(
      Provider<NetWorkspaceEntityRegistrationDataStore> netWorkspaceEntityDataStoreProvider) {
    // The store is pulled from the Provider only at this point, so resolving the store is deferred
    // until a repository is actually requested.
    return new WorkspaceEntityRegistrationRepository(netWorkspaceEntityDataStoreProvider.get());
  }

  public static WorkspaceEntityRegistrationRepository_Factory create(
      Provider<NetWorkspaceEntityRegistrationDataStore> netWorkspaceEntityDataStoreProvider) {
    return new WorkspaceEntityRegistrationRepository_Factory(netWorkspaceEntityDataStoreProvider);
  }

  /**
   * Skips the Provider and passes an existing store straight to the constructor.
   */
  public static WorkspaceEntityRegistrationRepository newWorkspaceEntityRegistrationRepository(
      NetWorkspaceEntityRegistrationDataStore netWorkspaceEntityDataStore) {
    return new WorkspaceEntityRegistrationRepository(netWorkspaceEntityDataStore);
  }
}
