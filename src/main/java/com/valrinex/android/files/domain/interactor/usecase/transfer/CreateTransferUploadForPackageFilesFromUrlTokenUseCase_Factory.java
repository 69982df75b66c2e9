/*
 * Supplies CreateTransferUploadForPackageFilesFromUrlTokenUseCase instances through Dagger's
 * Factory interface from four javax.inject Providers: two schedulers, the package repository and
 * the transfer queue manager. get passes these to provideInstance, which resolves each one and
 * calls the use case constructor, so each call builds a separate instance. The metadata
 * transformer is not among them because the use case creates it itself. create only wraps
 * providers, and newCreateTransferUploadForPackageFilesFromUrlTokenUseCase constructs directly
 * from resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferUploadForPackageFilesFromUrlTokenUseCase_Factory implements Factory<CreateTransferUploadForPackageFilesFromUrlTokenUseCase> {
  /**
   * The execution and observing scheduler providers have the same type and are told apart only by
   * argument position, so swapping them would not be caught by the compiler.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public CreateTransferUploadForPackageFilesFromUrlTokenUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  /**
   * Each call resolves every provider again and returns a new use case, with no caching.
   */
  @Override
  public CreateTransferUploadForPackageFilesFromUrlTokenUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        transferQueueManagerProvider);
  }

  /**
   * Resolves the providers in constructor order: execution scheduler, observing scheduler,
   * repository, queue manager. This order must match the use case constructor if that changes.
   */
  public static CreateTransferUploadForPackageFilesFromUrlTokenUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferUploadForPackageFilesFromUrlTokenUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        packageRepositoryProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static CreateTransferUploadForPackageFilesFromUrlTokenUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferUploadForPackageFilesFromUrlTokenUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        transferQueueManagerProvider);
  }

  /**
   * Builds the use case from ready values without going through providers, in the same argument
   * order.
   */
  public static CreateTransferUploadForPackageFilesFromUrlTokenUseCase newCreateTransferUploadForPackageFilesFromUrlTokenUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      PackageRepository packageRepository,
      TransferQueueManager transferQueueManager) {
    return new CreateTransferUploadForPackageFilesFromUrlTokenUseCase(
        executionScheduler,
        observingScheduler,
        packageRepository,
        transferQueueManager);
  }
}
