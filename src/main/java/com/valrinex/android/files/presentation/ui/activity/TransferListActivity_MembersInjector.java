/*
 * Fills a TransferListActivity's injectable fields from four providers. Three of them go through
 * BaseActivity_MembersInjector's static setters for the fields shared by all base activities, and
 * the notifications helper is written straight onto the activity. The providers are captured once,
 * at construction. Every injectMembers call asks each provider again, so Dagger scoping decides
 * whether repeated injections get the same instances.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferListActivity_MembersInjector implements MembersInjector<TransferListActivity> {
    /**
     * Providers are stored instead of values so that resolving each dependency waits until
     * injectMembers runs.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

    private final Provider<NotificationsHelper> notificationsHelperProvider;

    public TransferListActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
            Provider<NotificationsHelper> notificationsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
    }

    /**
     * Static factory that only forwards its four providers to the constructor, in the same order.
     */
    public static MembersInjector<TransferListActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
            Provider<NotificationsHelper> notificationsHelperProvider) {
        return new TransferListActivity_MembersInjector(
                navigatorProvider,
                analyticsProvider,
                applicationPreferencesManagerProvider,
                notificationsHelperProvider);
    }

    @Override
    public void injectMembers(TransferListActivity instance) {
        // Base-class fields are set first, in the order navigator, analytics, preferences, and the
        // subclass field comes last. If a provider throws, the fields after it stay unset.
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
        injectNotificationsHelper(instance, notificationsHelperProvider.get());
    }

    /**
     * Writes the field directly, so notificationsHelper must stay visible to this package. Being
     * static, it can be called without an injector instance.
     */
    public static void injectNotificationsHelper(TransferListActivity instance, NotificationsHelper notificationsHelper) {
        instance.notificationsHelper = notificationsHelper;
    }
}
