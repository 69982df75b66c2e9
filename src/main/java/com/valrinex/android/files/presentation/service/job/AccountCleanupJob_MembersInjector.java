/*
 * Fills AccountCleanupJob's injected cleanup use-case field. injectMembers fetches an instance
 * from the provider on each call and passes it to the static setter, which assigns the field
 * directly. create is a static factory equivalent to the constructor.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCleanupJob_MembersInjector implements MembersInjector<AccountCleanupJob> {
  private final Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider;

  public AccountCleanupJob_MembersInjector(
      Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider) {
    this.cleanupDeletedAccountsUseCaseProvider = cleanupDeletedAccountsUseCaseProvider;
  }

  public static MembersInjector<AccountCleanupJob> create(
      Provider<CleanupDeletedAccountsUseCase> cleanupDeletedAccountsUseCaseProvider) {
    return new AccountCleanupJob_MembersInjector(cleanupDeletedAccountsUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountCleanupJob instance) {
    // A new get() call is made for every job instance that is injected.
    injectCleanupDeletedAccountsUseCase(instance, cleanupDeletedAccountsUseCaseProvider.get());
  }

  public static void injectCleanupDeletedAccountsUseCase(AccountCleanupJob instance,
      CleanupDeletedAccountsUseCase cleanupDeletedAccountsUseCase) {
    // This is a direct assignment, so the field in AccountCleanupJob has to stay non-private.
    instance.cleanupDeletedAccountsUseCase = cleanupDeletedAccountsUseCase;
  }
}
