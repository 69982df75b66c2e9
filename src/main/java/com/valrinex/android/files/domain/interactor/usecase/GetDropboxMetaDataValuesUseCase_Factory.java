/*
 * Builds GetDropboxMetaDataValuesUseCase objects for Dagger from providers of two schedulers and a
 * DropboxRepository. get() calls provideInstance, which resolves every provider at call time and
 * constructs a new use case on each call. create wraps the three providers in a factory, and
 * newGetDropboxMetaDataValuesUseCase builds the use case directly from values that are already
 * resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DropboxRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDropboxMetaDataValuesUseCase_Factory implements Factory<GetDropboxMetaDataValuesUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<DropboxRepository> dropboxRepositoryProvider;

  public GetDropboxMetaDataValuesUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
  }

  @Override
  public GetDropboxMetaDataValuesUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, dropboxRepositoryProvider);
  }

  /**
   * Arguments follow the constructor's order: execution scheduler, observing scheduler,
   * repository. Both schedulers are of type Scheduler, so swapping them would compile but would
   * change which thread runs the query and which one sees the results.
   */
  public static GetDropboxMetaDataValuesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    return new GetDropboxMetaDataValuesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        dropboxRepositoryProvider.get());
  }

  public static GetDropboxMetaDataValuesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    return new GetDropboxMetaDataValuesUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, dropboxRepositoryProvider);
  }

  /**
   * Builds the use case without providers; the caller supplies resolved values in the same order
   * the constructor expects.
   */
  public static GetDropboxMetaDataValuesUseCase newGetDropboxMetaDataValuesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      DropboxRepository dropboxRepository) {
    return new GetDropboxMetaDataValuesUseCase(executionScheduler, observingScheduler, dropboxRepository);
  }
}
