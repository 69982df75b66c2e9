/*
 * A Timber tree that sends info, warning and error logs to Crashlytics, except those tagged with
 * the SDK tag. When a throwable is present the exception is recorded; otherwise the message is
 * logged.
 */
package com.valrinex.android.files.util;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {

    public CrashReportingTree(Context appContext) {
        // With a null context the Fabric setup is skipped.
        if (appContext != null) {
            Fabric.with(appContext, new Crashlytics());
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Skip debug/verbose logs and everything logged under the SDK tag.
        if (priority <= Log.DEBUG || (tag != null && tag.equals("AsperaAndroidSdk"))) {
            return false;
        }

        return true;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // When a throwable is passed, only the exception is recorded and the message text is
        // dropped.
        if (t != null) {
            Crashlytics.logException(t);
        } else {
            Crashlytics.log(message);
        }
    }
}
