/*
 * Supplies DbUserEntityUrlTokenDataStore instances from a single database provider. get resolves
 * the provider on each call, create defers resolution, and newDbUserEntityUrlTokenDataStore skips
 * the provider entirely.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbUserEntityUrlTokenDataStore_Factory implements Factory<DbUserEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbUserEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbUserEntityUrlTokenDataStore get() {
    // Each call resolves the provider and builds a new store.
    return provideInstance(briteDatabaseProvider);
  }

  public static DbUserEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbUserEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbUserEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    // Wraps the provider without calling it.
    return new DbUserEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbUserEntityUrlTokenDataStore newDbUserEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    // For a caller that already has the database in hand.
    return new DbUserEntityUrlTokenDataStore(briteDatabase);
  }
}
