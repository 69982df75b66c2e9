/*
 * Dagger factory for DbFileEntityAccountDataStore. get() and provideInstance call the provider and
 * the constructor on each request, so every call yields a new store. create just keeps the
 * provider, and newDbFileEntityAccountDataStore builds a store directly from a given BriteDatabase
 * without a provider.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbFileEntityAccountDataStore_Factory implements Factory<DbFileEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbFileEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbFileEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbFileEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityAccountDataStore(
        briteDatabaseProvider.get()
    );
  }

  public static DbFileEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbFileEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbFileEntityAccountDataStore newDbFileEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbFileEntityAccountDataStore(briteDatabase);
  }
}
