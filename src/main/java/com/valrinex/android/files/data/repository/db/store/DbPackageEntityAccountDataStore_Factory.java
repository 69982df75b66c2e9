/*
 * Dagger factory for DbPackageEntityAccountDataStore. get() calls provideInstance, which takes a
 * BriteDatabase from the provider and constructs a new store on every call, since nothing is
 * cached here. create() turns a provider into a factory, and newDbPackageEntityAccountDataStore()
 * builds a store straight from a database the caller already holds, bypassing the provider.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbPackageEntityAccountDataStore_Factory
    implements Factory<DbPackageEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbPackageEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbPackageEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbPackageEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbPackageEntityAccountDataStore(briteDatabaseProvider.get());
  }

  public static DbPackageEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbPackageEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbPackageEntityAccountDataStore newDbPackageEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbPackageEntityAccountDataStore(briteDatabase);
  }
}
