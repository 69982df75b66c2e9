/*
 * Dagger factory for DbOrganizationEntityUrlTokenDataStore. Each get() goes through
 * provideInstance, which pulls a BriteDatabase from the provider and constructs a fresh store; the
 * factory itself caches nothing, so holding one instance per UrlTokenScope depends on what wraps
 * it. create() builds the factory from a provider, while
 * newDbOrganizationEntityUrlTokenDataStore() constructs a store directly from a database already
 * obtained.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOrganizationEntityUrlTokenDataStore_Factory
    implements Factory<DbOrganizationEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbOrganizationEntityUrlTokenDataStore_Factory(
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbOrganizationEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbOrganizationEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbOrganizationEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbOrganizationEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbOrganizationEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbOrganizationEntityUrlTokenDataStore newDbOrganizationEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbOrganizationEntityUrlTokenDataStore(briteDatabase);
  }
}
