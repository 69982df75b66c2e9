/*
 * Supplies CreateTransferUploadForFilesUseCase instances through Dagger's Factory interface, using
 * four javax.inject Providers. get hands the stored providers to provideInstance, which resolves
 * each one and calls the use case constructor, so every call yields a new use case. create wraps a
 * set of providers in a factory, and newCreateTransferUploadForFilesUseCase builds the use case
 * directly from values that are already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferUploadForFilesUseCase_Factory implements Factory<CreateTransferUploadForFilesUseCase> {
  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells
   * execution from observing. Swapping them still compiles but runs work on the wrong scheduler.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CreateTransferUploadForFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  /**
   * Nothing is cached here: each call resolves all four providers again and builds a fresh
   * instance.
   */
  @Override
  public CreateTransferUploadForFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  /**
   * Arguments are resolved in the order the use case constructor expects them: execution
   * scheduler, observing scheduler, credentials, then queue manager. This order must follow any
   * change to that constructor.
   */
  public static CreateTransferUploadForFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferUploadForFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Only stores the providers. None of them is resolved until get is called.
   */
  public static CreateTransferUploadForFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferUploadForFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        transferQueueManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold concrete values. The constructor argument
   * order is the same as in provideInstance.
   */
  public static CreateTransferUploadForFilesUseCase newCreateTransferUploadForFilesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Credentials credentials,
      TransferQueueManager transferQueueManager) {
    return new CreateTransferUploadForFilesUseCase(
        executionScheduler,
        observingScheduler,
        credentials,
        transferQueueManager);
  }
}
