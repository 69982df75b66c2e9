/*
 * Injects a SplashScreenActivity from six providers. The base navigator, analytics and preferences
 * go through BaseActivity_MembersInjector, then the activity's own preferences, startup use case
 * and remote config are set through the static helpers below. Each injectMembers call takes one
 * get from every provider, in that fixed order.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the preferences, startup use case and remote config that
 * SplashScreenActivity declares itself.
 */
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Feeds the preferences field filled through BaseActivity_MembersInjector; the second provider
   * below feeds the one SplashScreenActivity declares. Each gets a separate get call, so whether
   * they share an instance depends on the providers' scope.
   */
  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2;

  /**
   * Each injection receives the use case from this provider; it is the same object the activity
   * later executes and disposes.
   */
  private final Provider<LoadStartupUseCase> loadStartupUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2,
      Provider<LoadStartupUseCase> loadStartupUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.applicationPreferencesManagerProvider2 = applicationPreferencesManagerProvider2;
    this.loadStartupUseCaseProvider = loadStartupUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static factory that takes the constructor's argument order; the two preference providers must
   * not be swapped.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2,
      Provider<LoadStartupUseCase> loadStartupUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SplashScreenActivity_MembersInjector(
        navigatorProvider,
        analyticsProvider,
        applicationPreferencesManagerProvider,
        applicationPreferencesManagerProvider2,
        loadStartupUseCaseProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Base-class fields are written first, then the subclass's, following the class hierarchy.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider2.get());
    injectLoadStartupUseCase(instance, loadStartupUseCaseProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Sets the field SplashScreenActivity declares, and can be called on its own to replace just
   * that field.
   */
  public static void injectApplicationPreferencesManager(SplashScreenActivity instance, ApplicationPreferencesManager applicationPreferencesManager) {
    instance.applicationPreferencesManager = applicationPreferencesManager;
  }

  /**
   * Writes the package-private field directly, so this class must stay in the activity's package.
   */
  public static void injectLoadStartupUseCase(SplashScreenActivity instance, LoadStartupUseCase loadStartupUseCase) {
    instance.loadStartupUseCase = loadStartupUseCase;
  }

  public static void injectRemoteConfig(SplashScreenActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
