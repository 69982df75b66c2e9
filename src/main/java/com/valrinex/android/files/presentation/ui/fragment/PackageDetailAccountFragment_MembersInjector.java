/*
 * Fills a PackageDetailAccountFragment's presenter, analytics and tracker fields, taking one
 * instance from each provider per injectMembers call and writing it through the shared
 * BaseFragment_MembersInjector setters.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageDetailAccountFragment_MembersInjector implements MembersInjector<PackageDetailAccountFragment> {
  private final Provider<PackageDetailPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageDetailAccountFragment_MembersInjector(
      Provider<PackageDetailPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<PackageDetailAccountFragment> create(
      Provider<PackageDetailPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageDetailAccountFragment_MembersInjector(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageDetailAccountFragment instance) {
    // Each provider is queried on every call, so injecting twice may replace the fields with new
    // instances unless the providers are scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
