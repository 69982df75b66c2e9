/*
 * Fills the three fields that BaseType1Activity inherits from BaseActivity, delegating each write
 * to BaseActivity_MembersInjector's static setters. It does nothing with the view fields, which
 * view binding sets after setContentView.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseType1Activity_MembersInjector implements MembersInjector<BaseType1Activity> {

    private final Provider<Navigator> navigatorProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

    public BaseType1Activity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    }

    public static MembersInjector<BaseType1Activity> create(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        return new BaseType1Activity_MembersInjector(
                navigatorProvider,
                analyticsProvider,
                applicationPreferencesManagerProvider);
    }

    /**
     * Asks each provider once, in the order navigator, analytics, preferences.
     */
    @Override
    public void injectMembers(BaseType1Activity instance) {
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseActivity_MembersInjector.injectApplicationPreferencesManager(
                instance, applicationPreferencesManagerProvider.get());
    }
}
