/*
 * Dagger member injector for PackageDetailUrlTokenFragment. It keeps three providers, and
 * injectMembers takes one value from each and passes it to the static setters on
 * BaseFragment_MembersInjector, which fill the presenter, analytics and Firebase tracker fields.
 * create is a static factory that does the same as the constructor. Whether each get returns a new
 * or a shared object is decided by the providers, not here.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageDetailUrlTokenFragment_MembersInjector
    implements MembersInjector<PackageDetailUrlTokenFragment> {
  private final Provider<PackageDetailPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageDetailUrlTokenFragment_MembersInjector(
      Provider<PackageDetailPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<PackageDetailUrlTokenFragment> create(
      Provider<PackageDetailPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageDetailUrlTokenFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageDetailUrlTokenFragment instance) {
    // Each provider is queried once per injected fragment, in the order presenter, analytics,
    // tracker; the presenter supplied here is the PackageDetailPresenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
