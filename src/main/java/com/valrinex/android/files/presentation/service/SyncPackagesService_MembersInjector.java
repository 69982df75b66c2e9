/*
 * Assigns a SyncPackagesUseCase taken from a stored Provider to the injected field of an existing
 * SyncPackagesService.
 */
package com.valrinex.android.files.presentation.service;

import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SyncPackagesService}.
 */
public final class SyncPackagesService_MembersInjector implements MembersInjector<SyncPackagesService> {
  private final Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider;

  /**
   * The constructor and create both only capture the provider; no use case is built yet.
   */
  public SyncPackagesService_MembersInjector(
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    this.syncPackagesUseCaseProvider = syncPackagesUseCaseProvider;
  }

  public static MembersInjector<SyncPackagesService> create(
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    return new SyncPackagesService_MembersInjector(syncPackagesUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncPackagesService instance) {
    // get() runs each time a service is injected, and the result overwrites whatever the field
    // held.
    injectSyncPackagesUseCase(instance, syncPackagesUseCaseProvider.get());
  }

  /**
   * Static, so a caller with a ready use case can set the field without any provider.
   */
  public static void injectSyncPackagesUseCase(
      SyncPackagesService instance, SyncPackagesUseCase syncPackagesUseCase) {
    instance.syncPackagesUseCase = syncPackagesUseCase;
  }
}
