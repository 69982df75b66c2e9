/*
 * Supplies CreateTransferDownloadForFilesUseCase for dagger from four Providers: two schedulers,
 * the Credentials and the transfer queue manager. get delegates to provideInstance, which resolves
 * each Provider and calls the constructor, so every get builds a new use case; create only stores
 * Providers, and newCreateTransferDownloadForFilesUseCase builds from ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferDownloadForFilesUseCase_Factory implements Factory<CreateTransferDownloadForFilesUseCase> {
  /**
   * Io-scheduler Provider; it must stay first, as the next field feeds the main-thread Scheduler
   * of the same type.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * Credentials are resolved at each get, so a use case carries whatever the binding returned when
   * it was built.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CreateTransferDownloadForFilesUseCase_Factory(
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
  public CreateTransferDownloadForFilesUseCase get() {
    // Passes its stored Providers in constructor order to the shared static routine.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  public static CreateTransferDownloadForFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Holds the Providers unresolved; nothing is fetched until get.
   */
  public static CreateTransferDownloadForFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferDownloadForFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  /**
   * Builds directly from values, with no Provider involved, in the same argument order as the
   * constructor.
   */
  public static CreateTransferDownloadForFilesUseCase newCreateTransferDownloadForFilesUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      Credentials credentials,
      TransferQueueManager transferQueueManager) {
    return new CreateTransferDownloadForFilesUseCase(
        threadExecutor, postExecutionThread, credentials, transferQueueManager);
  }
}
