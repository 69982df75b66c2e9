/*
 * Dagger factory for DbDropboxEntityAccountDataStore backed by a BriteDatabase provider. get()
 * delegates to provideInstance, which pulls a database from the provider and constructs a new
 * store on every call. create only wraps the provider, and newDbDropboxEntityAccountDataStore
 * builds a store directly from a database without consulting any provider.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDropboxEntityAccountDataStore_Factory implements Factory<DbDropboxEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbDropboxEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbDropboxEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbDropboxEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbDropboxEntityAccountDataStore(
        briteDatabaseProvider.get()
    );
  }

  public static DbDropboxEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbDropboxEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbDropboxEntityAccountDataStore newDbDropboxEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbDropboxEntityAccountDataStore(briteDatabase);
  }
}
