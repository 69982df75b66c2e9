/*
 * Dagger factory for CheckOrganizationValidityUseCase that holds providers for the two schedulers
 * and the repository. On each get it pulls a value from every provider and constructs a new use
 * case. Static helpers offer the same construction from providers (provideInstance), wrap
 * providers into a factory (create), or build directly from ready instances.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.PrimaryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckOrganizationValidityUseCase_Factory implements Factory<CheckOrganizationValidityUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<PrimaryRepository> primaryRepositoryProvider;

  public CheckOrganizationValidityUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.primaryRepositoryProvider = primaryRepositoryProvider;
  }

  /**
   * No caching here: every call builds a new use case and calls get on each provider again.
   */
  @Override
  public CheckOrganizationValidityUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, primaryRepositoryProvider);
  }

  public static CheckOrganizationValidityUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider) {
    // Arguments keep the constructor's order: execution scheduler, then observing scheduler, then
    // repository; swapping the two Scheduler providers would still compile but would reverse their
    // roles.
    return new CheckOrganizationValidityUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        primaryRepositoryProvider.get());
  }

  public static CheckOrganizationValidityUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider) {
    return new CheckOrganizationValidityUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, primaryRepositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three dependencies.
   */
  public static CheckOrganizationValidityUseCase newCheckOrganizationValidityUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      PrimaryRepository primaryRepository) {
    return new CheckOrganizationValidityUseCase(
        executionScheduler, observingScheduler, primaryRepository);
  }
}
