/*
 * Dagger members injector for LinkDispatcherFragment. It holds one provider per injected
 * dependency, and injectMembers takes a fragment that already exists, asks each provider for a
 * value and writes that value straight into the fragment's fields. The three values the base class
 * declares go in through BaseFragment_MembersInjector; the account manager goes in through this
 * class's own static helper.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.AccountManager;
import com.valrinex.android.files.presentation.presenter.LinkDispatcherPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseFragment fields, then the AccountManager that LinkDispatcherFragment declares.
 */
public final class LinkDispatcherFragment_MembersInjector implements MembersInjector<LinkDispatcherFragment> {
  /**
   * Each provider is asked once per injectMembers call, so every injection gets whatever instance
   * the provider hands out at that moment.
   */
  private final Provider<LinkDispatcherPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public LinkDispatcherFragment_MembersInjector(
      Provider<LinkDispatcherPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor.
   */
  public static MembersInjector<LinkDispatcherFragment> create(
      Provider<LinkDispatcherPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new LinkDispatcherFragment_MembersInjector(
        presenterProvider,
        analyticsProvider,
        firebaseTrackerProvider,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(LinkDispatcherFragment instance) {
    // The base class fields are filled first, then the field the fragment declares itself.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the field directly, so accountManager must be visible within this package.
   */
  public static void injectAccountManager(LinkDispatcherFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
