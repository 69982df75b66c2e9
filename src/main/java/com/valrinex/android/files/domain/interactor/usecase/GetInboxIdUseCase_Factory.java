/*
 * Dagger Factory for GetInboxIdUseCase. Each get() reads all four Providers and calls the
 * constructor, with no caching. create wraps the Providers in a new factory, while
 * newGetInboxIdUseCase builds the use case from values already in hand.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetInboxIdUseCase_Factory implements Factory<GetInboxIdUseCase> {
  /**
   * The execution scheduler comes first and the observing scheduler second, matching the
   * constructor parameters. Both have type Scheduler, so the compiler would not catch a swap.
   */
  private final Provider<Scheduler> executionSchedulerProvider;
  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * The Context is read on each get(). The use case later hands it to AsperaApplication.get to
   * reach the per-account component.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetInboxIdUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetInboxIdUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountRepositoryProvider);
  }

  public static GetInboxIdUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Each Provider is read once, in constructor order, so a new use case receives whatever each
    // Provider returns at that moment.
    return new GetInboxIdUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        accountRepositoryProvider.get());
  }

  public static GetInboxIdUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetInboxIdUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountRepositoryProvider);
  }

  public static GetInboxIdUseCase newGetInboxIdUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountRepository accountRepository) {
    return new GetInboxIdUseCase(
        executionScheduler,
        observingScheduler,
        context,
        accountRepository);
  }
}
