/*
 * Supplies a SupportSQLiteOpenHelper by handing a Context and a database filename to
 * DatabaseModule.provideDatabaseOpenHelper. Each get() goes through provideInstance, which reads
 * both providers at that moment, then through the proxy helper, which calls the module and rejects
 * a null result. The factory keeps nothing between calls, so every get() asks the module for a new
 * helper.
 */
package com.valrinex.android.files.internal.di.module;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the filename string that becomes the second argument of the module method.
   */
  private final Provider<String> dbAppFilenameProvider;

  public DatabaseModule_ProvideDatabaseOpenHelperFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<String> dbAppFilenameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbAppFilenameProvider = dbAppFilenameProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    return provideInstance(module, contextProvider, dbAppFilenameProvider);
  }

  public static SupportSQLiteOpenHelper provideInstance(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<String> dbAppFilenameProvider) {
    // Both providers are read on every call, the context first and then the filename, so any work
    // they do repeats for each helper requested.
    return proxyProvideDatabaseOpenHelper(
        module, contextProvider.get(), dbAppFilenameProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseOpenHelperFactory create(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<String> dbAppFilenameProvider) {
    return new DatabaseModule_ProvideDatabaseOpenHelperFactory(
        module, contextProvider, dbAppFilenameProvider);
  }

  public static SupportSQLiteOpenHelper proxyProvideDatabaseOpenHelper(
      DatabaseModule instance, Context context, String dbAppFilename) {
    // A null helper from the module turns into a NullPointerException carrying this message, so no
    // caller ever receives null.
    return Preconditions.checkNotNull(
        instance.provideDatabaseOpenHelper(context, dbAppFilename),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
