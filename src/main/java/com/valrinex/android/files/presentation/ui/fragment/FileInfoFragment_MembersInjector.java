/*
 * Supplies a FileInfoFragment instance with its presenter, analytics and Firebase tracker.
 * FileInfoFragment is abstract, so the instance passed in is always one of its subclasses. Each
 * injectMembers call takes one value from each stored provider and hands it to the matching static
 * injector in BaseFragment_MembersInjector, in the order presenter, analytics, tracker.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileInfoFragment_MembersInjector implements MembersInjector<FileInfoFragment> {
  private final Provider<FileInfoPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileInfoFragment_MembersInjector(Provider<FileInfoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are not called until
   * injection.
   */
  public static MembersInjector<FileInfoFragment> create(
      Provider<FileInfoPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileInfoFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileInfoFragment instance) {
    // A fresh get() per call means the binding of each provider decides whether instances are
    // shared between fragments.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
