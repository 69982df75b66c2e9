/*
 * Builds PauseTransferUseCase instances for dependency injection. The three providers are stored
 * at construction, and each get() call resolves every provider and passes the results to the use
 * case constructor. create() wraps providers in a factory, while newPauseTransferUseCase() skips
 * providers and takes ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PauseTransferUseCase_Factory implements Factory<PauseTransferUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public PauseTransferUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public PauseTransferUseCase get() {
    // Delegates to the static provideInstance, so every get() makes a new use case object; whether
    // its schedulers and manager are shared depends on the bindings behind the providers.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static PauseTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Argument order must match the constructor, with the execution scheduler before the observing
    // scheduler. Both are Scheduler, so swapping them would still compile but run and observe the
    // work on swapped schedulers.
    return new PauseTransferUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), transferQueueManagerProvider.get());
  }

  public static PauseTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new PauseTransferUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static PauseTransferUseCase newPauseTransferUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, TransferQueueManager transferQueueManager) {
    return new PauseTransferUseCase(executionScheduler, observingScheduler, transferQueueManager);
  }
}
