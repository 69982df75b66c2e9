/*
 * Supplies CleanupExpiredUrlTokensUseCase instances for Dagger. The factory holds four providers,
 * and get() routes through provideInstance, which resolves each provider on every call and passes
 * the values to the constructor by position. create() wraps providers in a new factory, and
 * newCleanupExpiredUrlTokensUseCase constructs from values the caller has already resolved. The
 * use case's constructor creates its own transformer, so that dependency never passes through
 * here.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CleanupExpiredUrlTokensUseCase_Factory implements Factory<CleanupExpiredUrlTokensUseCase> {
  /**
   * The two scheduler providers share one type, so only their order separates the io execution
   * scheduler from the main-thread observing scheduler. A call with them swapped still compiles.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider;

  public CleanupExpiredUrlTokensUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.urlTokenCredentialsRepositoryProvider = urlTokenCredentialsRepositoryProvider;
  }

  @Override
  public CleanupExpiredUrlTokensUseCase get() {
    // Nothing is cached: each get() yields a new use case with freshly resolved dependencies.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, urlTokenCredentialsRepositoryProvider);
  }

  public static CleanupExpiredUrlTokensUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider) {
    // Order must match the constructor: execution scheduler, observing scheduler, context,
    // repository.
    return new CleanupExpiredUrlTokensUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), urlTokenCredentialsRepositoryProvider.get());
  }

  public static CleanupExpiredUrlTokensUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider) {
    return new CleanupExpiredUrlTokensUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, urlTokenCredentialsRepositoryProvider);
  }

  public static CleanupExpiredUrlTokensUseCase newCleanupExpiredUrlTokensUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      UrlTokenCredentialsRepository urlTokenCredentialsRepository) {
    return new CleanupExpiredUrlTokensUseCase(executionScheduler, observingScheduler, context, urlTokenCredentialsRepository);
  }
}
