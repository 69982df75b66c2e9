/*
 * Builds LoadNoticesUseCase instances for Dagger from two scheduler providers and an AssetManager
 * provider. create stores the providers, get resolves them through provideInstance on every call
 * and constructs a new use case, and newLoadNoticesUseCase takes ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadNoticesUseCase_Factory implements Factory<LoadNoticesUseCase> {
  /**
   * Both schedulers have the same type, so the execution-then-observing order here must match the
   * use case constructor; a swap would still compile.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public LoadNoticesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public LoadNoticesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        assetManagerProvider);
  }

  public static LoadNoticesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new LoadNoticesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        assetManagerProvider.get());
  }

  public static LoadNoticesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new LoadNoticesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        assetManagerProvider);
  }

  /**
   * Bypasses the providers and passes the given values straight to the constructor, in the same
   * order.
   */
  public static LoadNoticesUseCase newLoadNoticesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      AssetManager assetManager) {
    return new LoadNoticesUseCase(
        executionScheduler,
        observingScheduler,
        assetManager);
  }
}
