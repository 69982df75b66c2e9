/*
 * Runs the package sync use case with params holding null. Success finishes the job without
 * reschedule. An error passed to handleError finishes it with reschedule requested, so the
 * dispatcher tries again. onStopJob also requests a retry and leaves the use case running. The use
 * case is injected in onCreate.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.HandleAsSameBackgroundResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

/**
 * Background task for packages synchronization (the {@link SyncPackagesUseCase} task)
 */

public class SyncPackagesJob extends JobService {

    @Inject
    SyncPackagesUseCase syncPackagesUseCase;

    public interface JobInit {
        void init();
    }

    @Override
    public void onCreate() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        SyncPackagesResolution errorResolution = new SyncPackagesResolution(getApplicationContext(), job);
        syncPackagesUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, new SyncPackagesUseCase.Params(null));
        // Returning true keeps the job alive while the sync runs asynchronously, until jobFinished
        // is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // True asks for a retry after the dispatcher stops the job. No dispose happens here.
        return true;
    }

    private class SyncPackagesResolution extends HandleAsSameBackgroundResolution {

        private JobParameters job;

        public SyncPackagesResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public void handleError(Throwable e) {
            // Requesting reschedule on error means a failed package sync is queued again, rather
            // than dropped as it would be with false.
            jobFinished(job, true);
        }
    }
}
