/*
 * Fills the fragment's presenter, analytics and tracker fields. Each injectMembers call draws one
 * value from each provider and hands it to the BaseFragment_MembersInjector setters; the static
 * create method just wraps the constructor.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageComposeAccountPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageComposeAccountFragment_MembersInjector implements MembersInjector<PackageComposeAccountFragment> {
  private final Provider<PackageComposeAccountPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public PackageComposeAccountFragment_MembersInjector(
      Provider<PackageComposeAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<PackageComposeAccountFragment> create(
      Provider<PackageComposeAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new PackageComposeAccountFragment_MembersInjector(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(PackageComposeAccountFragment instance) {
    // The providers are read on every injection, so each fragment instance receives whatever the
    // bindings yield at that moment.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
