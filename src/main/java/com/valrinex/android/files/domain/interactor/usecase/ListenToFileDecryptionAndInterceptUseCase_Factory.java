/*
 * Supplies ListenToFileDecryptionAndInterceptUseCase to Dagger from providers for two schedulers
 * and a Context. get() goes through provideInstance, which reads all three providers on each call
 * and returns a new use case. create wraps the providers, and the last static method builds from
 * ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenToFileDecryptionAndInterceptUseCase_Factory implements Factory<ListenToFileDecryptionAndInterceptUseCase> {
  /**
   * Shares its type with the observing provider, so only the order matters here: this is the
   * execution scheduler, matching the constructor's first parameter.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  public ListenToFileDecryptionAndInterceptUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenToFileDecryptionAndInterceptUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider);
  }

  public static ListenToFileDecryptionAndInterceptUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    // Values are taken from the providers at each call, in the constructor's parameter order;
    // swapping the schedulers would still compile.
    return new ListenToFileDecryptionAndInterceptUseCase(
        executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get());
  }

  public static ListenToFileDecryptionAndInterceptUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    return new ListenToFileDecryptionAndInterceptUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, contextProvider);
  }

  public static ListenToFileDecryptionAndInterceptUseCase newListenToFileDecryptionAndInterceptUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler, Context context) {
    // Builds without providers, for callers that already hold both schedulers and the Context.
    return new ListenToFileDecryptionAndInterceptUseCase(
        executionScheduler, observingScheduler, context);
  }
}
