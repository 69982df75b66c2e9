/*
 * Dagger members injector for ChooseAccountFragment. It keeps one Provider per injected field.
 * Every injectMembers call takes a new value from each provider and writes it straight into the
 * fragment's fields, so whether those values are shared or fresh is decided by the providers and
 * not here.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.AccountManager;
import com.valrinex.android.files.presentation.presenter.ChooseAccountPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseFragment fields, then the AccountManager that ChooseAccountFragment declares.
 */
public final class ChooseAccountFragment_MembersInjector implements MembersInjector<ChooseAccountFragment> {
  private final Provider<ChooseAccountPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ChooseAccountFragment_MembersInjector(
      Provider<ChooseAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Factory that the generated component calls; it only wraps the constructor and adds no state.
   */
  public static MembersInjector<ChooseAccountFragment> create(
      Provider<ChooseAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ChooseAccountFragment_MembersInjector(
        presenterProvider,
        analyticsProvider,
        firebaseTrackerProvider,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(ChooseAccountFragment instance) {
    // The base-class fields are set through BaseFragment_MembersInjector's static helpers, so the
    // rules for those fields live in one place for all fragment subclasses.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Static so other generated code can inject this field alone. It assigns the field directly,
   * which needs accountManager to be non-private in ChooseAccountFragment within this package.
   */
  public static void injectAccountManager(ChooseAccountFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
