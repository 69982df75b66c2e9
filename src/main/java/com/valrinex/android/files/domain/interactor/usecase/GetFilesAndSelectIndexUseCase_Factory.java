/*
 * Dagger Factory for GetFilesAndSelectIndexUseCase, holding one Provider per constructor argument.
 * On every get() it pulls a fresh value from each Provider and calls the constructor. No instance
 * is cached here, so any scoping comes from the Providers or from the component that wraps this
 * factory. create builds the factory itself, while newGetFilesAndSelectIndexUseCase builds the use
 * case directly from values already in hand.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFilesAndSelectIndexUseCase_Factory implements Factory<GetFilesAndSelectIndexUseCase> {

  /**
   * Both scheduler Providers have the same type, so only their order tells them apart. The first
   * is the execution scheduler and the second the observing one, matching the constructor's
   * "scheduler.io" and "scheduler.main_thread" parameters. Swapping them would still compile but
   * would swap the two schedulers inside the use case.
   */
  private final Provider<Scheduler> executionSchedulerProvider;
  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;
  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  public GetFilesAndSelectIndexUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
  }

  @Override
  public GetFilesAndSelectIndexUseCase get() {
    // Delegates to the static provideInstance, so callers that hold Providers but no factory share
    // the same construction path.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  public static GetFilesAndSelectIndexUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    // Each Provider.get() is called once per new instance, in constructor parameter order.
    return new GetFilesAndSelectIndexUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        fileRepositoryProvider.get(),
        nodeUrlFactoryProvider.get());
  }

  public static GetFilesAndSelectIndexUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider) {
    return new GetFilesAndSelectIndexUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        fileRepositoryProvider,
        nodeUrlFactoryProvider);
  }

  public static GetFilesAndSelectIndexUseCase newGetFilesAndSelectIndexUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      FileRepository fileRepository,
      NodeUrl.Factory nodeUrlFactory) {
    return new GetFilesAndSelectIndexUseCase(
        executionScheduler,
        observingScheduler,
        fileRepository,
        nodeUrlFactory);
  }
}
