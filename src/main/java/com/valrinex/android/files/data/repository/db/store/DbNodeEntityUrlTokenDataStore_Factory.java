/*
 * Builds DbNodeEntityUrlTokenDataStore instances for Dagger from a Provider of the database. Each
 * get() pulls a database from the provider and wraps it in a new store. Static create wraps a
 * provider. newDbNodeEntityUrlTokenDataStore takes a ready database directly.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbNodeEntityUrlTokenDataStore_Factory implements Factory<DbNodeEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbNodeEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  /**
   * Nothing is cached here: each call delegates to provideInstance and returns a new store.
   */
  @Override
  public DbNodeEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbNodeEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbNodeEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbNodeEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbNodeEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbNodeEntityUrlTokenDataStore newDbNodeEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbNodeEntityUrlTokenDataStore(briteDatabase);
  }
}
