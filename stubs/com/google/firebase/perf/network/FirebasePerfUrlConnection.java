/*
 * Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
 * Monitoring, not served here; the service isn't rebuilt). Plain stand-in: connections are not
 * measured.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

/**
 * Instruments URL connections.
 */
public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /**
     * @return the connection it is given
     */
    public static Object instrument(Object connection) throws IOException {
        // The library wraps HTTP connections for timing instead.
        return connection;
    }
}
