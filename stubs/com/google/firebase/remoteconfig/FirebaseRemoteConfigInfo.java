/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase Remote Config,
 * not served here; the service isn't rebuilt).
 */
package com.google.firebase.remoteconfig;

/**
 * State of a {@link FirebaseRemoteConfig}.
 */
public interface FirebaseRemoteConfigInfo {

    /**
     * The library's info also gives the fetch time and last fetch status.
     */
    FirebaseRemoteConfigSettings getConfigSettings();
}
