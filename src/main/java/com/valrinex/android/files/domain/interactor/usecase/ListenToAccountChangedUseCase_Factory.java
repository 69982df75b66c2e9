/*
 * Supplies ListenToAccountChangedUseCase to Dagger from three providers. get() delegates to
 * provideInstance, which reads every provider anew, so each call constructs a separate use case.
 * create only stores the providers, and newListenToAccountChangedUseCase builds directly from
 * ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenToAccountChangedUseCase_Factory implements Factory<ListenToAccountChangedUseCase> {
  /**
   * The two scheduler providers share one type, so their order alone decides which becomes the
   * execution scheduler and which the observing scheduler. It must stay first then second, as in
   * the constructor.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public ListenToAccountChangedUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ListenToAccountChangedUseCase get() {
    return provideInstance(
        executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider);
  }

  public static ListenToAccountChangedUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Provider values are fetched at this moment, not when the factory was created. A provider
    // that yields new objects therefore gives each use case its own dependencies.
    return new ListenToAccountChangedUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        accountRepositoryProvider.get());
  }

  public static ListenToAccountChangedUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ListenToAccountChangedUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, accountRepositoryProvider);
  }

  /**
   * Bypasses providers entirely; the scheduler arguments follow the same execution-then-observing
   * order as the constructor.
   */
  public static ListenToAccountChangedUseCase newListenToAccountChangedUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      AccountRepository accountRepository) {
    return new ListenToAccountChangedUseCase(
        executionScheduler, observingScheduler, accountRepository);
  }
}
