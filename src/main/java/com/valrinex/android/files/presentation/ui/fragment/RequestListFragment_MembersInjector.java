/*
 * Fills the presenter, analytics and tracker fields that a RequestListFragment inherits from its
 * base fragment, taking one value from each provider on every call. The providers are kept from
 * construction or create and are read only inside injectMembers. Whether instances are fresh or
 * shared depends on how those providers are scoped.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.RequestListPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestListFragment_MembersInjector implements MembersInjector<RequestListFragment> {
  private final Provider<RequestListPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public RequestListFragment_MembersInjector(Provider<RequestListPresenter> presenterProvider,
                                             Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  public static MembersInjector<RequestListFragment> create(Provider<RequestListPresenter> presenterProvider,
                                                            Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new RequestListFragment_MembersInjector(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(RequestListFragment instance) {
    // The order is fixed: presenter, then analytics, then tracker. A provider that throws leaves
    // the fields after it unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
