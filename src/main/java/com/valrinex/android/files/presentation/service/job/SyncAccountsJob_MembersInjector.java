/*
 * Fills SyncAccountsJob's injected sync use-case field. injectMembers asks the provider for an
 * instance each time and hands it to the static setter, which assigns the field directly. create
 * wraps the constructor.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAccountsJob_MembersInjector implements MembersInjector<SyncAccountsJob> {
  private final Provider<SyncAccountsUseCase> syncAccountsUseCaseProvider;

  public SyncAccountsJob_MembersInjector(
      Provider<SyncAccountsUseCase> syncAccountsUseCaseProvider) {
    this.syncAccountsUseCaseProvider = syncAccountsUseCaseProvider;
  }

  public static MembersInjector<SyncAccountsJob> create(
      Provider<SyncAccountsUseCase> syncAccountsUseCaseProvider) {
    return new SyncAccountsJob_MembersInjector(syncAccountsUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncAccountsJob instance) {
    injectSyncAccountsUseCase(instance, syncAccountsUseCaseProvider.get());
  }

  public static void injectSyncAccountsUseCase(SyncAccountsJob instance,
      SyncAccountsUseCase syncAccountsUseCase) {
    // The field is written directly, so it must not be private in SyncAccountsJob.
    instance.syncAccountsUseCase = syncAccountsUseCase;
  }
}
