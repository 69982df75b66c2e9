/*
 * Supplies DbWorkspaceEntityAccountDataStore instances from a database provider. get resolves the
 * provider and builds a new store on every call, create wraps the provider unresolved, and
 * newDbWorkspaceEntityAccountDataStore takes a database already in hand.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbWorkspaceEntityAccountDataStore_Factory implements Factory<DbWorkspaceEntityAccountDataStore> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbWorkspaceEntityAccountDataStore_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public DbWorkspaceEntityAccountDataStore get() {
    // Nothing is cached here, so two calls give two separate stores.
    return provideInstance(briteDatabaseProvider);
  }

  public static DbWorkspaceEntityAccountDataStore provideInstance(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbWorkspaceEntityAccountDataStore(briteDatabaseProvider.get());
  }

  public static DbWorkspaceEntityAccountDataStore_Factory create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    // The provider is stored, not called; resolution happens in get.
    return new DbWorkspaceEntityAccountDataStore_Factory(briteDatabaseProvider);
  }

  public static DbWorkspaceEntityAccountDataStore newDbWorkspaceEntityAccountDataStore(
      BriteDatabase briteDatabase) {
    // Bypasses the provider when the database has already been obtained.
    return new DbWorkspaceEntityAccountDataStore(briteDatabase);
  }
}
