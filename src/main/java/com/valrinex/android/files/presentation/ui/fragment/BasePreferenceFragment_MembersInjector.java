/*
 * Dagger members injector for BasePreferenceFragment that fills its presenter and analytics
 * fields. injectMembers takes one value from each provider per call. The static setters let a
 * single field be assigned on its own.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePreferenceFragment_MembersInjector<P extends Presenter> implements MembersInjector<BasePreferenceFragment<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public BasePreferenceFragment_MembersInjector(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BasePreferenceFragment<P> instance) {
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Factory equivalent to the constructor, with the providers in the same order.
   */
  public static <P extends Presenter> MembersInjector<BasePreferenceFragment<P>> create(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new BasePreferenceFragment_MembersInjector<P>(presenterProvider, analyticsProvider);
  }

  /**
   * Direct setter for callers that already hold the value rather than a provider.
   */
  public static <P extends Presenter> void injectPresenter(BasePreferenceFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <P extends Presenter> void injectAnalytics(BasePreferenceFragment<P> instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
