/*
 * Builds ResumeTransferUseCase instances for dependency injection. It stores three providers and
 * resolves all of them on each get(), so each call returns a new use case. create() wraps
 * providers, and newResumeTransferUseCase() takes already resolved schedulers and manager instead.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResumeTransferUseCase_Factory implements Factory<ResumeTransferUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * No argument is checked for null; a null provider fails only when get() calls it.
   */
  public ResumeTransferUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public ResumeTransferUseCase get() {
    // Delegates to the static provideInstance, so the instance and static paths build the use case
    // identically.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static ResumeTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Arguments follow the constructor: execution scheduler, then observing scheduler, then
    // manager. Both schedulers are of type Scheduler, so a swap would compile yet run the state
    // change and deliver its result on each other's scheduler.
    return new ResumeTransferUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), transferQueueManagerProvider.get());
  }

  public static ResumeTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new ResumeTransferUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static ResumeTransferUseCase newResumeTransferUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, TransferQueueManager transferQueueManager) {
    return new ResumeTransferUseCase(executionScheduler, observingScheduler, transferQueueManager);
  }
}
