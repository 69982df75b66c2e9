/*
 * Builds DbTransferEntityDataStore for Dagger by taking a BriteDatabase from the held Provider on
 * every get() call; the static helpers create the factory itself or construct a store directly
 * from a database that is already available.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbTransferEntityDataStore_Factory implements Factory<DbTransferEntityDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbTransferEntityDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbTransferEntityDataStore get() {
    // The provider is asked again on each call, so whether repeated get() calls share one database
    // depends on how that provider is scoped.
    return provideInstance(briteDatabaseProvider);
  }

  public static DbTransferEntityDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbTransferEntityDataStore(briteDatabaseProvider.get());
  }

  public static DbTransferEntityDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbTransferEntityDataStore_Factory(briteDatabaseProvider);
  }

  public static DbTransferEntityDataStore newDbTransferEntityDataStore(BriteDatabase briteDatabase) {
    return new DbTransferEntityDataStore(briteDatabase);
  }
}
