/*
 * Supplies ListenToSyncPackagesEventsUseCase instances from one Provider per constructor argument:
 * two schedulers, the account and the SyncPackagesUseCase. get() hands the stored providers to
 * provideInstance, which resolves each one and calls the constructor. create() builds a factory
 * from providers, and the new... method constructs the use case straight from resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenToSyncPackagesEventsUseCase_Factory implements Factory<ListenToSyncPackagesEventsUseCase> {
  /**
   * Shares its type with the observing provider, so only the argument order below keeps the I/O
   * scheduler from being used for observation and the main-thread scheduler for execution.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider;

  public ListenToSyncPackagesEventsUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Account> accountProvider,
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.accountProvider = accountProvider;
    this.syncPackagesUseCaseProvider = syncPackagesUseCaseProvider;
  }

  /**
   * Resolves all four providers on every call and returns a fresh use case each time.
   */
  @Override
  public ListenToSyncPackagesEventsUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        accountProvider,
        syncPackagesUseCaseProvider);
  }

  /**
   * The account and the SyncPackagesUseCase are taken from their providers once per instance
   * built, in the constructor's parameter order.
   */
  public static ListenToSyncPackagesEventsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Account> accountProvider,
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    return new ListenToSyncPackagesEventsUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        accountProvider.get(),
        syncPackagesUseCaseProvider.get());
  }

  public static ListenToSyncPackagesEventsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Account> accountProvider,
      Provider<SyncPackagesUseCase> syncPackagesUseCaseProvider) {
    return new ListenToSyncPackagesEventsUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, accountProvider, syncPackagesUseCaseProvider);
  }

  /**
   * Used when the caller already holds resolved dependencies, with no providers involved.
   */
  public static ListenToSyncPackagesEventsUseCase newListenToSyncPackagesEventsUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Account account,
      SyncPackagesUseCase syncPackagesUseCase) {
    return new ListenToSyncPackagesEventsUseCase(executionScheduler, observingScheduler, account, syncPackagesUseCase);
  }
}
