/*
 * Serves the url-token database filename. Each get() reads the credentials from its provider and
 * asks the module to build the filename from them.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory implements Factory<String> {
  private final DatabaseUrlTokenModule module;

  /**
   * The credentials are the only input the filename depends on.
   */
  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory(
      DatabaseUrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, urlTokenCredentialsProvider);
  }

  public static String provideInstance(DatabaseUrlTokenModule module,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    // The credentials are fetched again on every call, so the filename always reflects what that
    // provider currently returns.
    return proxyProvideUrlTokenDatabaseFilename(module, urlTokenCredentialsProvider.get());
  }

  public static DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory create(
      DatabaseUrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory(module, urlTokenCredentialsProvider);
  }

  public static String proxyProvideUrlTokenDatabaseFilename(DatabaseUrlTokenModule module,
      UrlTokenCredentials urlTokenCredentials) {
    // With the module as written, this null check cannot trip: the filename comes from string
    // concatenation, which never yields null.
    return Preconditions.checkNotNull(module.provideUrlTokenDatabaseFilename(urlTokenCredentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
