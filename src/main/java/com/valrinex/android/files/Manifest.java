/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time constant.
 */
package com.valrinex.android.files;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.valrinex.android.asperaoncloud.permission.C2D_MESSAGE";
    }
}
