/*
 * Supplies a FileInfoUrlTokenFragment with its presenter, analytics and Firebase tracker. The
 * providers are stored at construction. Each injectMembers call pulls one value from each provider
 * and passes it to the matching static injector in BaseFragment_MembersInjector, in the order
 * presenter, analytics, tracker, so the subclass receives the same three members as its parent.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileInfoUrlTokenFragment_MembersInjector
    implements MembersInjector<FileInfoUrlTokenFragment> {
  private final Provider<FileInfoPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileInfoUrlTokenFragment_MembersInjector(
      Provider<FileInfoPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers stay untouched until
   * injectMembers runs.
   */
  public static MembersInjector<FileInfoUrlTokenFragment> create(
      Provider<FileInfoPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileInfoUrlTokenFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileInfoUrlTokenFragment instance) {
    // get() runs once per provider on each injection, so sharing between fragments depends on the
    // provider bindings.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
