/*
 * Dagger members injector for BaseMainFragment. BaseMainFragment declares no injected fields of
 * its own. injectMembers therefore fills the presenter, analytics and tracker fields inherited
 * from BaseFragment, taking one provider value each and passing it to
 * BaseFragment_MembersInjector's static setters.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMainFragment_MembersInjector<P extends Presenter> implements MembersInjector<BaseMainFragment<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public BaseMainFragment_MembersInjector(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public void injectMembers(BaseMainFragment<P> instance) {
    // Follows the field order of BaseFragment. None of these setters depends on another.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }

  /**
   * Factory taking the providers in the constructor's order.
   */
  public static <P extends Presenter> MembersInjector<BaseMainFragment<P>> create(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new BaseMainFragment_MembersInjector<P>(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }
}
