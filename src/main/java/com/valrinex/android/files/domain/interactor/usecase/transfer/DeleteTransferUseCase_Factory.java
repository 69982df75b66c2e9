/*
 * Supplies DeleteTransferUseCase objects to Dagger from providers of the execution scheduler, the
 * observing scheduler and the TransferQueueManager. get() forwards the stored providers to
 * provideInstance, which resolves each once and constructs a new use case. create() builds from
 * providers and newDeleteTransferUseCase builds from already resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteTransferUseCase_Factory implements Factory<DeleteTransferUseCase> {
  /**
   * The scheduler providers share a type and are told apart only by position, so their order must
   * match the DeleteTransferUseCase constructor.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public DeleteTransferUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public DeleteTransferUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static DeleteTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Resolves the providers in constructor order on every call. Whether the queue manager is
    // shared is decided by its binding.
    return new DeleteTransferUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), transferQueueManagerProvider.get());
  }

  public static DeleteTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new DeleteTransferUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static DeleteTransferUseCase newDeleteTransferUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, TransferQueueManager transferQueueManager) {
    // Builds without providers; the arguments go straight to the constructor.
    return new DeleteTransferUseCase(executionScheduler, observingScheduler, transferQueueManager);
  }
}
