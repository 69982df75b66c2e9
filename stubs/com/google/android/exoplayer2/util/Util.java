/*
 * Stand-in for com.google.android.exoplayer2.util.Util (ExoPlayer 2.x API of the 2.5-2.8 era; the
 * served 2.14/2.19 don't fit). Only getUserAgent.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Utilities.
 */
public final class Util {

    private Util() {
    }

    /**
     * @return "{applicationName}/{versionName} (Linux;Android {release})"
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Leaves out the library version that the library appends after the closing parenthesis.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
