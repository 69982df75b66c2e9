/*
 * Supplies CancelTransferQueueUseCase for dagger from three Providers: the io scheduler, the
 * main-thread scheduler and the transfer queue manager. get goes through provideInstance, which
 * resolves every Provider and calls the constructor, so each get yields a new use case; create
 * only stores Providers, while newCancelTransferQueueUseCase builds from values already at hand.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CancelTransferQueueUseCase_Factory implements Factory<CancelTransferQueueUseCase> {
  /**
   * Order matters: this Provider fills the io-scheduler parameter and the next one the main-thread
   * parameter, both plain Scheduler types that would not be told apart if swapped.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CancelTransferQueueUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public CancelTransferQueueUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Resolves the three Providers once each, in constructor order, at the moment of the call.
   */
  public static CancelTransferQueueUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CancelTransferQueueUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Stores the Providers without calling them, so building the factory touches none of its
   * dependencies.
   */
  public static CancelTransferQueueUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CancelTransferQueueUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static CancelTransferQueueUseCase newCancelTransferQueueUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      TransferQueueManager transferQueueManager) {
    return new CancelTransferQueueUseCase(
        threadExecutor, postExecutionThread, transferQueueManager);
  }
}
