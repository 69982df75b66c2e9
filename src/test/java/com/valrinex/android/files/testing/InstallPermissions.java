/*
 * Reads the permissions the app's manifest requests from the package manager and grants each one
 * through the application's Robolectric shadow, except those listed in RUNTIME.
 */
package com.valrinex.android.files.testing;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What installing the app does and Robolectric does not: grants the permissions the manifest asks
 * for that the platform grants at install time (INTERNET, ACCESS_NETWORK_STATE, ...). The runtime
 * permissions stay denied until a test grants them. Robolectric knows no framework permission's
 * protection level, so the manifest's runtime ones are listed here. Call it first in a test (or in
 * a @Before): Robolectric starts each test with no permission granted.
 */
public final class InstallPermissions {

    /**
     * Any permission the manifest requests that is not in this list is treated as install-time and
     * granted. A new runtime permission added to the manifest must also go here, or tests will see
     * it already granted.
     */
    private static final List<String> RUNTIME = Arrays.asList(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.POST_NOTIFICATIONS);

    private InstallPermissions() {
    }

    public static void grant(Context context) {
        Application app = (Application) context.getApplicationContext();
        try {
            // The loop starts from the application context, so any Context of the app gives the
            // same result. When the manifest requests no permissions at all, requestedPermissions
            // is null.
            for (String permission : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (!RUNTIME.contains(permission)) {
                    shadowOf(app).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package becomes a test failure rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
