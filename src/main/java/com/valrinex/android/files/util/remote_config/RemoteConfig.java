/*
 * Wraps a FirebaseRemoteConfig whose constructor starts an asynchronous fetch; on success the
 * fetched values are activated and the authentication_screen variant is sent to analytics as a
 * user property. getExperimentVariant maps a config string to a variant, ignoring case and falling
 * back to NONE.
 */
package com.valrinex.android.files.util.remote_config;

import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.AnalyticsUserProperty;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

public class RemoteConfig {

    private final FirebaseRemoteConfig firebaseRemoteConfig;

    public RemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig, Analytics analytics) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        // Developer mode uses a zero cache expiration so each fetch goes to the server; otherwise
        // values cached for less than 43200 seconds (12 hours) are reused.
        final long cacheExpiration = firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ?
                0 : 43200;
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                firebaseRemoteConfig.activateFetched();
                analytics.setUserProperty(AnalyticsUserProperty.authenticationScreen(getExperimentVariant("authentication_screen")));
            }
        });
    }

    public ExperimentVariant getExperimentVariant(String experiment) {
        String value = firebaseRemoteConfig.getString(experiment);
        if (value != null && !value.isEmpty()) {
            try {
                // Locale.ROOT keeps upper-casing independent of the device locale, so "variant_a"
                // becomes VARIANT_A; any name not in the enum throws and yields NONE.
                return ExperimentVariant.valueOf(value.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return ExperimentVariant.NONE;
            }
        } else {
            return ExperimentVariant.NONE;
        }
    }
}
