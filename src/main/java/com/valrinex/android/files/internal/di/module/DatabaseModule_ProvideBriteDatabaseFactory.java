/*
 * Supplies the BriteDatabase binding by resolving an open helper and a Scheduler from their
 * Providers and passing both to DatabaseModule.provideBriteDatabase. The path runs from get
 * through provideInstance to proxyProvideBriteDatabase, where a null result is rejected. The
 * Providers carry no qualifiers here, so whoever builds this factory must pass the helper and
 * scheduler the module method names.
 */
package com.valrinex.android.files.internal.di.module;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {

  private final DatabaseModule module;

  /**
   * The module expects this to be the helper bound under BINDING_NAMED_DB_OPEN_HELPER_APPLICATION.
   */
  private final Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider;

  /**
   * The module expects the scheduler bound as "scheduler.io", which it uses for query
   * notifications.
   */
  private final Provider<Scheduler> schedulerProvider;

  public DatabaseModule_ProvideBriteDatabaseFactory(DatabaseModule module,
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

  public static BriteDatabase provideInstance(DatabaseModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    // Java evaluates arguments from left to right, so the open helper is resolved before the
    // scheduler.
    return proxyProvideBriteDatabase(module, databaseOpenHelperProvider.get(), schedulerProvider.get());
  }

  public static DatabaseModule_ProvideBriteDatabaseFactory create(DatabaseModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DatabaseModule_ProvideBriteDatabaseFactory(module, databaseOpenHelperProvider, schedulerProvider);
  }

  public static BriteDatabase proxyProvideBriteDatabase(DatabaseModule instance,
      SupportSQLiteOpenHelper supportSQLiteOpenHelper, Scheduler schedulerIO) {
    // checkNotNull throws a NullPointerException with this message if the module returns a null
    // database.
    return Preconditions.checkNotNull(
        instance.provideBriteDatabase(supportSQLiteOpenHelper, schedulerIO), "Cannot return null from a non-@Nullable @Provides method");
  }
}
