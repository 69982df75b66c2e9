/*
 * Supplies ListenToAuthenticationRequiredAndInterceptUseCase to Dagger from providers for two
 * schedulers and a Context. get() forwards to provideInstance, which calls every provider each
 * time, so no instance is shared between calls. create stores providers only, and the last static
 * method constructs from plain values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ListenToAuthenticationRequiredAndInterceptUseCase_Factory implements Factory<ListenToAuthenticationRequiredAndInterceptUseCase> {
  /**
   * Same provider type as the next field, so position alone marks this as the execution scheduler.
   * Keep the order aligned with the constructor's io then main-thread parameters.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  public ListenToAuthenticationRequiredAndInterceptUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenToAuthenticationRequiredAndInterceptUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider);
  }

  public static ListenToAuthenticationRequiredAndInterceptUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    // Each provider is read here in constructor order. A fresh use case is returned on every call;
    // this class does no caching.
    return new ListenToAuthenticationRequiredAndInterceptUseCase(
        executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get());
  }

  public static ListenToAuthenticationRequiredAndInterceptUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider) {
    return new ListenToAuthenticationRequiredAndInterceptUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider, contextProvider);
  }

  public static ListenToAuthenticationRequiredAndInterceptUseCase newListenToAuthenticationRequiredAndInterceptUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler, Context context) {
    // Direct construction for callers that already hold the schedulers and Context, with no
    // providers involved.
    return new ListenToAuthenticationRequiredAndInterceptUseCase(
        executionScheduler, observingScheduler, context);
  }
}
