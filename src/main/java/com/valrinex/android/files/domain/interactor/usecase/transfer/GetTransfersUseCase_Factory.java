/*
 * Supplies GetTransfersUseCase objects to Dagger from providers of two schedulers, a Context, the
 * transfer repository and the account repository. get() passes them to provideInstance, which
 * resolves each in constructor order and builds a new use case per call. create() wraps providers
 * in a factory, and newGetTransfersUseCase builds from resolved values. The package repositories
 * the use case needs are not among these providers; they are injected later through its dependency
 * holders.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.content.Context;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetTransfersUseCase_Factory implements Factory<GetTransfersUseCase> {
  /**
   * The scheduler providers share a type, so only position tells them apart, and that position
   * must follow the constructor order.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * The use case later uses the Context resolved here to reach the application's dependency
   * components.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetTransfersUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetTransfersUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, transferRepositoryProvider, accountRepositoryProvider);
  }

  public static GetTransfersUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Resolves every provider once per call; whether repositories are shared depends on their
    // bindings.
    return new GetTransfersUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), transferRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static GetTransfersUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider, Provider<Context> contextProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetTransfersUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, transferRepositoryProvider, accountRepositoryProvider);
  }

  public static GetTransfersUseCase newGetTransfersUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, Context context, TransferRepository transferRepository,
      AccountRepository accountRepository) {
    // Bypasses the providers; the arguments go straight to the constructor.
    return new GetTransfersUseCase(executionScheduler, observingScheduler, context, transferRepository, accountRepository);
  }
}
