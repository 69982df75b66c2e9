/*
 * Supplies CreateTransferDownloadForPackageFilesFromUrlTokenUseCase for dagger from three
 * Providers, two schedulers and the transfer queue manager, with no Credentials Provider since
 * that use case takes none. get goes through provideInstance, so each call resolves the Providers
 * and builds a new use case; create stores Providers, and
 * newCreateTransferDownloadForPackageFilesFromUrlTokenUseCase builds from ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory implements Factory<CreateTransferDownloadForPackageFilesFromUrlTokenUseCase> {
  /**
   * The first Scheduler Provider feeds the io parameter, the second the main-thread one; both
   * share a type, so only position tells them apart.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public CreateTransferDownloadForPackageFilesFromUrlTokenUseCase get() {
    // Delegates so the Provider path and direct static callers build instances the same way.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Keeps the Providers unresolved; their get methods run only when this factory's get is called.
   */
  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, transferQueueManagerProvider);
  }

  /**
   * Builds from already resolved values, bypassing Providers.
   */
  public static CreateTransferDownloadForPackageFilesFromUrlTokenUseCase newCreateTransferDownloadForPackageFilesFromUrlTokenUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      TransferQueueManager transferQueueManager) {
    return new CreateTransferDownloadForPackageFilesFromUrlTokenUseCase(threadExecutor, postExecutionThread, transferQueueManager);
  }
}
