/*
 * Dagger module that assembles Firebase Remote Config. The settings binding feeds the
 * FirebaseRemoteConfig binding, which together with Analytics feeds the app's RemoteConfig
 * wrapper. Only the wrapper is @Singleton, so the other two methods run again on each request.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.R;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.remote_config.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RemoteConfigModule {

    @Provides
    protected FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings() {
        return new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false)
                .build();
    }

    @Provides
    protected FirebaseRemoteConfig provideFirebaseRemoteConfig(FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
        FirebaseRemoteConfig result = FirebaseRemoteConfig.getInstance();
        result.setConfigSettings(firebaseRemoteConfigSettings);
        // Loads in-app defaults from an XML resource, so a key read before any fetch completes
        // still resolves to a value.
        result.setDefaults(R.xml.remote_config_defaults);
        return result;
    }

    @Provides
    @Singleton
    protected RemoteConfig provideRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig, Analytics analytics) {
        return new RemoteConfig(firebaseRemoteConfig, analytics);
    }

    //region public constants
    public interface Experiment {
        String AUTHENTICATION_SCREEN = "authentication_screen";
    }
    //endregion
}
