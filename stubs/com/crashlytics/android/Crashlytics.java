/*
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics 2.x, not served here; the service
 * isn't rebuilt). Plain stand-in: exceptions and messages go to the platform log
 * (android.util.Log, tag "Crashlytics"), not through Timber, as the caller is itself a Timber
 * tree.
 */
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash reporting kit, started with io.fabric.sdk.android.Fabric.with.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Not kept: there is no report to attach it to.
     */
    public static void setUserIdentifier(String identifier) {
    }
}
