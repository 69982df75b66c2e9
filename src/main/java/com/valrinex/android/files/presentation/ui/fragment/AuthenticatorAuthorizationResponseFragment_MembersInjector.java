/*
 * Dagger members injector for AuthenticatorAuthorizationResponseFragment. It keeps one provider
 * each for the presenter, Analytics and FirebaseTracker. On every injectMembers call it takes a
 * value from each provider and writes it into the fragment through the static helpers of
 * BaseFragment_MembersInjector. The assignments run in a fixed order: presenter, then analytics,
 * then tracker.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.AuthenticatorAuthorizationResponsePresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorAuthorizationResponseFragment_MembersInjector
        implements MembersInjector<AuthenticatorAuthorizationResponseFragment> {
  private final Provider<AuthenticatorAuthorizationResponsePresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AuthenticatorAuthorizationResponseFragment_MembersInjector(
      Provider<AuthenticatorAuthorizationResponsePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<AuthenticatorAuthorizationResponseFragment> create(
      Provider<AuthenticatorAuthorizationResponsePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AuthenticatorAuthorizationResponseFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(AuthenticatorAuthorizationResponseFragment instance) {
    // get() is called on every injection, so the providers' own scoping decides whether fragments
    // share one instance.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
