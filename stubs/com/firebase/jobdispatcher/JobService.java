/*
 * Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher 0.8.x, not served
 * here). A plain android.app.Service started by GooglePlayDriver with an intent carrying the job
 * (see there for how a job gets started, also under Robolectric).
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's job services. Each start intent runs {@link #onStartJob(JobParameters)}; the
 * service stops itself once every started job has finished ({@link #jobFinished}).
 */
public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    /**
     * Running jobs by tag.
     */
    private final Map<String, Job> runningJobs = new HashMap<>();
    private int lastStartId;

    /**
     * Starts the work of a job.
     *
     * @return true if the work goes on in the background and {@link #jobFinished} will be called,
     * false if the job is already done
     */
    public abstract boolean onStartJob(JobParameters job);

    /**
     * Called when the job is replaced by a new run under the same tag while it still runs.
     *
     * @return whether the job should be tried again; the new run replaces it either way
     */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final Job job = Job.fromIntent(intent);
        final Job replaced;
        synchronized (runningJobs) {
            lastStartId = startId;
            replaced = job != null ? runningJobs.put(job.getTag(), job) : null;
        }
        if (job == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        if (replaced != null) {
            // The return value is ignored here, and the replaced run is never rescheduled. In the
            // library, onStopJob is also called when a job is cancelled or its constraints stop
            // being met, and returning true asks for a retry.
            onStopJob(replaced);
        }
        new GooglePlayDriver(this).onJobStarted(job);
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    /**
     * Ends a job started by {@link #onStartJob}: it is scheduled again after a back-off when
     * {@code needsReschedule}, else for its next period when recurring. The service stops when no
     * job runs any more. A job that is not running (already finished, or replaced) is ignored.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        synchronized (runningJobs) {
            if (runningJobs.get(job.getTag()) != job) {
                return;
            }
            runningJobs.remove(job.getTag());
        }
        new GooglePlayDriver(this).onJobFinished((Job) job, needsReschedule);
        stopIfIdle();
    }

    private void stopIfIdle() {
        synchronized (runningJobs) {
            if (runningJobs.isEmpty()) {
                stopSelf(lastStartId);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The library's JobService is reached by binding and returns a binder. This one is only
        // ever started, so binding gives null.
        return null;
    }
}
