/*
 * Dagger factory that builds SaveDropboxMetaDataValuesForAutoFillUseCase from three providers: the
 * execution scheduler, the observing scheduler and the repository. get delegates to
 * provideInstance, which pulls one value from each provider and passes them to the constructor in
 * that order, so a new use case is built on every call. create wraps providers into a factory, and
 * newSaveDropboxMetaDataValuesForAutoFillUseCase builds one straight from ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DropboxRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveDropboxMetaDataValuesForAutoFillUseCase_Factory implements Factory<SaveDropboxMetaDataValuesForAutoFillUseCase> {
  /**
   * Holds providers rather than values, so nothing is resolved until get is called.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<DropboxRepository> dropboxRepositoryProvider;

  public SaveDropboxMetaDataValuesForAutoFillUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
  }

  @Override
  public SaveDropboxMetaDataValuesForAutoFillUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, dropboxRepositoryProvider);
  }

  public static SaveDropboxMetaDataValuesForAutoFillUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    // Argument order must match the constructor: execution scheduler, observing scheduler,
    // repository. The two schedulers share a type, so swapping them would still compile.
    return new SaveDropboxMetaDataValuesForAutoFillUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), dropboxRepositoryProvider.get());
  }

  public static SaveDropboxMetaDataValuesForAutoFillUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    return new SaveDropboxMetaDataValuesForAutoFillUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, dropboxRepositoryProvider);
  }

  public static SaveDropboxMetaDataValuesForAutoFillUseCase newSaveDropboxMetaDataValuesForAutoFillUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      DropboxRepository dropboxRepository) {
    return new SaveDropboxMetaDataValuesForAutoFillUseCase(executionScheduler, observingScheduler, dropboxRepository);
  }
}
