/*
 * Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring, not
 * served here; the service isn't rebuilt). Plain stand-in: traces are kept in memory only.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Entry point of performance tracing.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    /**
     * Works without an initialized default FirebaseApp, unlike the library.
     */
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /**
     * A new trace under {@code traceName}, not yet started.
     */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
