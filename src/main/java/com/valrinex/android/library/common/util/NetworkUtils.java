/*
 * Reports whether the device currently has a connected default network.
 */
package com.valrinex.android.library.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when there is an active network that is connected; false with no active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network; the call needs the ACCESS_NETWORK_STATE
        // permission.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // An active network can still be in the middle of connecting, hence the second check.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
