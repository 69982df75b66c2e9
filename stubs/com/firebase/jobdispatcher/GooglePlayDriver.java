/*
 * Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher 0.8.x, not
 * served here). No Play Services: the driver starts the job's JobService itself.
 *
 * How a job gets started: the driver builds an explicit intent for the job's service (action
 * com.firebase.jobdispatcher.ACTION_EXECUTE, the job in its extras).
 * - When the trigger window opens now (window start 0), it calls Context.startService(intent) at
 *   once; under Robolectric the intent is then found with
 *   shadowOf(application).getNextStartedService() and the job runs with
 *   Robolectric.buildService(JobClass.class, intent).create().startCommand(0, 1).
 * - Otherwise (window start > 0, the next period of a recurring job, a back-off after
 *   jobFinished(job, true)) it sets an AlarmManager alarm at the window start holding
 *   PendingIntent.getService(intent); under Robolectric, shadowOf(alarmManager)
 *   .getNextScheduledAlarm().operation is that PendingIntent, and
 *   shadowOf(pendingIntent).getSavedIntent() the intent to start as above.
 * The JobService turns the intent back into the job and calls onStartJob (see JobService).
 */
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

/**
 * Starts jobs through Context.startService and AlarmManager.
 */
public final class GooglePlayDriver {

    /**
     * Back-off of a failed run: 30 s, doubled at each further failure, at most one hour (the
     * library's default exponential retry strategy).
     */
    private static final int BACKOFF_INITIAL_SECONDS = 30;
    private static final int BACKOFF_MAX_SECONDS = 3600;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts the job when its window opens. A job with replaceCurrent unset leaves an alarm
     * still pending for its tag alone.
     */
    int schedule(Job job) {
        if (!job.replaceCurrent && pendingIntent(job, PendingIntent.FLAG_NO_CREATE) != null) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        // Only the window start decides when the job runs. The library's driver lets Google Play
        // services run a one-off job anywhere between the window start and end; here the window
        // end matters only as the period of a recurring job.
        return scheduleIn(job, job.trigger.windowStart);
    }

    /**
     * Called by the JobService when it starts a job: an alarm still pending for its tag is dropped.
     */
    void onJobStarted(Job job) {
        cancelAlarm(job);
    }

    /**
     * Called by the JobService when a run ended: a failed run is tried again after the back-off,
     * a recurring job runs again one period (the window end) later, anything else is done.
     */
    void onJobFinished(Job job, boolean needsReschedule) {
        if (needsReschedule) {
            final int backoff = (int) Math.min((long) BACKOFF_INITIAL_SECONDS << Math.min(job.retries, 20), BACKOFF_MAX_SECONDS);
            scheduleIn(job.withRetries(job.retries + 1), backoff);
        } else if (job.recurring) {
            scheduleIn(job.withRetries(0), job.trigger.windowEnd);
        }
    }

    private int scheduleIn(Job job, int delaySeconds) {
        if (delaySeconds <= 0) {
            cancelAlarm(job);
            return context.startService(job.toIntent(context)) != null
                    ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
                    : FirebaseJobDispatcher.SCHEDULE_RESULT_BAD_SERVICE;
        }
        alarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delaySeconds * 1000L,
                pendingIntent(job, PendingIntent.FLAG_UPDATE_CURRENT));
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    private void cancelAlarm(Job job) {
        final PendingIntent pending = pendingIntent(job, PendingIntent.FLAG_NO_CREATE);
        if (pending != null) {
            alarmManager().cancel(pending);
            pending.cancel();
        }
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * One PendingIntent per tag (the tag's hash is the request code), so a new alarm for a tag
     * replaces the old one.
     */
    private PendingIntent pendingIntent(Job job, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(context, job.tag.hashCode(), job.toIntent(context), flags);
    }
}
