/*
 * Fills a SettingsGeneralFragment's presenter and analytics fields from two providers, through the
 * same BasePreferenceFragment_MembersInjector setters used for SettingsFragment.
 * onPreferenceChange and the rate-control callback use analytics, so injection has to happen
 * before the user interacts.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.SettingsGeneralPresenter;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsGeneralFragment_MembersInjector implements MembersInjector<SettingsGeneralFragment> {
  private final Provider<SettingsGeneralPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsGeneralFragment_MembersInjector(
      Provider<SettingsGeneralPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SettingsGeneralFragment> create(
      Provider<SettingsGeneralPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new SettingsGeneralFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsGeneralFragment instance) {
    // A value is taken from each provider on every call, presenter before analytics.
    BasePreferenceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BasePreferenceFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
