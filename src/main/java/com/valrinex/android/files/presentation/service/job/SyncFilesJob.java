/*
 * Runs the file sync use case with fresh default params. Completion finishes the job with no
 * reschedule. An error reaching handleError finishes it with reschedule requested, so failed syncs
 * are retried by the dispatcher. The injected field is filled in onCreate, before onStartJob uses
 * it.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.HandleAsSameBackgroundResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

/**
 * Background task for files synchronization (the {@link SyncFilesUseCase} task)
 */
public class SyncFilesJob extends JobService {

    @Inject
    SyncFilesUseCase syncFilesUseCase;

    public interface JobInit {
        void init();
    }

    @Override
    public void onCreate() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        SyncFilesResolution errorResolution = new SyncFilesResolution(getApplicationContext(), job);
        syncFilesUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, new SyncFilesUseCase.Params());
        // Returning true means the dispatcher waits for jobFinished instead of treating the job as
        // done on return.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // This requests a reschedule when the dispatcher stops the job. The running use case is
        // not disposed here.
        return true;
    }

    private class SyncFilesResolution extends HandleAsSameBackgroundResolution {

        private JobParameters job;

        public SyncFilesResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public void handleError(Throwable e) {
            // True is the reschedule flag, so every failure routed here leads to another attempt.
            jobFinished(job, true);
        }
    }
}
