/*
 * Fills a FileListNoAccountFragment's injected fields from three providers: its presenter,
 * Analytics and FirebaseTracker. The providers are kept from construction. Each injectMembers call
 * pulls one value from each provider and passes it to the base fragment's static injectors, so the
 * fields being set belong to the base fragment. Whether a value is new or shared on each call
 * depends on the provider's scope.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileListNoAccountPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListNoAccountFragment_MembersInjector implements MembersInjector<FileListNoAccountFragment> {
  private final Provider<FileListNoAccountPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileListNoAccountFragment_MembersInjector(
      Provider<FileListNoAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FileListNoAccountFragment> create(
      Provider<FileListNoAccountPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileListNoAccountFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileListNoAccountFragment instance) {
    // The presenter is injected first, then analytics, then the tracker; each get is made per
    // call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
