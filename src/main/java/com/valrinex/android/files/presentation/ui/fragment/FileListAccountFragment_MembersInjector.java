/*
 * Supplies a FileListAccountFragment with its file-list presenter, analytics and Firebase tracker.
 * The providers are kept from construction. Each injectMembers call pulls one value from each
 * provider and passes it to the matching static injector in BaseFragment_MembersInjector, in the
 * order presenter, analytics, tracker.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListAccountFragment_MembersInjector
    implements MembersInjector<FileListAccountFragment> {
  private final Provider<FileListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileListAccountFragment_MembersInjector(
      Provider<FileListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are not called until
   * injectMembers runs.
   */
  public static MembersInjector<FileListAccountFragment> create(
      Provider<FileListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileListAccountFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileListAccountFragment instance) {
    // get() runs on each injection, so whether presenters are shared between fragments depends on
    // the provider's binding.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
