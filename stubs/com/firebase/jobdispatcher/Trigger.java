/*
 * Stand-in for com.firebase.jobdispatcher.Trigger (firebase-jobdispatcher 0.8.x, not served
 * here). Only the execution window trigger the app uses.
 */
package com.firebase.jobdispatcher;

/**
 * Factory of {@link JobTrigger}s.
 */
public final class Trigger {

    private Trigger() {
    }

    /**
     * The job runs between {@code windowStart} and {@code windowEnd} seconds from now; for a
     * recurring job {@code windowEnd} is also the period.
     */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        // The library rejects a negative start, or an end before the start.
        return new JobTrigger(windowStart, windowEnd);
    }
}
