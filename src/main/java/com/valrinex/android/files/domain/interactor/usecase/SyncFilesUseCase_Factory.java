/*
 * Builds SyncFilesUseCase from five providers. get delegates to provideInstance, which calls each
 * provider once per call in constructor order and so builds a new instance every time; any reuse
 * under the class's singleton scope depends on whoever holds this factory. newSyncFilesUseCase
 * builds directly from ready values, and create only wraps the providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SyncFilesUseCase_Factory implements Factory<SyncFilesUseCase> {
  /**
   * Both scheduler providers have the same type, so swapping the execution and observing providers
   * still compiles; their order must match the constructor's "scheduler.io" then
   * "scheduler.main_thread" parameters.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SyncFilesUseCase_Factory(Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> observingSchedulerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider, Provider<Context> contextProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.urlTokenCredentialsRepositoryProvider = urlTokenCredentialsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncFilesUseCase get() {
    // Reads the providers stored at construction, so each call may see new values if the providers
    // are unscoped.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider, urlTokenCredentialsRepositoryProvider, contextProvider);
  }

  /**
   * Calls the providers in argument order: execution scheduler, observing scheduler, account
   * repository, token repository, then context.
   */
  public static SyncFilesUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> observingSchedulerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider, Provider<Context> contextProvider) {
    return new SyncFilesUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), accountRepositoryProvider.get(), urlTokenCredentialsRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public static SyncFilesUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> observingSchedulerProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider, Provider<Context> contextProvider) {
    return new SyncFilesUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider, urlTokenCredentialsRepositoryProvider, contextProvider);
  }

  /**
   * Takes plain values and calls no provider, so the caller must pass the schedulers in the same
   * execution-then-observing order.
   */
  public static SyncFilesUseCase newSyncFilesUseCase(Scheduler executionScheduler, Scheduler observingScheduler, AccountRepository accountRepository, UrlTokenCredentialsRepository urlTokenCredentialsRepository, Context context) {
    return new SyncFilesUseCase(executionScheduler, observingScheduler, accountRepository, urlTokenCredentialsRepository, context);
  }
}
