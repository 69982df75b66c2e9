/*
 * Dagger factory for StartTransfersUseCase. It holds the two scheduler providers and the
 * TransferQueueManager provider, and on each get builds a fresh use case from their current
 * values. The static create and newStartTransfersUseCase helpers serve component code that works
 * with providers or with resolved instances.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class StartTransfersUseCase_Factory implements Factory<StartTransfersUseCase> {
  /**
   * Not resolved at construction time; get asks this provider again each time.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Stores the providers only. No dependency is fetched until get is called.
   */
  public StartTransfersUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public StartTransfersUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Fetches one value from each provider and passes them positionally. Both schedulers share a
   * type, so the execution and observing order must match the constructor's or the roles silently
   * swap.
   */
  public static StartTransfersUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new StartTransfersUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Static way for component code to obtain the factory, same as calling the constructor.
   */
  public static StartTransfersUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new StartTransfersUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Builds the use case from values that are already resolved, with no provider lookups.
   */
  public static StartTransfersUseCase newStartTransfersUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      TransferQueueManager transferQueueManager) {
    return new StartTransfersUseCase(
        executionScheduler, observingScheduler, transferQueueManager);
  }
}
