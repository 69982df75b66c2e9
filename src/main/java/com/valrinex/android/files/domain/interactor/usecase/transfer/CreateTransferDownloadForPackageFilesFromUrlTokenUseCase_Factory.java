package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new instance on each get().
 */
public final class CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory implements Factory<CreateTransferDownloadForPackageFilesFromUrlTokenUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Only stores the providers. They are resolved later, on each get().
   */
  public CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueue2ManagerProvider = transferQueue2ManagerProvider;
  }

  @Override
  public CreateTransferDownloadForPackageFilesFromUrlTokenUseCase get() {
    // Delegates to provideInstance, so every call resolves all three providers again.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueue2ManagerProvider);
  }

  /**
   * The providers are resolved in the order the constructor expects: schedulers first, then the
   * queue manager.
   */
  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueue2ManagerProvider.get());
  }

  /**
   * Wraps the providers in a factory without building an instance.
   */
  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueue2ManagerProvider);
  }

  /**
   * Construction from already-resolved values.
   */
  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase newCreateTransferDownloadForPackageFilesFromUrlTokenUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      TransferQueueManager transferQueue2Manager) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase(threadExecutor, postExecutionThread, transferQueue2Manager);
  }
}
