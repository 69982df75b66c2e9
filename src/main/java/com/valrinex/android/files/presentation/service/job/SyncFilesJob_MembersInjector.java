/*
 * Fills SyncFilesJob's injected use-case field. Each injectMembers call fetches from the provider
 * and passes the result to the static setter, which writes the field directly.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncFilesJob_MembersInjector implements MembersInjector<SyncFilesJob> {
  private final Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  public SyncFilesJob_MembersInjector(Provider<SyncFilesUseCase> syncFilesUseCaseProvider) {
    this.syncFilesUseCaseProvider = syncFilesUseCaseProvider;
  }

  public static MembersInjector<SyncFilesJob> create(
      Provider<SyncFilesUseCase> syncFilesUseCaseProvider) {
    return new SyncFilesJob_MembersInjector(syncFilesUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncFilesJob instance) {
    injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
  }

  public static void injectSyncFilesUseCase(SyncFilesJob instance,
      SyncFilesUseCase syncFilesUseCase) {
    // This is a direct assignment, so syncFilesUseCase in SyncFilesJob has to remain accessible
    // within the package.
    instance.syncFilesUseCase = syncFilesUseCase;
  }
}
