/*
 * Supplies a FileInfoAccountFragment with its presenter, analytics and Firebase tracker. The three
 * providers are kept from construction. Each injectMembers call pulls one value from each provider
 * and passes it to the matching static injector in BaseFragment_MembersInjector, in the order
 * presenter, analytics, tracker.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileInfoAccountFragment_MembersInjector implements MembersInjector<FileInfoAccountFragment> {
  private final Provider<FileInfoPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileInfoAccountFragment_MembersInjector(Provider<FileInfoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored as given and
   * are not called until injectMembers runs.
   */
  public static MembersInjector<FileInfoAccountFragment> create(
      Provider<FileInfoPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileInfoAccountFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileInfoAccountFragment instance) {
    // get() runs on every injection, so whether two fragments share a presenter depends on the
    // provider's binding, not on this class.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
