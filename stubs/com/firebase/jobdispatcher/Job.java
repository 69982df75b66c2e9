/*
 * Stand-in for com.firebase.jobdispatcher.Job and Job.Builder (firebase-jobdispatcher 0.8.x, not
 * served here). Only the builder members the app calls. The job travels to its JobService as the
 * extras of the start intent (toIntent / fromIntent).
 */
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * A job description: which service runs it, under which tag, when, and whether it repeats.
 */
public final class Job implements JobParameters {

    private static final String EXTRA_TAG = "com.firebase.jobdispatcher.tag";
    private static final String EXTRA_WINDOW_START = "com.firebase.jobdispatcher.window_start";
    private static final String EXTRA_WINDOW_END = "com.firebase.jobdispatcher.window_end";
    private static final String EXTRA_LIFETIME = "com.firebase.jobdispatcher.lifetime";
    private static final String EXTRA_RECURRING = "com.firebase.jobdispatcher.recurring";
    private static final String EXTRA_REPLACE_CURRENT = "com.firebase.jobdispatcher.replace_current";
    private static final String EXTRA_RETRIES = "com.firebase.jobdispatcher.retries";

    final String service;
    final String tag;
    final JobTrigger trigger;
    final int lifetime;
    final boolean recurring;
    final boolean replaceCurrent;
    /**
     * Failed runs in a row (jobFinished with needsReschedule); sets the back-off.
     */
    final int retries;

    private Job(String service, String tag, JobTrigger trigger, int lifetime, boolean recurring,
                boolean replaceCurrent, int retries) {
        this.service = service;
        this.tag = tag;
        this.trigger = trigger;
        this.lifetime = lifetime;
        this.recurring = recurring;
        this.replaceCurrent = replaceCurrent;
        this.retries = retries;
    }

    @Override
    public String getTag() {
        return tag;
    }

    Job withRetries(int retries) {
        return new Job(service, tag, trigger, lifetime, recurring, replaceCurrent, retries);
    }

    /**
     * The explicit intent that starts this job's service with {@link JobService#ACTION_EXECUTE}.
     */
    Intent toIntent(Context context) {
        return new Intent(JobService.ACTION_EXECUTE)
                .setClassName(context, service)
                .putExtra(EXTRA_TAG, tag)
                .putExtra(EXTRA_WINDOW_START, trigger.windowStart)
                .putExtra(EXTRA_WINDOW_END, trigger.windowEnd)
                .putExtra(EXTRA_LIFETIME, lifetime)
                .putExtra(EXTRA_RECURRING, recurring)
                .putExtra(EXTRA_REPLACE_CURRENT, replaceCurrent)
                .putExtra(EXTRA_RETRIES, retries);
    }

    /**
     * @return the job an intent made by {@link #toIntent(Context)} carries, or null for any other
     * intent
     */
    static Job fromIntent(Intent intent) {
        if (intent == null || !JobService.ACTION_EXECUTE.equals(intent.getAction())
                || intent.getComponent() == null || !intent.hasExtra(EXTRA_TAG)) {
            return null;
        }
        return new Job(intent.getComponent().getClassName(),
                intent.getStringExtra(EXTRA_TAG),
                new JobTrigger(intent.getIntExtra(EXTRA_WINDOW_START, 0), intent.getIntExtra(EXTRA_WINDOW_END, 0)),
                intent.getIntExtra(EXTRA_LIFETIME, 0),
                intent.getBooleanExtra(EXTRA_RECURRING, false),
                intent.getBooleanExtra(EXTRA_REPLACE_CURRENT, false),
                intent.getIntExtra(EXTRA_RETRIES, 0));
    }

    /**
     * Obtained from {@link FirebaseJobDispatcher#newJobBuilder()}.
     */
    public static final class Builder {
        private String service;
        private String tag;
        private JobTrigger trigger = Trigger.executionWindow(0, 0);
        private int lifetime;
        private boolean recurring;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.service = serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        /**
         * Nothing is checked here, whereas the library's build() validates the job and throws
         * when, for example, the service or tag is missing. A null tag here fails only later, at
         * GooglePlayDriver's tag.hashCode().
         */
        public Job build() {
            return new Job(service, tag, trigger, lifetime, recurring, replaceCurrent, 0);
        }
    }
}
