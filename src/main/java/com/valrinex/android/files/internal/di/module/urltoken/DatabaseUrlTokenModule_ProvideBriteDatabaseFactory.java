/*
 * Adapts the module's provideBriteDatabase method to Dagger's Factory interface. The factory holds
 * the module and the providers for the open helper and the scheduler. Each get() resolves both
 * providers and calls the module method again, and the factory keeps no instance between calls.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseUrlTokenModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseUrlTokenModule module;

  /**
   * This provider has no qualifier; the module method itself asks for the
   * "db.open_helper.url_token" helper.
   */
  private final Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DatabaseUrlTokenModule_ProvideBriteDatabaseFactory(DatabaseUrlTokenModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.databaseOpenHelperProvider = databaseOpenHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BriteDatabase get() {
    return provideInstance(module, databaseOpenHelperProvider, schedulerProvider);
  }

  public static BriteDatabase provideInstance(DatabaseUrlTokenModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    // The helper provider is resolved before the scheduler provider, because Java evaluates
    // arguments from left to right.
    return proxyProvideBriteDatabase(module, databaseOpenHelperProvider.get(), schedulerProvider.get());
  }

  public static DatabaseUrlTokenModule_ProvideBriteDatabaseFactory create(
      DatabaseUrlTokenModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DatabaseUrlTokenModule_ProvideBriteDatabaseFactory(module, databaseOpenHelperProvider, schedulerProvider);
  }

  public static BriteDatabase proxyProvideBriteDatabase(DatabaseUrlTokenModule module,
      SupportSQLiteOpenHelper helper, Scheduler scheduler) {
    // If the module method returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideBriteDatabase(helper, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
