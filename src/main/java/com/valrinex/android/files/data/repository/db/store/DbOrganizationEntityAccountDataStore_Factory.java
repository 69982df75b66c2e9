/*
 * Dagger factory that builds DbOrganizationEntityAccountDataStore objects from a BriteDatabase
 * provider. get() delegates to provideInstance, which asks the provider for a database on every
 * call and constructs a new store, so this factory caches nothing and any reuse of one instance
 * has to come from scoping around it. create() wraps a provider in a factory, and
 * newDbOrganizationEntityAccountDataStore() skips the provider when a database is already at hand.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOrganizationEntityAccountDataStore_Factory
    implements Factory<DbOrganizationEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbOrganizationEntityAccountDataStore_Factory(
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbOrganizationEntityAccountDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbOrganizationEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbOrganizationEntityAccountDataStore(briteDatabaseProvider.get());
  }

  public static DbOrganizationEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbOrganizationEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbOrganizationEntityAccountDataStore newDbOrganizationEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    return new DbOrganizationEntityAccountDataStore(briteDatabase);
  }
}
