/*
 * Fills a PackageComposeUrlTokenFragment's presenter, analytics and tracker fields, taking one
 * instance from each provider per injectMembers call and writing it through the shared
 * BaseFragment_MembersInjector setters.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageComposeUrlTokenPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageComposeUrlTokenFragment_MembersInjector implements MembersInjector<PackageComposeUrlTokenFragment> {
  private final Provider<PackageComposeUrlTokenPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageComposeUrlTokenFragment_MembersInjector(
      Provider<PackageComposeUrlTokenPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<PackageComposeUrlTokenFragment> create(
      Provider<PackageComposeUrlTokenPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageComposeUrlTokenFragment_MembersInjector(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageComposeUrlTokenFragment instance) {
    // Presenter, analytics and tracker are set in that order, each with a new get() call, so
    // provider scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
