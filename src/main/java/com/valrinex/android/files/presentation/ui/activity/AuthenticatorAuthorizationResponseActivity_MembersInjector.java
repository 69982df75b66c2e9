/*
 * Fills the injectable fields this activity inherits from BaseActivity. The three providers are
 * captured by the constructor or by create, which only wraps the constructor. Each injectMembers
 * call asks each provider for a value and writes it through BaseActivity_MembersInjector's static
 * setters, so the assignments live in one place. Fields that the subclass itself declares are not
 * touched here.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorAuthorizationResponseActivity_MembersInjector
        implements MembersInjector<AuthenticatorAuthorizationResponseActivity> {

    private final Provider<Navigator> navigatorProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

    public AuthenticatorAuthorizationResponseActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    }

    public static MembersInjector<AuthenticatorAuthorizationResponseActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        return new AuthenticatorAuthorizationResponseActivity_MembersInjector(
                navigatorProvider,
                analyticsProvider,
                applicationPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(AuthenticatorAuthorizationResponseActivity instance) {
        // Injection runs in a fixed order: navigator, then analytics, then preferences. If a
        // provider throws, the fields after it stay unset.
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseActivity_MembersInjector.injectApplicationPreferencesManager(
                instance, applicationPreferencesManagerProvider.get());
    }
}
