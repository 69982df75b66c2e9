/*
 * Dagger factory that builds DbContactRecentAccountDataStore from a BriteDatabase provider. get()
 * and provideInstance ask the provider for a database and call the constructor on every call, so
 * this factory keeps no instance of its own. create only stores the provider, while
 * newDbContactRecentAccountDataStore skips the provider when a database is already at hand.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbContactRecentAccountDataStore_Factory implements Factory<DbContactRecentAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbContactRecentAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbContactRecentAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbContactRecentAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbContactRecentAccountDataStore(
        briteDatabaseProvider.get()
    );
  }

  public static DbContactRecentAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbContactRecentAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbContactRecentAccountDataStore newDbContactRecentAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbContactRecentAccountDataStore(briteDatabase);
  }
}
