/*
 * Builds UpdateUserUseCase for dagger from seven Providers, one per constructor argument. get
 * hands its Providers to provideInstance, which resolves each one and calls the constructor;
 * create only wraps Providers into a factory, and newUpdateUserUseCase builds from values already
 * resolved. No instance is kept, so every get call yields a new use case.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  /**
   * Feeds the constructor's io-scheduler parameter; the next Provider feeds the main-thread one,
   * and swapping the two would swap the schedulers the use case receives.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The account repository comes before the user repository, matching the constructor's parameter
   * order rather than the order of the use case's fields.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Routes through the static method so the Provider path and direct callers share one
   * construction routine.
   */
  @Override
  public UpdateUserUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountProvider,
        accountManagerProvider,
        accountRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Calls get on each Provider once per instance, in constructor order; whether a Provider returns
   * a shared or a fresh object is set by its binding, not here.
   */
  public static UpdateUserUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        accountProvider.get(),
        accountManagerProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get, so a Provider that would throw does
   * so then, not at creation.
   */
  public static UpdateUserUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountProvider,
        accountManagerProvider,
        accountRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Takes values already resolved, so no Provider is consulted; the result equals what
   * provideInstance builds from Providers returning those same values.
   */
  public static UpdateUserUseCase newUpdateUserUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      Context context,
      Account account,
      AccountManager accountManager,
      AccountRepository accountRepository,
      UserRepository userRepository) {
    return new UpdateUserUseCase(
        threadExecutor,
        postExecutionThread,
        context,
        account,
        accountManager,
        accountRepository,
        userRepository);
  }
}
