/*
 * Fills a FilePreviewUrlTokenFragment's injected fields from providers of the preview presenter,
 * Analytics and FirebaseTracker. The providers are kept from construction. Each injectMembers call
 * draws one value from each provider and hands it to the base fragment's static injectors, so this
 * variant gets the same fields as the account preview. The providers' scope decides whether
 * instances are shared between fragments.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewUrlTokenFragment_MembersInjector implements MembersInjector<FilePreviewUrlTokenFragment> {
  private final Provider<FilePreviewPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FilePreviewUrlTokenFragment_MembersInjector(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory doing the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<FilePreviewUrlTokenFragment> create(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FilePreviewUrlTokenFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FilePreviewUrlTokenFragment instance) {
    // Each call fetches values anew, in the order presenter, analytics, tracker.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
