/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric 1.x, not served here; the service isn't
 * rebuilt). Plain stand-in: it only records that it was started.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts the Fabric kits.
 */
public class Fabric {

    private static volatile Fabric singleton;

    private Fabric() {
    }

    /**
     * Unlike the real Fabric.with, this ignores the context and kits and starts nothing.
     */
    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
