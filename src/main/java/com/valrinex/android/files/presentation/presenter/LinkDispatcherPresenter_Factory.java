/*
 * Dagger factory that builds LinkDispatcherPresenter from four providers. get() delegates to
 * provideInstance, which calls each provider's get() and passes the results to the constructor in
 * parameter order, so every call yields a new presenter. create wraps the providers into a
 * factory, while newLinkDispatcherPresenter takes ready instances.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ResolveShortAsperaUriUseCase;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkDispatcherPresenter_Factory
    implements Factory<LinkDispatcherPresenter> {
  private final Provider<ResolveShortAsperaUriUseCase>
      resolveShortAsperaUriUseCaseProvider;

  private final Provider<LoadStartupUseCase> loadStartupUseCaseProvider;

  private final Provider<GetInboxIdUseCase> getInboxIdUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public LinkDispatcherPresenter_Factory(
      Provider<ResolveShortAsperaUriUseCase>
          resolveShortAsperaUriUseCaseProvider,
      Provider<LoadStartupUseCase> loadStartupUseCaseProvider,
      Provider<GetInboxIdUseCase> getInboxIdUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.resolveShortAsperaUriUseCaseProvider =
        resolveShortAsperaUriUseCaseProvider;
    this.loadStartupUseCaseProvider = loadStartupUseCaseProvider;
    this.getInboxIdUseCaseProvider = getInboxIdUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LinkDispatcherPresenter get() {
    return provideInstance(
        resolveShortAsperaUriUseCaseProvider,
        loadStartupUseCaseProvider,
        getInboxIdUseCaseProvider,
        analyticsProvider);
  }

  /**
   * Providers are asked at each call, not when the factory is built, so each presenter gets
   * whatever instances the providers return at that moment.
   */
  public static LinkDispatcherPresenter provideInstance(
      Provider<ResolveShortAsperaUriUseCase>
          resolveShortAsperaUriUseCaseProvider,
      Provider<LoadStartupUseCase> loadStartupUseCaseProvider,
      Provider<GetInboxIdUseCase> getInboxIdUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new LinkDispatcherPresenter(
        resolveShortAsperaUriUseCaseProvider.get(),
        loadStartupUseCaseProvider.get(),
        getInboxIdUseCaseProvider.get(),
        analyticsProvider.get());
  }

  public static LinkDispatcherPresenter_Factory create(
      Provider<ResolveShortAsperaUriUseCase>
          resolveShortAsperaUriUseCaseProvider,
      Provider<LoadStartupUseCase> loadStartupUseCaseProvider,
      Provider<GetInboxIdUseCase> getInboxIdUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new LinkDispatcherPresenter_Factory(
        resolveShortAsperaUriUseCaseProvider,
        loadStartupUseCaseProvider,
        getInboxIdUseCaseProvider,
        analyticsProvider);
  }

  /**
   * Bypasses the providers; the arguments go straight to the constructor in the same order.
   */
  public static LinkDispatcherPresenter newLinkDispatcherPresenter(
      ResolveShortAsperaUriUseCase resolveShortAsperaUriUseCase,
      LoadStartupUseCase loadStartupUseCase,
      GetInboxIdUseCase getInboxIdUseCase,
      Analytics analytics) {
    return new LinkDispatcherPresenter(
        resolveShortAsperaUriUseCase,
        loadStartupUseCase,
        getInboxIdUseCase,
        analytics);
  }
}
