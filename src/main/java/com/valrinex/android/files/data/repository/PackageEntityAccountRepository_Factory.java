/*
 * Dagger Factory that builds PackageEntityAccountRepository from five providers, one per
 * constructor argument. get() and the static provideInstance resolve each provider in constructor
 * order and construct a new repository on every call. create only wraps the providers without
 * resolving them. newPackageEntityAccountRepository takes stores that are already built and skips
 * providers entirely.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the providers and resolves none of them until get() is called.
 */
public final class PackageEntityAccountRepository_Factory
    implements Factory<PackageEntityAccountRepository> {
  /**
   * One provider per repository constructor argument, held in the constructor's parameter order.
   */
  private final Provider<DbPackageEntityAccountDataStore> dbPackageEntityDataStoreProvider;

  private final Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider;

  private final Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider;

  private final Provider<NetPackageEntityAccountDataStore> netPackageEntityDataStoreProvider;

  private final Provider<DbWorkspaceEntityAccountDataStore>
      dbWorkspaceEntityAccountDataStoreProvider;

  /**
   * Only stores the providers; the static create method does the same thing.
   */
  public PackageEntityAccountRepository_Factory(
      Provider<DbPackageEntityAccountDataStore> dbPackageEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider,
      Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider,
      Provider<NetPackageEntityAccountDataStore> netPackageEntityDataStoreProvider,
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityAccountDataStoreProvider) {
    this.dbPackageEntityDataStoreProvider = dbPackageEntityDataStoreProvider;
    this.dbContactRecentAccountDataStoreProvider = dbContactRecentAccountDataStoreProvider;
    this.dbInboxEntityAccountDataStoreProvider = dbInboxEntityAccountDataStoreProvider;
    this.netPackageEntityDataStoreProvider = netPackageEntityDataStoreProvider;
    this.dbWorkspaceEntityAccountDataStoreProvider = dbWorkspaceEntityAccountDataStoreProvider;
  }

  /**
   * Each call resolves every provider again and returns a new repository.
   */
  @Override
  public PackageEntityAccountRepository get() {
    return provideInstance(
        dbPackageEntityDataStoreProvider,
        dbContactRecentAccountDataStoreProvider,
        dbInboxEntityAccountDataStoreProvider,
        netPackageEntityDataStoreProvider,
        dbWorkspaceEntityAccountDataStoreProvider);
  }

  public static PackageEntityAccountRepository provideInstance(
      Provider<DbPackageEntityAccountDataStore> dbPackageEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider,
      Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider,
      Provider<NetPackageEntityAccountDataStore> netPackageEntityDataStoreProvider,
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityAccountDataStoreProvider) {
    // The Provider.get() results are passed in the repository constructor's parameter order. All
    // five store types differ, so a reordering on either side would fail to compile rather than
    // pass the wrong store.
    return new PackageEntityAccountRepository(
        dbPackageEntityDataStoreProvider.get(),
        dbContactRecentAccountDataStoreProvider.get(),
        dbInboxEntityAccountDataStoreProvider.get(),
        netPackageEntityDataStoreProvider.get(),
        dbWorkspaceEntityAccountDataStoreProvider.get());
  }

  /**
   * Builds the factory without calling any provider.
   */
  public static PackageEntityAccountRepository_Factory create(
      Provider<DbPackageEntityAccountDataStore> dbPackageEntityDataStoreProvider,
      Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider,
      Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider,
      Provider<NetPackageEntityAccountDataStore> netPackageEntityDataStoreProvider,
      Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityAccountDataStoreProvider) {
    return new PackageEntityAccountRepository_Factory(
        dbPackageEntityDataStoreProvider,
        dbContactRecentAccountDataStoreProvider,
        dbInboxEntityAccountDataStoreProvider,
        netPackageEntityDataStoreProvider,
        dbWorkspaceEntityAccountDataStoreProvider);
  }

  /**
   * Passes the given stores straight to the repository constructor, with no provider lookup.
   */
  public static PackageEntityAccountRepository newPackageEntityAccountRepository(
      DbPackageEntityAccountDataStore dbPackageEntityDataStore,
      DbContactRecentAccountDataStore dbContactRecentAccountDataStore,
      DbInboxEntityAccountDataStore dbInboxEntityAccountDataStore,
      NetPackageEntityAccountDataStore netPackageEntityDataStore,
      DbWorkspaceEntityAccountDataStore dbWorkspaceEntityAccountDataStore) {
    return new PackageEntityAccountRepository(
        dbPackageEntityDataStore,
        dbContactRecentAccountDataStore,
        dbInboxEntityAccountDataStore,
        netPackageEntityDataStore,
        dbWorkspaceEntityAccountDataStore);
  }
}
