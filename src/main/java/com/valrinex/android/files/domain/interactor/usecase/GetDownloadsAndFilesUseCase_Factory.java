/*
 * Builds GetDownloadsAndFilesUseCase objects for Dagger from three providers: the scheduler that
 * runs the work, the scheduler results are observed on, and a DownloadRepository. get() delegates
 * to provideInstance, which asks each provider for its value at that moment, so every get() call
 * constructs a new use case. create wraps the providers in a factory, and
 * newGetDownloadsAndFilesUseCase builds the use case from values that are already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DownloadRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDownloadsAndFilesUseCase_Factory implements Factory<GetDownloadsAndFilesUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public GetDownloadsAndFilesUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public GetDownloadsAndFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, downloadRepositoryProvider);
  }

  /**
   * Resolves the providers in the constructor's order: execution scheduler, then observing
   * scheduler, then repository. Both schedulers share the Scheduler type, so the compiler cannot
   * catch the two being swapped, and a swap would quietly change which thread does the work and
   * which one receives results.
   */
  public static GetDownloadsAndFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new GetDownloadsAndFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        downloadRepositoryProvider.get());
  }

  public static GetDownloadsAndFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new GetDownloadsAndFilesUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, downloadRepositoryProvider);
  }

  /**
   * Takes plain values instead of providers, so no provider lookup happens; the argument order
   * must match the constructor, with the execution scheduler first.
   */
  public static GetDownloadsAndFilesUseCase newGetDownloadsAndFilesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      DownloadRepository downloadRepository) {
    return new GetDownloadsAndFilesUseCase(executionScheduler, observingScheduler, downloadRepository);
  }
}
