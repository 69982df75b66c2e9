/*
 * Supplies DbUrlTokenCredentialsEntityDataStore to Dagger: get() asks the held Provider for a
 * BriteDatabase on every call and constructs a new store with it, and the static methods build
 * either the factory or a store from an existing database.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbUrlTokenCredentialsEntityDataStore_Factory
    implements Factory<DbUrlTokenCredentialsEntityDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbUrlTokenCredentialsEntityDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbUrlTokenCredentialsEntityDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbUrlTokenCredentialsEntityDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    // Each call constructs a separate store, so sharing one instance depends on whoever holds this
    // factory.
    return new DbUrlTokenCredentialsEntityDataStore(briteDatabaseProvider.get());
  }

  public static DbUrlTokenCredentialsEntityDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbUrlTokenCredentialsEntityDataStore_Factory(briteDatabaseProvider);
  }

  public static DbUrlTokenCredentialsEntityDataStore newDbUrlTokenCredentialsEntityDataStore(
      BriteDatabase briteDatabase) {
    return new DbUrlTokenCredentialsEntityDataStore(briteDatabase);
  }
}
