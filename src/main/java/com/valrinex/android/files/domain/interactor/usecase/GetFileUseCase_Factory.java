/*
 * Builds GetFileUseCase objects for Dagger from four providers: two schedulers, a FileRepository
 * and a NodeUrl.Factory. get() hands the providers to provideInstance, which resolves each one at
 * call time and constructs a new use case on every call. create wraps the providers in a factory,
 * and newGetFileUseCase builds the use case from values that are already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFileUseCase_Factory implements Factory<GetFileUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * The use case needs this factory only to construct its file transformer, so it is resolved
   * together with the other providers on each get().
   */
  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  public GetFileUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
  }

  @Override
  public GetFileUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  /**
   * Resolves the providers in the constructor's order: execution scheduler, observing scheduler,
   * file repository, NodeUrl factory. The two schedulers share a type, so swapping them would
   * compile but would change which thread runs the query and which one receives the files.
   */
  public static GetFileUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    return new GetFileUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        fileRepositoryProvider.get(),
        nodeUrlFactoryProvider.get());
  }

  public static GetFileUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    return new GetFileUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  /**
   * Takes resolved values instead of providers, in the same order the constructor expects, with
   * the execution scheduler first.
   */
  public static GetFileUseCase newGetFileUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      FileRepository fileRepository,
      NodeUrl.Factory nodeUrlFactory) {
    return new GetFileUseCase(executionScheduler, observingScheduler, fileRepository, nodeUrlFactory);
  }
}
