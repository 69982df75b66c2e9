/*
 * Supplies LoadPackageFilesUseCase instances through dagger's Factory interface. It holds one
 * Provider for each of the use case's six constructor arguments and keeps nothing else. On each
 * get() it reads every provider and passes the values to the use case constructor in a fixed
 * order. The static create builds the factory from providers, while provideInstance and
 * newLoadPackageFilesUseCase build the use case from providers or from already resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadPackageFilesUseCase_Factory
        implements Factory<LoadPackageFilesUseCase> {
  /**
   * This provider and the observing one share the type Provider<Scheduler>, so only their position
   * tells them apart. Swapping them in a call would still compile, which is why every argument
   * list here keeps the order of the use case constructor.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  public LoadPackageFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
    this.contextProvider = contextProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  @Override
  public LoadPackageFilesUseCase get() {
    // Delegating to provideInstance means each get() resolves all six providers again and returns
    // a new use case. No instance is cached by this factory.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider,
        contextProvider,
        packageRepositoryProvider);
  }

  public static LoadPackageFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    // Providers are read in parameter order. If one of them throws, the use case constructor never
    // runs and the exception reaches the caller of get().
    return new LoadPackageFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        fileRepositoryProvider.get(),
        nodeUrlFactoryProvider.get(),
        contextProvider.get(),
        packageRepositoryProvider.get());
  }

  public static LoadPackageFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    // Only stores the providers. Nothing is resolved until get() is called.
    return new LoadPackageFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider,
        contextProvider,
        packageRepositoryProvider);
  }

  public static LoadPackageFilesUseCase newLoadPackageFilesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      FileRepository fileRepository,
      NodeUrl.Factory nodeUrlFactory,
      Context context,
      PackageRepository packageRepository) {
    // Skips providers entirely and wires the given values straight into the constructor, with the
    // same argument order as provideInstance.
    return new LoadPackageFilesUseCase(
        executionScheduler,
        observingScheduler,
        fileRepository,
        nodeUrlFactory,
        context,
        packageRepository);
  }
}
