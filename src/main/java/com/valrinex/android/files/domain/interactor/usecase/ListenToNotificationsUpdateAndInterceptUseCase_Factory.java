/*
 * Supplies ListenToNotificationsUpdateAndInterceptUseCase instances by holding one Provider per
 * constructor argument and resolving them only when an instance is asked for. get() hands its
 * stored providers to the static provideInstance, which pulls one value from each and calls the
 * constructor. create() wraps a set of providers in a new factory, and the new... method builds
 * the use case directly from values the caller has already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.domain.repository.InboxRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenToNotificationsUpdateAndInterceptUseCase_Factory implements Factory<ListenToNotificationsUpdateAndInterceptUseCase> {
  /**
   * Both scheduler providers have the same type, so the compiler cannot catch them being swapped;
   * this one must feed the constructor's first argument and the observing one its second.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  public ListenToNotificationsUpdateAndInterceptUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * The providers are resolved again on every call, so each call returns a new use case rather
   * than a cached one.
   */
  @Override
  public ListenToNotificationsUpdateAndInterceptUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        inboxRepositoryProvider,
        contextProvider,
        accountProvider);
  }

  /**
   * Passes the resolved values in the constructor's exact parameter order; a provider that throws
   * makes construction fail.
   */
  public static ListenToNotificationsUpdateAndInterceptUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider) {
    return new ListenToNotificationsUpdateAndInterceptUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        inboxRepositoryProvider.get(),
        contextProvider.get(),
        accountProvider.get());
  }

  public static ListenToNotificationsUpdateAndInterceptUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider) {
    return new ListenToNotificationsUpdateAndInterceptUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, inboxRepositoryProvider, contextProvider, accountProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the five resolved dependencies.
   */
  public static ListenToNotificationsUpdateAndInterceptUseCase newListenToNotificationsUpdateAndInterceptUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      InboxRepository inboxRepository,
      Context context,
      Account account) {
    return new ListenToNotificationsUpdateAndInterceptUseCase(executionScheduler, observingScheduler, inboxRepository, context, account);
  }
}
