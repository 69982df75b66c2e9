/*
 * Supplies GetAsperaAccountsUseCase instances to Dagger by keeping one Provider for each of the
 * five constructor arguments. create only stores the providers, and get resolves them all through
 * provideInstance on every call. newGetAsperaAccountsUseCase constructs the use case from already
 * resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAsperaAccountsUseCase_Factory implements Factory<GetAsperaAccountsUseCase> {
  /**
   * Its value goes to the constructor parameter qualified scheduler.io, while the next field, of
   * the same type, feeds scheduler.main_thread, so the two must not be swapped.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetAsperaAccountsUseCase_Factory(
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
  public GetAsperaAccountsUseCase get() {
    // A new use case is constructed on every call; any sharing of dependencies comes only from
    // what the providers themselves return.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountManagerProvider, accountRepositoryProvider);
  }

  public static GetAsperaAccountsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Arguments are resolved left to right in the constructor's order: io scheduler, main-thread
    // scheduler, context, account manager, repository.
    return new GetAsperaAccountsUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountManagerProvider.get(), accountRepositoryProvider.get());
  }

  public static GetAsperaAccountsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAsperaAccountsUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountManagerProvider, accountRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already have the five values.
   */
  public static GetAsperaAccountsUseCase newGetAsperaAccountsUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountManager accountManager,
      AccountRepository accountRepository) {
    return new GetAsperaAccountsUseCase(executionScheduler, observingScheduler, context, accountManager, accountRepository);
  }
}
