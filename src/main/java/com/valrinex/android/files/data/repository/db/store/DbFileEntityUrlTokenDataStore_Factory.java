/*
 * Creates DbFileEntityUrlTokenDataStore instances from a Provider of BriteDatabase in the same way
 * as the node store's factory. Each get() call goes through provideInstance(), which fetches a
 * database from the provider and builds a new store. create() only wraps the provider.
 * newDbFileEntityUrlTokenDataStore() builds a store directly from a given database without any
 * provider.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbFileEntityUrlTokenDataStore_Factory implements Factory<DbFileEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbFileEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbFileEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbFileEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbFileEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbFileEntityUrlTokenDataStore newDbFileEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbFileEntityUrlTokenDataStore(briteDatabase);
  }
}
