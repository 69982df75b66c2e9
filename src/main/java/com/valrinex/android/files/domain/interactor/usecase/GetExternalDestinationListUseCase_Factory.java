/*
 * Builds GetExternalDestinationListUseCase objects for Dagger from five providers: two schedulers,
 * the Android Context, an AccountRepository and an AccountManager. get() forwards all providers to
 * provideInstance, which resolves each one at call time and constructs a new use case on every
 * call. create wraps the providers in a factory, and newGetExternalDestinationListUseCase builds
 * directly from values that are already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetExternalDestinationListUseCase_Factory implements Factory<GetExternalDestinationListUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public GetExternalDestinationListUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public GetExternalDestinationListUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider, accountManagerProvider);
  }

  /**
   * Providers are resolved in the constructor's order: execution scheduler, observing scheduler,
   * context, account repository, account manager. The two schedulers share a type, so only their
   * position tells them apart and a swap would still compile.
   */
  public static GetExternalDestinationListUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new GetExternalDestinationListUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        accountRepositoryProvider.get(),
        accountManagerProvider.get());
  }

  public static GetExternalDestinationListUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new GetExternalDestinationListUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider, accountManagerProvider);
  }

  /**
   * Skips the providers entirely; the five values must be given in the constructor's order, with
   * the execution scheduler before the observing one.
   */
  public static GetExternalDestinationListUseCase newGetExternalDestinationListUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountRepository accountRepository,
      AccountManager accountManager) {
    return new GetExternalDestinationListUseCase(executionScheduler, observingScheduler, context, accountRepository, accountManager);
  }
}
