/*
 * Supplies SettingsAccountEditFragment with its presenter, analytics object and FirebaseTracker
 * from three providers. The providers are captured once at construction. Each injectMembers call
 * asks every provider for a value and writes it into the fragment through the static setters of
 * BaseFragment_MembersInjector, so whether instances are shared depends on the providers' scopes.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.SettingsAccountEditPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccountEditFragment_MembersInjector implements MembersInjector<SettingsAccountEditFragment> {
  private final Provider<SettingsAccountEditPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public SettingsAccountEditFragment_MembersInjector(Provider<SettingsAccountEditPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {  
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<SettingsAccountEditFragment> create(Provider<SettingsAccountEditPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new SettingsAccountEditFragment_MembersInjector(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(SettingsAccountEditFragment instance) {
    // Runs in this order on every call; the presenter must be in place before the fragment's
    // onActivityCreated calls getAccount.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
