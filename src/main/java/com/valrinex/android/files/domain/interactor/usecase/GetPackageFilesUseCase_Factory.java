/*
 * Dagger Factory that builds GetPackageFilesUseCase from four providers, given in the
 * constructor's parameter order. get() delegates to provideInstance, which asks every provider for
 * a value and calls the constructor, so each call returns a new use case instance.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetPackageFilesUseCase}.
 */
public final class GetPackageFilesUseCase_Factory implements Factory<GetPackageFilesUseCase> {
  /**
   * The two scheduler providers share a type, so only position tells them apart: the first becomes
   * threadExecutor and the second becomes postExecutionThread.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Its value is handed to the use case constructor, which uses it to build the file transformer.
   */
  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  public GetPackageFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
  }

  @Override
  public GetPackageFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  public static GetPackageFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    // Providers are queried in the order the constructor expects; swapping the two scheduler
    // arguments would still compile.
    return new GetPackageFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        fileRepositoryProvider.get(),
        nodeUrlFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static GetPackageFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    return new GetPackageFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  /**
   * Builds the use case straight from ready values, with no providers involved.
   */
  public static GetPackageFilesUseCase newGetPackageFilesUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      FileRepository fileRepository,
      NodeUrl.Factory nodeUrlFactory) {
    return new GetPackageFilesUseCase(
        threadExecutor, postExecutionThread, fileRepository, nodeUrlFactory);
  }
}
