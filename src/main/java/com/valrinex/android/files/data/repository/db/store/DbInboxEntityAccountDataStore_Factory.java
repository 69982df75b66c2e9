/*
 * Builds DbInboxEntityAccountDataStore instances for Dagger from a Provider of the database. Each
 * get() asks the provider for a database and constructs a new store around it. Static create wraps
 * a provider. newDbInboxEntityAccountDataStore takes a ready database and skips the provider
 * entirely.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbInboxEntityAccountDataStore_Factory implements Factory<DbInboxEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbInboxEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  /**
   * Nothing is cached here: every call goes through provideInstance and returns a fresh store.
   */
  @Override
  public DbInboxEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbInboxEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbInboxEntityAccountDataStore(briteDatabaseProvider.get());
  }

  public static DbInboxEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbInboxEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbInboxEntityAccountDataStore newDbInboxEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbInboxEntityAccountDataStore(briteDatabase);
  }
}
