package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new instance on each get().
 */
public final class CreateTransferDownloadForPackageFilesUseCase_Factory implements Factory<CreateTransferDownloadForPackageFilesUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Only stores the providers. They are resolved later, on each get().
   */
  public CreateTransferDownloadForPackageFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.transferQueue2ManagerProvider = transferQueue2ManagerProvider;
  }

  @Override
  public CreateTransferDownloadForPackageFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueue2ManagerProvider);
  }

  /**
   * Resolves the providers in constructor order, with credentials before the queue manager.
   */
  public static CreateTransferDownloadForPackageFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForPackageFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        transferQueue2ManagerProvider.get());
  }

  /**
   * Creates the factory without building an instance.
   */
  public static CreateTransferDownloadForPackageFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForPackageFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueue2ManagerProvider);
  }

  /**
   * Builds an instance from resolved values, bypassing the providers.
   */
  public static CreateTransferDownloadForPackageFilesUseCase newCreateTransferDownloadForPackageFilesUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      Credentials credentials,
      TransferQueueManager transferQueue2Manager) {
    return new CreateTransferDownloadForPackageFilesUseCase(
        threadExecutor, postExecutionThread, credentials, transferQueue2Manager);
  }
}
