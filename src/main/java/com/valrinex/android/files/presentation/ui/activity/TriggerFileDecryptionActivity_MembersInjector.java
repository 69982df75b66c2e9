/*
 * Sets the three base-activity fields of a TriggerFileDecryptionActivity from providers. Each
 * assignment is delegated to BaseActivity_MembersInjector's static setters. The activity has no
 * injectable fields of its own, so injectMembers has no subclass step after the base fields.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggerFileDecryptionActivity_MembersInjector implements MembersInjector<TriggerFileDecryptionActivity> {
    /**
     * The providers are kept and queried again on every injectMembers call, rather than resolved
     * once here.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

    public TriggerFileDecryptionActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    }

    /**
     * Static factory that only forwards the three providers to the constructor, in order.
     */
    public static MembersInjector<TriggerFileDecryptionActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
        return new TriggerFileDecryptionActivity_MembersInjector(
                navigatorProvider,
                analyticsProvider,
                applicationPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(TriggerFileDecryptionActivity instance) {
        // The fields are set in the order navigator, analytics, preferences. A provider that
        // throws leaves the later fields unset on the activity.
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    }
}
