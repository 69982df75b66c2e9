/*
 * Writes the three injectable fields of BaseActivity. The static inject methods are the only code
 * shown that assigns navigator, analytics and applicationPreferencesManager. The subclass
 * injectors in this package call these methods directly, while injectMembers here combines them,
 * taking one value from each provider captured at construction.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {

    private final Provider<Navigator> navigatorProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

    public BaseActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    }

    /**
     * Same as the constructor; it returns the result typed as the MembersInjector interface.
     */
    public static MembersInjector<BaseActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        return new BaseActivity_MembersInjector(
                navigatorProvider,
                analyticsProvider,
                applicationPreferencesManagerProvider);
    }

    /**
     * Order is navigator, analytics, preferences; each provider is asked once per call.
     */
    @Override
    public void injectMembers(BaseActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    }

    /**
     * Assigns the field directly, which works only because this class shares BaseActivity's
     * package and the field has default access.
     */
    public static void injectNavigator(BaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectApplicationPreferencesManager(BaseActivity instance, ApplicationPreferencesManager preferencesManager) {
        instance.applicationPreferencesManager = preferencesManager;
    }
}
