/*
 * Supplies CreateTransferDownloadForPackageFilesUseCase for dagger from four Providers: the io and
 * main-thread schedulers, the Credentials and the transfer queue manager. get goes through
 * provideInstance, which resolves each Provider and calls the constructor, so every get returns a
 * new use case; create only stores Providers, and newCreateTransferDownloadForPackageFilesUseCase
 * builds from values already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferDownloadForPackageFilesUseCase_Factory implements Factory<CreateTransferDownloadForPackageFilesUseCase> {
  /**
   * Both scheduler Providers have the same type; their position alone decides which becomes the io
   * scheduler and which the main-thread one.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * Resolved anew on each get; the use case keeps whichever Credentials the binding returned at
   * that moment.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CreateTransferDownloadForPackageFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public CreateTransferDownloadForPackageFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  /**
   * Calls get on each Provider once, in constructor order.
   */
  public static CreateTransferDownloadForPackageFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForPackageFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Only stores Providers; no dependency is touched until get.
   */
  public static CreateTransferDownloadForPackageFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForPackageFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  /**
   * Direct construction from ready values, in the same argument order as the constructor.
   */
  public static CreateTransferDownloadForPackageFilesUseCase newCreateTransferDownloadForPackageFilesUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      Credentials credentials,
      TransferQueueManager transferQueueManager) {
    return new CreateTransferDownloadForPackageFilesUseCase(
        threadExecutor, postExecutionThread, credentials, transferQueueManager);
  }
}
