package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for ResumeTransferUseCase; each get() builds a new instance.
 */
public final class ResumeTransferUseCase_Factory implements Factory<ResumeTransferUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferQueueManager> transferQueue2ManagerProvider;

  public ResumeTransferUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferQueue2ManagerProvider = transferQueue2ManagerProvider;
  }

  @Override
  public ResumeTransferUseCase get() {
    // Providers are resolved again on every call.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferQueue2ManagerProvider);
  }

  /**
   * Argument order must match the constructor; the two schedulers share a type, so a swap would
   * not fail to compile.
   */
  public static ResumeTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new ResumeTransferUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), transferQueue2ManagerProvider.get());
  }

  public static ResumeTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new ResumeTransferUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, transferQueue2ManagerProvider);
  }

  /**
   * Builds the use case directly from resolved values.
   */
  public static ResumeTransferUseCase newResumeTransferUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, TransferQueueManager transferQueue2Manager) {
    return new ResumeTransferUseCase(executionScheduler, observingScheduler, transferQueue2Manager);
  }
}
