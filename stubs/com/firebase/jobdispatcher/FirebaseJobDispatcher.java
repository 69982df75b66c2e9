/*
 * Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (firebase-jobdispatcher 0.8.x, not
 * served here). Only the members the app calls. Scheduling hands the job to the driver, which
 * starts the job's JobService with an intent carrying the job (see GooglePlayDriver).
 */
package com.firebase.jobdispatcher;

/**
 * Schedules {@link Job}s through a {@link GooglePlayDriver}.
 */
public final class FirebaseJobDispatcher {

    /**
     * The job was handed to the driver.
     */
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    /**
     * The job's service is not declared in the manifest, so it can't be started.
     */
    public static final int SCHEDULE_RESULT_BAD_SERVICE = 4;

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    /**
     * @return {@link #SCHEDULE_RESULT_SUCCESS}, or {@link #SCHEDULE_RESULT_BAD_SERVICE} when the
     * job's service can't be started
     */
    public int schedule(Job job) {
        // There is no driver-availability check here; the library returns
        // SCHEDULE_RESULT_NO_DRIVER_AVAILABLE in that case.
        return driver.schedule(job);
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }
}
