/*
 * Provides the account's BriteDatabase to Dagger by resolving an open helper and a Scheduler from
 * providers and passing both to DatabaseAccountModule.provideBriteDatabase. Both providers are
 * asked on each get(), the helper before the scheduler, and a null result from the module raises
 * an exception with the fixed message.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DatabaseAccountModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseAccountModule module;

  /**
   * Must supply the helper that the module method takes as its named open-helper argument, since
   * that helper decides which database file gets wrapped.
   */
  private final Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider;

  /**
   * The scheduler passed to SqlBrite when wrapping the helper; the module method asks for the one
   * named scheduler.io.
   */
  private final Provider<Scheduler> schedulerProvider;

  public DatabaseAccountModule_ProvideBriteDatabaseFactory(DatabaseAccountModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.databaseOpenHelperProvider = databaseOpenHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Delegates to the static path, so this method and callers that hold only providers build the
   * database the same way.
   */
  @Override
  public BriteDatabase get() {
    return provideInstance(module, databaseOpenHelperProvider, schedulerProvider);
  }

  public static BriteDatabase provideInstance(DatabaseAccountModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    return proxyProvideBriteDatabase(module, databaseOpenHelperProvider.get(), schedulerProvider.get());
  }

  public static DatabaseAccountModule_ProvideBriteDatabaseFactory create(DatabaseAccountModule module,
      Provider<SupportSQLiteOpenHelper> databaseOpenHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DatabaseAccountModule_ProvideBriteDatabaseFactory(module, databaseOpenHelperProvider, schedulerProvider);
  }

  /**
   * Throws with the fixed message if the module returns null, so no caller receives a null
   * database.
   */
  public static BriteDatabase proxyProvideBriteDatabase(DatabaseAccountModule instance,
      SupportSQLiteOpenHelper helper, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideBriteDatabase(helper, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
