/*
 * A Dagger factory for ResolveShortAsperaUriUseCase, which needs only the two schedulers. get
 * resolves both providers through provideInstance and constructs a new use case each time. create
 * returns a factory over unresolved providers, and newResolveShortAsperaUriUseCase builds from
 * scheduler values directly.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ResolveShortAsperaUriUseCase_Factory implements Factory<ResolveShortAsperaUriUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  public ResolveShortAsperaUriUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
  }

  @Override
  public ResolveShortAsperaUriUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider);
  }

  public static ResolveShortAsperaUriUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider) {
    // Order matters: both are Scheduler providers, so swapping them would compile but exchange the
    // execution and observing roles.
    return new ResolveShortAsperaUriUseCase(
        executionSchedulerProvider.get(), observingSchedulerProvider.get());
  }

  public static ResolveShortAsperaUriUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider) {
    return new ResolveShortAsperaUriUseCase_Factory(
        executionSchedulerProvider, observingSchedulerProvider);
  }

  public static ResolveShortAsperaUriUseCase newResolveShortAsperaUriUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler) {
    return new ResolveShortAsperaUriUseCase(executionScheduler, observingScheduler);
  }
}
