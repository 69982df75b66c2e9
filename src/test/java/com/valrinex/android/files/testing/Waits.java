/*
 * Polls a condition until it returns true or ten seconds of wall-clock time have passed. Between
 * checks it advances the Robolectric main looper by 20 ms and sleeps 20 ms of real time.
 */
package com.valrinex.android.files.testing;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for work done on the app's schedulers: runs the main looper until the condition holds, for
 * at most ten seconds. The looper's clock advances with the real time waited, so delayed main
 * thread tasks (postDelayed) run as they would.
 */
public final class Waits {

    private static final long TIMEOUT_MILLIS = 10_000;
    private static final long STEP_MILLIS = 20;

    private Waits() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        try {
            while (true) {
                // idleFor moves the looper's clock forward 20 ms and runs whatever is due, while
                // the sleep below gives background schedulers real time to finish.
                shadowOf(Looper.getMainLooper()).idleFor(STEP_MILLIS, TimeUnit.MILLISECONDS);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws AssertionError, which is an Error rather than an Exception, so
                    // it passes through the catch below without being wrapped. Exceptions thrown
                    // by the condition are wrapped there instead.
                    fail("Timed out waiting for " + what);
                }
                Thread.sleep(STEP_MILLIS);
            }
        } catch (Exception e) {
            throw new AssertionError("Failed waiting for " + what, e);
        }
    }
}
