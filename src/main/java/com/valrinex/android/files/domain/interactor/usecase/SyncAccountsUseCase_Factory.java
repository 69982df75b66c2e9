/*
 * Supplies SyncAccountsUseCase to Dagger from four providers: two schedulers, the context and the
 * account repository. get() goes through provideInstance, which calls each provider and constructs
 * a new use case every time. create wraps the providers in a factory, and newSyncAccountsUseCase
 * builds from values already in hand.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SyncAccountsUseCase_Factory implements Factory<SyncAccountsUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Both Scheduler providers share a type, so their position alone decides which one becomes
   * execution and which becomes observation.
   */
  public SyncAccountsUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SyncAccountsUseCase get() {
    // Reuses the static builder with this factory's stored providers.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider);
  }

  public static SyncAccountsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // The arguments are evaluated left to right, so each provider is called once, in constructor
    // order.
    return new SyncAccountsUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountRepositoryProvider.get());
  }

  public static SyncAccountsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Stores the providers without calling any of them.
    return new SyncAccountsUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider);
  }

  public static SyncAccountsUseCase newSyncAccountsUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, Context context, AccountRepository accountRepository) {
    // Builds directly from resolved values and bypasses providers.
    return new SyncAccountsUseCase(executionScheduler, observingScheduler, context, accountRepository);
  }
}
