/*
 * Builds DbNodeEntityAccountDataStore instances for Dagger from a Provider of the database. Each
 * get() pulls a database from the provider and constructs a new store. Static create wraps a
 * provider. newDbNodeEntityAccountDataStore takes a ready database without any provider.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbNodeEntityAccountDataStore_Factory implements Factory<DbNodeEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbNodeEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  /**
   * Nothing is cached here: each call delegates to provideInstance and returns a fresh store.
   */
  @Override
  public DbNodeEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbNodeEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbNodeEntityAccountDataStore(briteDatabaseProvider.get());
  }

  public static DbNodeEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbNodeEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbNodeEntityAccountDataStore newDbNodeEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbNodeEntityAccountDataStore(briteDatabase);
  }
}
