/*
 * Stand-in for com.firebase.jobdispatcher.JobTrigger (firebase-jobdispatcher 0.8.x, not served
 * here): the execution window of a job, in seconds.
 */
package com.firebase.jobdispatcher;

/**
 * An execution window, made by {@link Trigger#executionWindow(int, int)}.
 */
public final class JobTrigger {

    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
