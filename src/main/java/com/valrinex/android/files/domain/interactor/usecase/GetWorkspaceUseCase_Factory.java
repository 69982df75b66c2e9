/*
 * Builds GetWorkspaceUseCase instances for Dagger from four providers. get() delegates to
 * provideInstance, which pulls a fresh value from every provider on each call, so each get()
 * returns a new use case. create wraps the providers into a factory, and newGetWorkspaceUseCase
 * builds the use case from values the caller already holds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetWorkspaceUseCase_Factory implements Factory<GetWorkspaceUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart. The first is the execution scheduler and the second the observing one, matching the
   * constructor's io and main-thread named parameters.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetWorkspaceUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetWorkspaceUseCase get() {
    // Routes through the static method so that get() and direct callers share one construction
    // path.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        workspaceRepositoryProvider,
        filesUrlFactoryProvider);
  }

  public static GetWorkspaceUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Arguments must follow the constructor's order exactly. Swapping the two schedulers would
    // still compile but would hand each scheduler to the other role.
    return new GetWorkspaceUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        workspaceRepositoryProvider.get(),
        filesUrlFactoryProvider.get());
  }

  public static GetWorkspaceUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetWorkspaceUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        workspaceRepositoryProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Takes no providers, for callers that already hold all four dependencies; each call constructs
   * a new instance.
   */
  public static GetWorkspaceUseCase newGetWorkspaceUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      WorkspaceRepository workspaceRepository,
      FilesUrl.Factory filesUrlFactory) {
    return new GetWorkspaceUseCase(
        executionScheduler, observingScheduler, workspaceRepository, filesUrlFactory);
  }
}
