/*
 * Serves the "db.scoped_wrapper" binding. get() pulls a BriteDatabase from the url-token provider
 * and hands it to provideScopedDatabase, which returns it unchanged. This factory therefore adds a
 * name but no instance of its own.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseUrlTokenModule_ProvideScopedDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseUrlTokenModule module;

  /**
   * Supplies the url-token BriteDatabase. Whether repeated calls return the same instance depends
   * on this provider, not on this factory.
   */
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DatabaseUrlTokenModule_ProvideScopedDatabaseFactory(DatabaseUrlTokenModule module,
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.module = module;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public BriteDatabase get() {
    return provideInstance(module, briteDatabaseProvider);
  }

  public static BriteDatabase provideInstance(DatabaseUrlTokenModule module,
      Provider<BriteDatabase> briteDatabaseProvider) {
    // The provider is read again on every get(), so the returned object follows whatever that
    // provider supplies at that moment.
    return proxyProvideScopedDatabase(module, briteDatabaseProvider.get());
  }

  public static DatabaseUrlTokenModule_ProvideScopedDatabaseFactory create(
      DatabaseUrlTokenModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    return new DatabaseUrlTokenModule_ProvideScopedDatabaseFactory(module, briteDatabaseProvider);
  }

  public static BriteDatabase proxyProvideScopedDatabase(DatabaseUrlTokenModule module,
      BriteDatabase scopedDatabase) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideScopedDatabase(scopedDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
