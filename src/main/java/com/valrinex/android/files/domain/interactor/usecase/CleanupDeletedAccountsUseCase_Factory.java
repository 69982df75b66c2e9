/*
 * Builds CleanupDeletedAccountsUseCase instances for Dagger from five providers: two schedulers,
 * an Android context, an account repository and a notifications helper. get() delegates to
 * provideInstance, which resolves every provider at call time and passes the results to the
 * constructor in a fixed positional order. create() wraps providers in a new factory, and
 * newCleanupDeletedAccountsUseCase builds directly from values the caller has already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CleanupDeletedAccountsUseCase_Factory implements Factory<CleanupDeletedAccountsUseCase> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so the execution and observing
   * schedulers are told apart only by their position in the argument lists. Swapping them would
   * still compile, and work and observation would then run on each other's schedulers.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  public CleanupDeletedAccountsUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  @Override
  public CleanupDeletedAccountsUseCase get() {
    // Each get() builds a new use case and queries all five providers again; no instance is cached
    // here.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider, notificationsHelperProvider);
  }

  public static CleanupDeletedAccountsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    // Argument order must match the CleanupDeletedAccountsUseCase constructor exactly.
    return new CleanupDeletedAccountsUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountRepositoryProvider.get(), notificationsHelperProvider.get());
  }

  public static CleanupDeletedAccountsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new CleanupDeletedAccountsUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountRepositoryProvider, notificationsHelperProvider);
  }

  /**
   * Skips the providers, for callers that already hold the dependencies.
   */
  public static CleanupDeletedAccountsUseCase newCleanupDeletedAccountsUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountRepository accountRepository,
      NotificationsHelper notificationsHelper) {
    return new CleanupDeletedAccountsUseCase(executionScheduler, observingScheduler, context, accountRepository, notificationsHelper);
  }
}
