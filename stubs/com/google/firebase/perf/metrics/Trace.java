/*
 * Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, not served
 * here; the service isn't rebuilt). Plain stand-in: it keeps its times and counters in memory and
 * sends nothing.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * A named span of time with counters.
 */
public class Trace {

    private final String name;
    private final Map<String, Long> counters = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startTime >= 0 && stopTime < 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public void incrementCounter(String counterName) {
        incrementCounter(counterName, 1);
    }

    public synchronized void incrementCounter(String counterName, long incrementBy) {
        final Long value = counters.get(counterName);
        counters.put(counterName, (value != null ? value : 0) + incrementBy);
    }
}
