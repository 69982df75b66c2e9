/*
 * Lets the dependency injector set the single use-case field of UrlTokenCleanupJob. create and the
 * constructor keep the provider, and injectMembers pulls one value from it and writes it through
 * the static setter.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected field of UrlTokenCleanupJob from a provider.
 */
public final class UrlTokenCleanupJob_MembersInjector implements MembersInjector<UrlTokenCleanupJob> {
  /**
   * The provider itself is held rather than a value, so the value is fetched again on each
   * injection.
   */
  private final Provider<CleanupExpiredUrlTokensUseCase> cleanupExpiredUrlTokensUseCaseProvider;

  public UrlTokenCleanupJob_MembersInjector(
      Provider<CleanupExpiredUrlTokensUseCase> cleanupExpiredUrlTokensUseCaseProvider) {
    this.cleanupExpiredUrlTokensUseCaseProvider = cleanupExpiredUrlTokensUseCaseProvider;
  }

  public static MembersInjector<UrlTokenCleanupJob> create(
      Provider<CleanupExpiredUrlTokensUseCase> cleanupExpiredUrlTokensUseCaseProvider) {
    return new UrlTokenCleanupJob_MembersInjector(
        cleanupExpiredUrlTokensUseCaseProvider);
  }

  @Override
  public void injectMembers(UrlTokenCleanupJob instance) {
    // Each call takes a new get() from the provider; whether that is the same instance each time
    // depends on the provider.
    injectCleanupExpiredUrlTokensUseCase(instance, cleanupExpiredUrlTokensUseCaseProvider.get());
  }

  public static void injectCleanupExpiredUrlTokensUseCase(UrlTokenCleanupJob instance, CleanupExpiredUrlTokensUseCase cleanupExpiredUrlTokensUseCase) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.cleanupExpiredUrlTokensUseCase = cleanupExpiredUrlTokensUseCase;
  }
}
