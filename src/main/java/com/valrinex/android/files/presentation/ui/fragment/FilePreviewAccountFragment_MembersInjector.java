/*
 * Fills a FilePreviewAccountFragment's injected fields from providers of the preview presenter,
 * Analytics and FirebaseTracker. The providers are kept from construction. Each injectMembers call
 * takes one value from each provider and sets it through the base fragment's static injectors, so
 * the account variant ends up with the same three fields as any base fragment. Whether the values
 * are shared across calls depends on the providers' scope.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewAccountFragment_MembersInjector implements MembersInjector<FilePreviewAccountFragment> {
  private final Provider<FilePreviewPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FilePreviewAccountFragment_MembersInjector(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory with the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FilePreviewAccountFragment> create(
      Provider<FilePreviewPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FilePreviewAccountFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FilePreviewAccountFragment instance) {
    // Order is presenter, analytics, tracker; each provider is queried on every call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
