/*
 * Dagger factory for DbPackageEntityUrlTokenDataStore. get() routes through provideInstance, which
 * fetches a BriteDatabase from the provider and constructs a new store on each call, so any
 * single-instance-per-scope behaviour must come from outside this class. create() wraps a
 * provider, and newDbPackageEntityUrlTokenDataStore() constructs a store directly from an already
 * obtained database.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbPackageEntityUrlTokenDataStore_Factory
    implements Factory<DbPackageEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbPackageEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbPackageEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbPackageEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbPackageEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbPackageEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbPackageEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbPackageEntityUrlTokenDataStore newDbPackageEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbPackageEntityUrlTokenDataStore(briteDatabase);
  }
}
