/*
 * Re-exposes an existing BriteDatabase to Dagger: the instance from the provider passes through
 * DatabaseAccountModule.provideScopedDatabase, which returns it unchanged. No database is opened
 * here, so the result on each get() is whatever instance the supplied provider yields.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseAccountModule_ProvideScopedDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseAccountModule module;

  /**
   * Must yield the account database the module method expects under its named parameter; this
   * factory only forwards it.
   */
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DatabaseAccountModule_ProvideScopedDatabaseFactory(DatabaseAccountModule module,
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.module = module;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public BriteDatabase get() {
    return provideInstance(module, briteDatabaseProvider);
  }

  public static BriteDatabase provideInstance(DatabaseAccountModule module,
      Provider<BriteDatabase> briteDatabaseProvider) {
    return proxyProvideScopedDatabase(module, briteDatabaseProvider.get());
  }

  public static DatabaseAccountModule_ProvideScopedDatabaseFactory create(
      DatabaseAccountModule module, Provider<BriteDatabase> briteDatabaseProvider) {
    return new DatabaseAccountModule_ProvideScopedDatabaseFactory(module, briteDatabaseProvider);
  }

  /**
   * The null check still applies even though the module only returns its argument, so a null from
   * the provider becomes an exception here.
   */
  public static BriteDatabase proxyProvideScopedDatabase(DatabaseAccountModule instance,
      BriteDatabase accountDatabase) {
    return Preconditions.checkNotNull(instance.provideScopedDatabase(accountDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
