/*
 * Fills a FileListUrlTokenFragment's injected fields from providers of the file-list presenter,
 * Analytics and FirebaseTracker. The providers are stored at construction. On each injectMembers
 * call, every provider is asked for a value, which is passed to the base fragment's static
 * injectors. The url-token fragment therefore receives the same presenter type as the account file
 * list, and the provider's scope decides whether an instance is shared.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListUrlTokenFragment_MembersInjector implements MembersInjector<FileListUrlTokenFragment> {
  private final Provider<FileListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileListUrlTokenFragment_MembersInjector(
      Provider<FileListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<FileListUrlTokenFragment> create(
      Provider<FileListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileListUrlTokenFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileListUrlTokenFragment instance) {
    // The order is presenter, analytics, tracker, with a fresh get on each provider per call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
