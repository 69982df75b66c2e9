/*
 * Creates DbUrlTokenEntityUrlTokenDataStore for Dagger from a Provider of the URL-token
 * BriteDatabase. get() fetches a database and builds a new store on every call, while create and
 * newDbUrlTokenEntityUrlTokenDataStore offer the factory and direct construction as static entry
 * points.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbUrlTokenEntityUrlTokenDataStore_Factory
    implements Factory<DbUrlTokenEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbUrlTokenEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbUrlTokenEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbUrlTokenEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    // No scoping happens here, so keeping a single store per UrlTokenScope depends on how this
    // factory is used.
    return new DbUrlTokenEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbUrlTokenEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbUrlTokenEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbUrlTokenEntityUrlTokenDataStore newDbUrlTokenEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbUrlTokenEntityUrlTokenDataStore(briteDatabase);
  }
}
