/*
 * Stand-in for com.firebase.jobdispatcher.Lifetime (firebase-jobdispatcher 0.8.x, not served
 * here). The value is kept on the Job; the stand-in has no boot receiver, so jobs are scheduled
 * again by the app's JobInit calls at each start, whatever the lifetime.
 */
package com.firebase.jobdispatcher;

/**
 * How long a scheduled job should be kept.
 */
public final class Lifetime {

    /**
     * The job survives reboots.
     */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
