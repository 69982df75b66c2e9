/*
 * Dagger factory for GetAccountUseCase that draws two schedulers and an AccountRepository from
 * providers. get() forwards to provideInstance, which calls each provider at call time, so every
 * call builds a new use case. create wraps the providers in a factory, and newGetAccountUseCase
 * builds from values that are already resolved. Keep the execution scheduler before the observing
 * scheduler in every method: both share a type, and only their order decides which role each one
 * fills.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAccountUseCase_Factory implements Factory<GetAccountUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetAccountUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAccountUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider);
  }

  /**
   * Calls each provider once, in constructor order, and passes the results on.
   */
  public static GetAccountUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAccountUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        accountRepositoryProvider.get());
  }

  public static GetAccountUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAccountUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider);
  }

  /**
   * Builds directly from values, with no provider lookups.
   */
  public static GetAccountUseCase newGetAccountUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      AccountRepository accountRepository) {
    return new GetAccountUseCase(executionScheduler, observingScheduler, accountRepository);
  }
}
