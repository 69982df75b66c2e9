/*
 * Supplies SettingsAccountFragment with its presenter, analytics object and the named preferences
 * file name. Each injectMembers call takes a value from all three providers. The first two go
 * through BasePreferenceFragment_MembersInjector's setters, while the file name, a field declared
 * on this fragment, is written by this class's own static method.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.SettingsAccountPresenter;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccountFragment_MembersInjector implements MembersInjector<SettingsAccountFragment> {
  private final Provider<SettingsAccountPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<String> sharedPreferencesUserAccountFilenameProvider;

  public SettingsAccountFragment_MembersInjector(Provider<SettingsAccountPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<String> sharedPreferencesUserAccountFilenameProvider) {  
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharedPreferencesUserAccountFilenameProvider = sharedPreferencesUserAccountFilenameProvider;
  }

  public static MembersInjector<SettingsAccountFragment> create(Provider<SettingsAccountPresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<String> sharedPreferencesUserAccountFilenameProvider) {
    return new SettingsAccountFragment_MembersInjector(presenterProvider, analyticsProvider, sharedPreferencesUserAccountFilenameProvider);
  }

  @Override
  public void injectMembers(SettingsAccountFragment instance) {
    BasePreferenceFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BasePreferenceFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The file name has to be in place before onCreatePreferences passes it to the preference
    // manager.
    injectSharedPreferencesUserAccountFilename(instance, sharedPreferencesUserAccountFilenameProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package; it can also be called on its own to set just the file name.
   */
  public static void injectSharedPreferencesUserAccountFilename(SettingsAccountFragment instance,
      String sharedPreferencesUserAccountFilename) {
    instance.sharedPreferencesUserAccountFilename = sharedPreferencesUserAccountFilename;
  }
}
