/*
 * Dagger member injector for PackageListFragment. It holds providers for the presenter, analytics
 * and Firebase tracker, and injectMembers takes one value from each and passes it to the static
 * setters on BaseFragment_MembersInjector, which fill the matching fields. create is a static
 * factory that does the same as the constructor.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageListPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageListFragment_MembersInjector
    implements MembersInjector<PackageListFragment> {
  private final Provider<PackageListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageListFragment_MembersInjector(
      Provider<PackageListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<PackageListFragment> create(
      Provider<PackageListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageListFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageListFragment instance) {
    // One get per provider on each call, in the order presenter, analytics, tracker. The presenter
    // set here is the one that onCreate and onActivityCreated later use.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
