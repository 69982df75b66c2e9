/*
 * Injects a SettingsActivity field by field. Each Provider is asked for its value when
 * injectMembers runs, not when the injector is built. The inherited fields go through the static
 * setters of BaseActivity_MembersInjector, and the class's own folder field comes last. create
 * only forwards to the constructor, and injectLogsCacheDir can be called alone to set that one
 * field.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the logs folder that SettingsActivity shares.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks them again.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<File> logsCacheDirProvider;

  public SettingsActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<File> logsCacheDirProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.logsCacheDirProvider = logsCacheDirProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<File> logsCacheDirProvider) {
    return new SettingsActivity_MembersInjector(
        navigatorProvider,
        analyticsProvider,
        applicationPreferencesManagerProvider,
        logsCacheDirProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get() returns whatever the provider's binding yields, either a new or a shared
    // instance.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    injectLogsCacheDir(instance, logsCacheDirProvider.get());
  }

  /**
   * Static, so it sets the field on any instance without going through a provider.
   */
  public static void injectLogsCacheDir(SettingsActivity instance, File logsCacheDir) {
    instance.logsCacheDir = logsCacheDir;
  }
}
