/*
 * Supplies a PackageDetailFragment's presenter, analytics and tracker by taking one instance from
 * each provider and storing it through the static setters of BaseFragment_MembersInjector. The
 * providers are fixed at construction or through create, and every injectMembers call asks them
 * again, so scoping rests with the providers.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageDetailFragment_MembersInjector
    implements MembersInjector<PackageDetailFragment> {
  private final Provider<PackageDetailPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageDetailFragment_MembersInjector(
      Provider<PackageDetailPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<PackageDetailFragment> create(
      Provider<PackageDetailPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageDetailFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageDetailFragment instance) {
    // Fields are set in the order presenter, analytics, tracker; a provider that throws leaves the
    // later fields unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
