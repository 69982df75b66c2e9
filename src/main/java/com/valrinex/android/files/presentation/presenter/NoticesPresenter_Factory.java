/*
 * Dagger factory for NoticesPresenter. get() and provideInstance build a new presenter from the
 * provider's current LoadNoticesUseCase, create wraps a provider, and newNoticesPresenter takes
 * the use case directly.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.LoadNoticesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticesPresenter_Factory
    implements Factory<NoticesPresenter> {
  private final Provider<LoadNoticesUseCase> loadNoticesUseCaseProvider;

  public NoticesPresenter_Factory(
      Provider<LoadNoticesUseCase> loadNoticesUseCaseProvider) {
    this.loadNoticesUseCaseProvider = loadNoticesUseCaseProvider;
  }

  @Override
  public NoticesPresenter get() {
    return provideInstance(loadNoticesUseCaseProvider);
  }

  /**
   * Calls the provider on each invocation, so each presenter gets whatever instance the provider
   * returns then.
   */
  public static NoticesPresenter provideInstance(
      Provider<LoadNoticesUseCase> loadNoticesUseCaseProvider) {
    return new NoticesPresenter(loadNoticesUseCaseProvider.get());
  }

  public static NoticesPresenter_Factory create(
      Provider<LoadNoticesUseCase> loadNoticesUseCaseProvider) {
    return new NoticesPresenter_Factory(loadNoticesUseCaseProvider);
  }

  public static NoticesPresenter newNoticesPresenter(
      LoadNoticesUseCase loadNoticesUseCase) {
    return new NoticesPresenter(loadNoticesUseCase);
  }
}
