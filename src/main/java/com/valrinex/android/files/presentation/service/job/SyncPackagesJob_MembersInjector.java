/*
 * Fills SyncPackagesJob's injected use-case field. injectMembers obtains an instance from the
 * provider on each call and passes it to the static setter, which assigns it directly. create is a
 * factory for the constructor.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncPackagesJob_MembersInjector implements MembersInjector<SyncPackagesJob> {
  private final Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider;

  public SyncPackagesJob_MembersInjector(
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    this.syncPackagesUseCaseProvider = syncPackagesUseCaseProvider;
  }

  public static MembersInjector<SyncPackagesJob> create(
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    return new SyncPackagesJob_MembersInjector(syncPackagesUseCaseProvider);
  }

  @Override
  public void injectMembers(SyncPackagesJob instance) {
    injectSyncPackagesUseCase(instance, syncPackagesUseCaseProvider.get());
  }

  public static void injectSyncPackagesUseCase(SyncPackagesJob instance,
      SyncPackagesUseCase syncPackagesUseCase) {
    // This is a direct field write, so syncPackagesUseCase in SyncPackagesJob must not be private.
    instance.syncPackagesUseCase = syncPackagesUseCase;
  }
}
