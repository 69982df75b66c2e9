/*
 * Dagger factory for RetryTransferUseCase. It keeps three providers and turns them into a new use
 * case whenever get is called. The static helpers let component code build one without holding an
 * instance of this factory.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetryTransferUseCase_Factory implements Factory<RetryTransferUseCase> {
  /**
   * First constructor argument, resolved on every get rather than once.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Construction only stores the providers, so creating the factory resolves no dependency.
   */
  public RetryTransferUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public RetryTransferUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Resolves each provider once and passes the values by position. Because the first two are both
   * Scheduler, a swapped order would compile but would exchange the io and main-thread roles.
   */
  public static RetryTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new RetryTransferUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Static entry point that component code uses to obtain the factory. It is equivalent to calling
   * the constructor.
   */
  public static RetryTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new RetryTransferUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Builds the use case directly from values that are already resolved, for callers holding
   * instances rather than providers.
   */
  public static RetryTransferUseCase newRetryTransferUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      TransferQueueManager transferQueueManager) {
    return new RetryTransferUseCase(
        executionScheduler, observingScheduler, transferQueueManager);
  }
}
