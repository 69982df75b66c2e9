/*
 * Stand-in for permissions.dispatcher.PermissionUtils (PermissionsDispatcher 3.x, not served
 * here). Checks through the support library's permission APIs, as the checked-in
 * *PermissionsDispatcher classes expect.
 */
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks used by the generated dispatchers.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * @return true when every grant result is {@link PackageManager#PERMISSION_GRANTED}; false for
     * none (a cancelled request)
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true when the app holds every one of the permissions
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Unlike the library, this checks every permission, including ones newer than the device's
        // SDK level, which the library treats as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true when the system advises a rationale for at least one of the permissions (the
     * user denied it before without "never ask again")
     */
    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
