/*
 * Builds DbFileEntityDataStore instances for Dagger from a Provider of BriteDatabase. get() goes
 * through provideInstance(), which asks the provider for a database on every call and constructs a
 * new store each time. create() only wraps a provider. newDbFileEntityDataStore() skips the
 * provider and uses the database passed in.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbFileEntityDataStore_Factory implements Factory<DbFileEntityDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbFileEntityDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbFileEntityDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbFileEntityDataStore provideInstance(Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityDataStore(briteDatabaseProvider.get());
  }

  public static DbFileEntityDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityDataStore_Factory(briteDatabaseProvider);
  }

  public static DbFileEntityDataStore newDbFileEntityDataStore(
      BriteDatabase briteDatabase) {
    return new DbFileEntityDataStore(briteDatabase);
  }
}
