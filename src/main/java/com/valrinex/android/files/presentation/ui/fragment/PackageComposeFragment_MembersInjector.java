/*
 * Fills a PackageComposeFragment's presenter, analytics and tracker fields for any presenter type
 * P. Each injectMembers call takes one instance from each provider and writes it through the
 * shared BaseFragment_MembersInjector setters.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageComposePresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageComposeFragment_MembersInjector<P extends PackageComposePresenter> implements MembersInjector<PackageComposeFragment<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageComposeFragment_MembersInjector(Provider<P> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor; it lets callers get P inferred from the
   * presenter provider.
   */
  public static <P extends PackageComposePresenter> MembersInjector<PackageComposeFragment<P>> create(
      Provider<P> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageComposeFragment_MembersInjector<P>(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageComposeFragment<P> instance) {
    // get() runs on every injection, so whether the fragment receives a fresh or a shared object
    // depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
