/*
 * Injects a SignInActivity from five providers and calls get once per field each time
 * injectMembers runs. The three fields filled through BaseActivity_MembersInjector are written
 * first, then the two fields SignInActivity declares are set by the static helpers here. Each
 * helper can also be called on its own to set a single field.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the preferences and AccountManager that SignInActivity
 * declares itself.
 */
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Two providers of the same type because two fields are filled: one through
   * BaseActivity_MembersInjector and one declared on SignInActivity. Each gets its own get call,
   * so whether both fields hold the same instance depends on how the providers are scoped.
   */
  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2;

  private final Provider<AccountManager> accountManagerProvider;

  public SignInActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2,
      Provider<AccountManager> accountManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.applicationPreferencesManagerProvider2 = applicationPreferencesManagerProvider2;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Takes the providers in the constructor's order; swapping the two preference providers would
   * swap which field each one fills.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider2,
      Provider<AccountManager> accountManagerProvider) {
    return new SignInActivity_MembersInjector(
        navigatorProvider,
        analyticsProvider,
        applicationPreferencesManagerProvider,
        applicationPreferencesManagerProvider2,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Base-class fields are written before the subclass's own, following the class hierarchy.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider2.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the activity's package-private field directly, so this class must stay in the
   * activity's package.
   */
  public static void injectApplicationPreferencesManager(SignInActivity instance, ApplicationPreferencesManager applicationPreferencesManager) {
    instance.applicationPreferencesManager = applicationPreferencesManager;
  }

  public static void injectAccountManager(SignInActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
