/*
 * Sets the single injected use-case field of an existing AccountCleanupService from a stored
 * Provider.
 */
package com.valrinex.android.files.presentation.service;

import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AccountCleanupService}.
 */
public final class AccountCleanupService_MembersInjector implements MembersInjector<AccountCleanupService> {
  private final Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider;

  /**
   * Keeps the provider without calling it; the use case is fetched only when injectMembers runs.
   */
  public AccountCleanupService_MembersInjector(
      Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider) {
    this.cleanupDeletedAccountsUseCaseProvider = cleanupDeletedAccountsUseCaseProvider;
  }

  public static MembersInjector<AccountCleanupService> create(
      Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider) {
    return new AccountCleanupService_MembersInjector(cleanupDeletedAccountsUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountCleanupService instance) {
    // Calls get() on every injection, so repeated injections may yield different instances,
    // depending on the provider.
    injectCleanupDeletedAccountsUseCase(instance, cleanupDeletedAccountsUseCaseProvider.get());
  }

  /**
   * Writes the package-private field directly; usable on its own when a caller already holds a use
   * case.
   */
  public static void injectCleanupDeletedAccountsUseCase(
      AccountCleanupService instance,
      CleanupDeletedAccountsUseCase cleanupDeletedAccountsUseCase) {
    instance.cleanupDeletedAccountsUseCase = cleanupDeletedAccountsUseCase;
  }
}
