package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new use case from freshly resolved providers.
 */
public final class CreateTransferDownloadForFilesUseCase_Factory implements Factory<CreateTransferDownloadForFilesUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Only stores the providers. They are resolved later, on each get().
   */
  public CreateTransferDownloadForFilesUseCase_Factory(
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
  public CreateTransferDownloadForFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueue2ManagerProvider);
  }

  /**
   * Resolves the providers in constructor order, with credentials before the queue manager.
   */
  public static CreateTransferDownloadForFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        transferQueue2ManagerProvider.get());
  }

  /**
   * Wraps the providers without creating an instance.
   */
  public static CreateTransferDownloadForFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new CreateTransferDownloadForFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueue2ManagerProvider);
  }

  /**
   * Direct construction from resolved values.
   */
  public static CreateTransferDownloadForFilesUseCase newCreateTransferDownloadForFilesUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      Credentials credentials,
      TransferQueueManager transferQueue2Manager) {
    return new CreateTransferDownloadForFilesUseCase(
        threadExecutor, postExecutionThread, credentials, transferQueue2Manager);
  }
}
