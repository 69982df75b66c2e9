/*
 * Dagger Factory that builds a DbWorkspaceEntityUrlTokenDataStore from a BriteDatabase provider.
 * get() delegates to provideInstance, which calls the provider again and constructs a new store on
 * each call, so the factory itself caches nothing. create wraps a provider in a factory, and
 * newDbWorkspaceEntityUrlTokenDataStore builds a store directly from a database already in hand.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbWorkspaceEntityUrlTokenDataStore_Factory
    implements Factory<DbWorkspaceEntityUrlTokenDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbWorkspaceEntityUrlTokenDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbWorkspaceEntityUrlTokenDataStore get() {
    return provideInstance(briteDatabaseProvider);
  }

  public static DbWorkspaceEntityUrlTokenDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbWorkspaceEntityUrlTokenDataStore(briteDatabaseProvider.get());
  }

  public static DbWorkspaceEntityUrlTokenDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbWorkspaceEntityUrlTokenDataStore_Factory(briteDatabaseProvider);
  }

  public static DbWorkspaceEntityUrlTokenDataStore newDbWorkspaceEntityUrlTokenDataStore(
      BriteDatabase briteDatabase) {
    return new DbWorkspaceEntityUrlTokenDataStore(briteDatabase);
  }
}
