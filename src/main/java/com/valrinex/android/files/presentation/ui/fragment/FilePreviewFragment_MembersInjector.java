/*
 * Fills a FilePreviewFragment's injected fields from providers of the preview presenter, Analytics
 * and FirebaseTracker. The providers are stored at construction. Every injectMembers call asks
 * each provider once and passes the value to the base fragment's static injectors. The account and
 * url-token preview fragments have their own injectors built the same way, with the same three
 * providers.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewFragment_MembersInjector implements MembersInjector<FilePreviewFragment> {
  private final Provider<FilePreviewPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FilePreviewFragment_MembersInjector(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<FilePreviewFragment> create(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FilePreviewFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FilePreviewFragment instance) {
    // Values are fetched on each call in the order presenter, analytics, tracker.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
