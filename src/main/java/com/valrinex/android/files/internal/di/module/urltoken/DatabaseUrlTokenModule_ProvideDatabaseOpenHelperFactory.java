/*
 * Adapts the module's open-helper method to Dagger's Factory interface. The factory keeps the
 * module plus providers for the context, the database filename, the credentials and the
 * application's main BriteDatabase. get() resolves all four and passes them to
 * provideDatabaseOpenHelper. Because nothing is cached here, every call builds a new helper.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final DatabaseUrlTokenModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the filename that was built from the credentials. Since the filename is a separate
   * binding, it and the credentials are read through two different providers.
   */
  private final Provider<String> databaseNameProvider;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  /**
   * The main database must be obtainable before this helper can be built, because the helper's
   * callback receives it when the helper is constructed.
   */
  private final Provider<BriteDatabase> mainBriteDatabaseProvider;

  public DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory(DatabaseUrlTokenModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<BriteDatabase> mainBriteDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
    this.mainBriteDatabaseProvider = mainBriteDatabaseProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    return provideInstance(module, contextProvider, databaseNameProvider, urlTokenCredentialsProvider, mainBriteDatabaseProvider);
  }

  public static SupportSQLiteOpenHelper provideInstance(DatabaseUrlTokenModule module,
      Provider<Context> contextProvider, Provider<String> databaseNameProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<BriteDatabase> mainBriteDatabaseProvider) {
    // Providers are resolved in argument order: context, filename, credentials, then the main
    // database. If any of them fails, the helper is never built.
    return proxyProvideDatabaseOpenHelper(module, contextProvider.get(), databaseNameProvider.get(), urlTokenCredentialsProvider.get(), mainBriteDatabaseProvider.get());
  }

  public static DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory create(
      DatabaseUrlTokenModule module, Provider<Context> contextProvider,
      Provider<String> databaseNameProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<BriteDatabase> mainBriteDatabaseProvider) {
    return new DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory(module, contextProvider, databaseNameProvider, urlTokenCredentialsProvider, mainBriteDatabaseProvider);
  }

  public static SupportSQLiteOpenHelper proxyProvideDatabaseOpenHelper(
      DatabaseUrlTokenModule module, Context context, String dbFilename,
      UrlTokenCredentials credentials, BriteDatabase mainDatabase) {
    // A null helper from the module fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(module.provideDatabaseOpenHelper(context, dbFilename, credentials, mainDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
