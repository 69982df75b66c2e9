/*
 * Declares a Dagger module that binds the default SharedPreferences under a name, along with the
 * string keys and numeric defaults used with those preferences. The binding is @Singleton, so
 * every consumer in the component that asks for the named SharedPreferences gets one shared
 * instance.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PreferencesModule {
    public static final String BINDING_NAMED_PREFERENCES_APPLICATION = "pref.application";

    public PreferencesModule() {
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_PREFERENCES_APPLICATION)
    protected SharedPreferences provideApplicationSharedPreferences(Context context) {
        // Resolves the package's default preferences file from the given Context. The @Singleton
        // scope means the component obtains it once and reuses it.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public interface AppPreferences {
        String PREFERENCE_IS_FIRST_LAUNCH = "pref_is_first_launch";
        String PREF_ACCOUNT_LIST = "pref_account_list";
        String PREF_ACCOUNT_PRIMARY_ITEM = "pref_account_primary_item";
        String PREF_ACTIVITY_PRIMARY = "pref_activity_primary";
        /** Contains last known application version code. */
        String PREF_VERSION = "pref_version";
        /** Contains the application version code before an update. */
        String PREF_PREVIOUS_VERSION = "pref_previous_version";

        String PREF_ACKNOWLEDGMENTS = "pref_acknowledgments";

        String PREF_ANALYTICS_ENABLED = "pref_analytics_enabled";

        String PREF_COMPOSE_ASK_READ_CONTACTS = "pref_compose_ask_read_contacts";

        String PREF_CONTACTS_ALLOW_PHONE_CONTACTS = "pref_contacts_allow_phone_contacts";

        /** Prefix; append the Node id to obtain the key of the access token saved in SharedPreferences. */
        String PREF_NODE_ACCESS_TOKEN = "pref_node_access_token_";

        /** Whether the download confirmation should be shown. */
        String PREF_SHOW_DOWNLOAD_CONFIRMATION = "pref_show_download_confirmation";

        String PREF_TRANSFER_ON_WIFI_ONLY = "pref_transfer_on_wifi_only";
        String PREF_RATE_CONTROL = "pref_rate_control";
        String PREF_RATE_CONTROL_WIFI = "pref_rate_control_wifi";
        String PREF_RATE_CONTROL_CELLULAR = "pref_rate_control_cellular";
        String PREF_RATE_CONTROL_OVERRIDE_DEFAULT = "pref_rate_control_override_default";

        //region public constants
        interface Default {
            /**
             * Default numbers for rate control, one for Wi-Fi and one for cellular. The Wi-Fi
             * value of 100 is ten times the cellular value of 10.
             */
            int RATE_CONTROL_WIFI = 100;
            int RATE_CONTROL_CELLULAR = 10;
        }
        //endregion
    }

    /**
     * Keys for the stored access and refresh tokens, grouped apart from the AppPreferences keys.
     */
    public interface UrlTokenPreferences {
        String PREF_ACCESS_TOKEN = "pref_access_token";

        String PREF_REFRESH_TOKEN = "pref_refresh_token";
    }
}
