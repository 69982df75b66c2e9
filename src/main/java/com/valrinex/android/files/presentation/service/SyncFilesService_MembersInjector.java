/*
 * Puts a provider-supplied SyncFilesUseCase into the injected field of an existing
 * SyncFilesService.
 */
package com.valrinex.android.files.presentation.service;

import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SyncFilesService}.
 */
public final class SyncFilesService_MembersInjector implements MembersInjector<SyncFilesService> {
  private final Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  /**
   * Keeps the provider unchanged; nothing is requested from it until injection.
   */
  public SyncFilesService_MembersInjector(Provider<SyncFilesUseCase> syncFilesUseCaseProvider) {
    this.syncFilesUseCaseProvider = syncFilesUseCaseProvider;
  }

  public static MembersInjector<SyncFilesService> create(
      Provider<SyncFilesUseCase> syncFilesUseCaseProvider) {
    return new SyncFilesService_MembersInjector(syncFilesUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncFilesService instance) {
    // Each injection calls get() again, so whether instances are shared depends on the provider's
    // scope.
    injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
  }

  public static void injectSyncFilesUseCase(
      SyncFilesService instance, SyncFilesUseCase syncFilesUseCase) {
    instance.syncFilesUseCase = syncFilesUseCase;
  }
}
