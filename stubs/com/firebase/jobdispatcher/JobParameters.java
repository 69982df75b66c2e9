/*
 * Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher 0.8.x, not
 * served here): what a JobService is given in onStartJob and hands back to jobFinished.
 */
package com.firebase.jobdispatcher;

/**
 * The job a {@link JobService} runs; implemented by {@link Job}.
 */
public interface JobParameters {

    /**
     * The tag the job was scheduled under.
     */
    String getTag();
}
