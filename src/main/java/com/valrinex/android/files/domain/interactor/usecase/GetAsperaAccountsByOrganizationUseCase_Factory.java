/*
 * Supplies GetAsperaAccountsByOrganizationUseCase instances to Dagger, holding one Provider per
 * constructor argument. create only wraps the five providers in a factory and resolves none of
 * them. get resolves all five and builds the use case through provideInstance.
 * newGetAsperaAccountsByOrganizationUseCase builds it straight from values the caller already
 * holds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAsperaAccountsByOrganizationUseCase_Factory implements Factory<GetAsperaAccountsByOrganizationUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * execution from observing, and passing them swapped still compiles.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetAsperaAccountsByOrganizationUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAsperaAccountsByOrganizationUseCase get() {
    // Each call resolves every provider again and runs the constructor, so get returns a new use
    // case instance every time, even when a provider hands back a shared dependency.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountManagerProvider, accountRepositoryProvider);
  }

  public static GetAsperaAccountsByOrganizationUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the constructor's
    // parameter order, and the values must stay in that order.
    return new GetAsperaAccountsByOrganizationUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountManagerProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GetAsperaAccountsByOrganizationUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAsperaAccountsByOrganizationUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountManagerProvider, accountRepositoryProvider);
  }

  public static GetAsperaAccountsByOrganizationUseCase newGetAsperaAccountsByOrganizationUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountManager accountManager,
      AccountRepository accountRepository) {
    return new GetAsperaAccountsByOrganizationUseCase(executionScheduler, observingScheduler, context, accountManager, accountRepository);
  }
}
