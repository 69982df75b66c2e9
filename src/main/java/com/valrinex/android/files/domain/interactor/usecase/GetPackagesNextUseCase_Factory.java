/*
 * Supplies GetPackagesNextUseCase instances through Dagger's Factory interface from four stored
 * providers. Each get() goes through provideInstance, which reads every provider and builds a new
 * use case. The create method only wraps providers, and newGetPackagesNextUseCase builds a use
 * case from ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPackagesNextUseCase_Factory implements Factory<GetPackagesNextUseCase> {
  /**
   * Both scheduler providers share a type and are told apart only by position, first for execution
   * and second for observing.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * Feeds the constructor's inboxRepositoryDb argument.
   */
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  public GetPackagesNextUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  @Override
  public GetPackagesNextUseCase get() {
    // Nothing is cached, so each call yields a separate use case.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        inboxRepositoryProvider,
        packageRepositoryProvider);
  }

  public static GetPackagesNextUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    return new GetPackagesNextUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        inboxRepositoryProvider.get(),
        packageRepositoryProvider.get());
  }

  public static GetPackagesNextUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    return new GetPackagesNextUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        inboxRepositoryProvider,
        packageRepositoryProvider);
  }

  public static GetPackagesNextUseCase newGetPackagesNextUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      InboxRepository inboxRepositoryDb,
      PackageRepository packageRepository) {
    // Uses the same argument order as the constructor; sharing its package lets this reach the
    // protected constructor.
    return new GetPackagesNextUseCase(
        executionScheduler, observingScheduler, inboxRepositoryDb, packageRepository);
  }
}
