/*
 * Supplies CreateFolderUseCase instances for Dagger from three providers: the execution and
 * observing schedulers and the file repository. get() delegates to provideInstance, which resolves
 * all three on every call and passes them to the constructor in order. create() wraps providers in
 * a new factory, and newCreateFolderUseCase constructs from values the caller has already
 * resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateFolderUseCase_Factory implements Factory<CreateFolderUseCase> {
  /**
   * The two Provider<Scheduler> fields are told apart only by position, so their order in every
   * constructor call decides which scheduler runs the work and which observes the result.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public CreateFolderUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public CreateFolderUseCase get() {
    // A new use case is built on every call; nothing is cached.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, fileRepositoryProvider);
  }

  public static CreateFolderUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new CreateFolderUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), fileRepositoryProvider.get());
  }

  public static CreateFolderUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new CreateFolderUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, fileRepositoryProvider);
  }

  public static CreateFolderUseCase newCreateFolderUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      FileRepository fileRepository) {
    return new CreateFolderUseCase(executionScheduler, observingScheduler, fileRepository);
  }
}
