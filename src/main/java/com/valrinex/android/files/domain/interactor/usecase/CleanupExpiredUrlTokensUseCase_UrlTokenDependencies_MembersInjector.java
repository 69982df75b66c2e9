/*
 * Sets the single injected field of CleanupExpiredUrlTokensUseCase.UrlTokenDependencies, the
 * URL-token database name, from a Dagger provider. injectMembers resolves the provider on each
 * call and passes the value to the static injectDatabaseName, which writes the package-visible
 * field directly.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector implements MembersInjector<CleanupExpiredUrlTokensUseCase.UrlTokenDependencies> {
  private final Provider<String> databaseNameProvider;

  public CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector(
      Provider<String> databaseNameProvider) {
    this.databaseNameProvider = databaseNameProvider;
  }

  public static MembersInjector<CleanupExpiredUrlTokensUseCase.UrlTokenDependencies> create(
      Provider<String> databaseNameProvider) {
    return new CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector(databaseNameProvider);
  }

  @Override
  public void injectMembers(CleanupExpiredUrlTokensUseCase.UrlTokenDependencies instance) {
    injectDatabaseName(instance, databaseNameProvider.get());
  }

  public static void injectDatabaseName(
      CleanupExpiredUrlTokensUseCase.UrlTokenDependencies instance, String databaseName) {
    // Until this runs, databaseName is null, and the cleanup use case would pass null to
    // deleteDatabase.
    instance.databaseName = databaseName;
  }
}
