/*
 * Dagger factory for DbDropboxEntityUrlTokenDataStore. get() and provideInstance fetch a
 * BriteDatabase from the stored provider and construct a fresh store on each call, without holding
 * an instance. create stores the provider for later use, and newDbDropboxEntityUrlTokenDataStore
 * constructs a store straight from an already obtained database.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDropboxEntityUrlTokenDataStore_Factory implements Factory<DbDropboxEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbDropboxEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbDropboxEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbDropboxEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbDropboxEntityUrlTokenDataStore(
        briteDatabaseProvider.get()
    );
  }

  public static DbDropboxEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbDropboxEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbDropboxEntityUrlTokenDataStore newDbDropboxEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbDropboxEntityUrlTokenDataStore(briteDatabase);
  }
}
