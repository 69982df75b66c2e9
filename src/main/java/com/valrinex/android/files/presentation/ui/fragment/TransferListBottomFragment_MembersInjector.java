/*
 * Dagger member injector for TransferListBottomFragment. It keeps one provider per injected field,
 * and injectMembers asks each provider for a value and assigns it. The three BaseFragment fields
 * are set through the helpers in BaseFragment_MembersInjector, and navigator is written directly.
 * That direct write works only because the field is package-private and both classes share a
 * package.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseFragment fields, then the Navigator that TransferListBottomFragment declares.
 */
public final class TransferListBottomFragment_MembersInjector implements MembersInjector<TransferListBottomFragment> {
  private final Provider<TransferListBottomPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Providers are stored, not resolved. Each injectMembers call asks them again, so the
   * component's scoping decides whether instances are shared.
   */
  public TransferListBottomFragment_MembersInjector(
      Provider<TransferListBottomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TransferListBottomFragment> create(
      Provider<TransferListBottomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<Navigator> navigatorProvider) {
    return new TransferListBottomFragment_MembersInjector(
        presenterProvider,
        analyticsProvider,
        firebaseTrackerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(TransferListBottomFragment instance) {
    // Superclass fields are set first, then the navigator declared in the subclass.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so a caller that already has a Navigator can set the field without a provider.
   */
  public static void injectNavigator(TransferListBottomFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
