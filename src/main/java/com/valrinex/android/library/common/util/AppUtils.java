/*
 * Reads this app's own versionName from the package manager, turning a missing package into null
 * instead of an exception.
 */
package com.valrinex.android.library.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * versionName of this package, or null if the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already carries versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
