/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (play-services-measurement-api
 * 17.0.0 is served, but its runtime needs Play Services internals that aren't there; the service
 * isn't rebuilt). Plain stand-in: events and user properties are written to the platform
 * log (verbose, tag "FirebaseAnalytics") and sent nowhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics entry point.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike in the library.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.v(TAG, "Event " + name + (params != null ? " " + params : ""));
    }

    /**
     * Not kept: nothing is sent.
     */
    public void setUserId(String id) {
    }

    public void setUserProperty(String name, String value) {
        Log.v(TAG, "User property " + name + "=" + value);
    }
}
