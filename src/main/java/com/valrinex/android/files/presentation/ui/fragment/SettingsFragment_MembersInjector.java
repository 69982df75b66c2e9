/*
 * Fills a SettingsFragment's presenter and analytics fields from two providers. Each injectMembers
 * call takes a value from each provider and hands it to the BasePreferenceFragment_MembersInjector
 * setters, presenter first.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.SettingsPresenter;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() runs on every injection. Whether the same presenter instance comes back depends on how
    // the provider is scoped.
    BasePreferenceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BasePreferenceFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
