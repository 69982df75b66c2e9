/*
 * Builds the user properties reported through Analytics; each value is a string or null.
 */
package com.valrinex.android.files.util.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.util.remote_config.ExperimentVariant;

public class AnalyticsUserProperty extends Analytics.UserProperty {

    AnalyticsUserProperty(@NonNull String key, @Nullable Object value) {
        super(key, value);
    }

    public static AnalyticsUserProperty transferOnWifiOnly(boolean onWifiOnly) {
        // A false flag is sent as a null value rather than "false", so only the true state is
        // recorded as a value.
        return new AnalyticsUserProperty("transfer_on_wifi_only", onWifiOnly ? "true" : null);
    }

    public static AnalyticsUserProperty accountsCount(int accountsCount) {
        // Counts are sent as strings; for example, 3 becomes "3".
        return new AnalyticsUserProperty("accounts_count", String.valueOf(accountsCount));
    }

    public static AnalyticsUserProperty workspacesCount(int workspacesCount) {
        return new AnalyticsUserProperty("workspaces_count", String.valueOf(workspacesCount));
    }

    public static AnalyticsUserProperty rateControlOverride(boolean isOverriden) {
        // Like transferOnWifiOnly, false is sent as null.
        return new AnalyticsUserProperty("rate_control_override", isOverriden ? "true" : null);
    }

    public static AnalyticsUserProperty authenticationScreen(ExperimentVariant variant) {
        // The enum constant's name is sent as is, without the lowercasing applied to enum values
        // in AnalyticsEvent. A null variant throws NullPointerException.
        return new AnalyticsUserProperty("authentication_screen", variant.name());
    }
}
