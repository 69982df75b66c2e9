/*
 * Supplies CreateTransferUploadForPackageFilesUseCase objects to Dagger by keeping one Provider
 * per constructor argument and asking each for a value whenever an instance is needed. get() hands
 * its stored providers to the static provideInstance, which resolves them in the use case's
 * constructor order. create() builds a factory from a set of providers, and
 * newCreateTransferUploadForPackageFilesUseCase skips providers when the caller already holds the
 * values. The factory keeps no use case itself, so each get() call constructs a new one.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateTransferUploadForPackageFilesUseCase_Factory implements Factory<CreateTransferUploadForPackageFilesUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position
   * separates the execution scheduler from the observing one. Swapping them in the constructor or
   * any static method still compiles, but it hands the use case the wrong pair.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public CreateTransferUploadForPackageFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public CreateTransferUploadForPackageFilesUseCase get() {
    // Delegates to provideInstance so that the instance path and the static path build the use
    // case the same way.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider, userRepositoryProvider, transferQueueManagerProvider);
  }

  public static CreateTransferUploadForPackageFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Each provider is asked once per call, in constructor order. Whether two calls receive the
    // same Context, repository or queue manager depends on how those providers are bound, not on
    // this factory.
    return new CreateTransferUploadForPackageFilesUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), credentialsProvider.get(), packageRepositoryProvider.get(), userRepositoryProvider.get(), transferQueueManagerProvider.get());
  }

  public static CreateTransferUploadForPackageFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new CreateTransferUploadForPackageFilesUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider, userRepositoryProvider, transferQueueManagerProvider);
  }

  public static CreateTransferUploadForPackageFilesUseCase newCreateTransferUploadForPackageFilesUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler, Context context,
      Credentials credentials, PackageRepository packageRepository,
      UserRepository userRepository, TransferQueueManager transferQueueManager) {
    // Takes ready values, so no provider is consulted; the arguments must follow the constructor's
    // order.
    return new CreateTransferUploadForPackageFilesUseCase(executionScheduler, observingScheduler, context, credentials, packageRepository, userRepository, transferQueueManager);
  }
}
