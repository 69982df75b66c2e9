/*
 * Dagger factory that builds RetryTransferQueueUseCase objects from three providers: an execution
 * scheduler, an observing scheduler and a TransferQueueManager. Component code calls create once
 * to keep the providers, then calls get each time a use case is needed. get delegates to the
 * static provideInstance, which pulls one value from each provider. newRetryTransferQueueUseCase
 * covers callers that already hold resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetryTransferQueueUseCase_Factory implements Factory<RetryTransferQueueUseCase> {
  /**
   * Passed as the first constructor argument. It is resolved again on every get and never cached
   * here.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get runs, so each get returns a new use
   * case built from whatever the providers hand out at that moment.
   */
  public RetryTransferQueueUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public RetryTransferQueueUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Calls get on each provider once per instance, in constructor parameter order. The first two
   * values are both Scheduler, so swapping them would still compile but would exchange the
   * execution and observing schedulers.
   */
  public static RetryTransferQueueUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new RetryTransferQueueUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  public static RetryTransferQueueUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new RetryTransferQueueUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Skips providers entirely and builds the use case from ready values, in the same argument order
   * as provideInstance.
   */
  public static RetryTransferQueueUseCase newRetryTransferQueueUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      TransferQueueManager transferQueueManager) {
    return new RetryTransferQueueUseCase(
        executionScheduler, observingScheduler, transferQueueManager);
  }
}
