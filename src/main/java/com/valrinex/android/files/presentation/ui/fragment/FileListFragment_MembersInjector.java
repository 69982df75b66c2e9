/*
 * Fills a FileListFragment's injected fields from three providers: the presenter, Analytics and
 * FirebaseTracker. The providers are stored at construction. Each injectMembers call asks every
 * provider for a value and hands it to the base fragment's static injectors, so the fields
 * themselves live in the base fragment. Whether a get returns a new or a shared instance depends
 * on each provider's scope.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListFragment_MembersInjector implements MembersInjector<FileListFragment> {
  private final Provider<FileListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public FileListFragment_MembersInjector(
      Provider<FileListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  /**
   * Static factory equal to the constructor; it returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FileListFragment> create(
      Provider<FileListPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new FileListFragment_MembersInjector(
        presenterProvider, analyticsProvider, firebaseTrackerProvider);
  }

  @Override
  public void injectMembers(FileListFragment instance) {
    // Each call fetches from the providers again, in the order presenter, analytics, tracker.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
  }
}
