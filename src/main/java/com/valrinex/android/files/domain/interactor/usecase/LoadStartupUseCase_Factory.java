/*
 * A Dagger factory that builds LoadStartupUseCase from six providers, one per constructor
 * argument. get delegates to provideInstance, which calls each provider's get in constructor order
 * and passes the results to a new use case, so every get call yields a fresh LoadStartupUseCase.
 * create wraps providers in a factory without resolving them, and newLoadStartupUseCase skips
 * providers entirely and takes ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadStartupUseCase_Factory implements Factory<LoadStartupUseCase> {
  /**
   * Providers are held rather than resolved, so dependencies are looked up only when get is
   * called, not when the factory is built.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PrimaryRepository> primaryRepositoryProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  /**
   * Stores the six providers without calling any of them; resolution waits until provideInstance.
   */
  public LoadStartupUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.primaryRepositoryProvider = primaryRepositoryProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
  }

  @Override
  public LoadStartupUseCase get() {
    // Delegates to the static method, which resolves every provider again on each call.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountRepositoryProvider,
        primaryRepositoryProvider,
        applicationPreferencesManagerProvider);
  }

  public static LoadStartupUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    // Argument order must match the constructor. Both scheduler providers have the same type, so
    // swapping them would still compile but would exchange the execution and observing roles.
    return new LoadStartupUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        accountRepositoryProvider.get(),
        primaryRepositoryProvider.get(),
        applicationPreferencesManagerProvider.get());
  }

  /**
   * Static entry point that returns a factory rather than an instance; nothing is resolved here.
   */
  public static LoadStartupUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PrimaryRepository> primaryRepositoryProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new LoadStartupUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountRepositoryProvider,
        primaryRepositoryProvider,
        applicationPreferencesManagerProvider);
  }

  /**
   * Builds the use case directly from values, with no provider lookup, for callers that already
   * hold every dependency.
   */
  public static LoadStartupUseCase newLoadStartupUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountRepository accountRepository,
      PrimaryRepository primaryRepository,
      ApplicationPreferencesManager applicationPreferencesManager) {
    return new LoadStartupUseCase(
        executionScheduler,
        observingScheduler,
        context,
        accountRepository,
        primaryRepository,
        applicationPreferencesManager);
  }
}
