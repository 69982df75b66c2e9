/*
 * Dagger members injector for AuthenticatorFragment. It keeps providers for the presenter,
 * Analytics and FirebaseTracker. injectMembers asks each provider for a value and assigns it
 * through the static helpers of BaseFragment_MembersInjector, first the presenter, then analytics,
 * then the tracker.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.AuthenticatorPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorFragment_MembersInjector
    implements MembersInjector<AuthenticatorFragment> {
  private final Provider<AuthenticatorPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AuthenticatorFragment_MembersInjector(
      Provider<AuthenticatorPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor.
   */
  public static MembersInjector<AuthenticatorFragment> create(
      Provider<AuthenticatorPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AuthenticatorFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(AuthenticatorFragment instance) {
    // Each provider is queried on every call, so instance sharing depends on how the provider is
    // scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
