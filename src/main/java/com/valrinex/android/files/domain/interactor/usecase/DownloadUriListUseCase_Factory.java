/*
 * Dagger factory for DownloadUriListUseCase, built from providers of two schedulers and an
 * AttachmentRepository. get() forwards to provideInstance, which reads each provider at call time,
 * so each call returns a new use case. Each new use case starts with its own map, but all of them
 * share the class-wide cached stream. create wraps the providers in a factory, and
 * newDownloadUriListUseCase takes resolved values directly. The arguments must stay in constructor
 * order, execution scheduler before observing scheduler, because both have the same type and the
 * compiler cannot catch a swap.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.AttachmentRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DownloadUriListUseCase_Factory implements Factory<DownloadUriListUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public DownloadUriListUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public DownloadUriListUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, attachmentRepositoryProvider);
  }

  /**
   * Reads each provider once per call, in constructor order.
   */
  public static DownloadUriListUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new DownloadUriListUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        attachmentRepositoryProvider.get());
  }

  public static DownloadUriListUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new DownloadUriListUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, attachmentRepositoryProvider);
  }

  /**
   * Builds the use case from resolved values, with no provider lookups.
   */
  public static DownloadUriListUseCase newDownloadUriListUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      AttachmentRepository attachmentRepository) {
    return new DownloadUriListUseCase(
        executionScheduler, observingScheduler, attachmentRepository);
  }
}
