/*
 * Stand-in for com.google.firebase.perf.metrics.AppStartTrace (Firebase Performance Monitoring,
 * not served here; the service isn't rebuilt). Plain stand-in: the launcher activity hooks do
 * nothing.
 */
package com.google.firebase.perf.metrics;

/**
 * App start timing, fed by the launcher activities' life cycle.
 */
public class AppStartTrace {

    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
