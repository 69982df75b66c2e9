/*
 * Dagger members injector that fills BaseFragment's three injected fields from providers.
 * injectMembers takes one value from each provider per call. The static setters assign the same
 * package-private fields one at a time, and BaseMainFragment_MembersInjector uses them that way.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends Presenter> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // Each get runs once per injected instance. Whether it yields a shared or a fresh object
    // depends on how the provider was bound.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.firebaseTracker = firebaseTrackerProvider.get();
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static <P extends Presenter> MembersInjector<BaseFragment<P>> create(Provider<P> presenterProvider, Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  /**
   * Needed by injectors of subclasses, since the field is declared in BaseFragment and not in the
   * subclass.
   */
  public static <P extends Presenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <P extends Presenter> void injectAnalytics(BaseFragment<P> instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static <P extends Presenter> void injectFirebaseTracker(BaseFragment<P> instance, FirebaseTracker firebaseTracker) {
    instance.firebaseTracker = firebaseTracker;
  }
}
