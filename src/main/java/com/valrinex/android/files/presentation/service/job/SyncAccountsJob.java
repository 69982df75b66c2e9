/*
 * Runs the account sync use case as a JobDispatcher job with null params. On success, the observer
 * finishes the job without reschedule. Any error routed to the resolution's handleError finishes
 * it with needsReschedule true, so the dispatcher retries the sync. onStopJob only asks for a
 * retry and does not dispose the use case.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.HandleAsSameBackgroundResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

public class SyncAccountsJob extends JobService {

    @Inject
    SyncAccountsUseCase syncAccountsUseCase;

    public interface JobInit {
        void init();
    }

    @Override
    public void onCreate() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        SyncAccountsResolution errorResolution = new SyncAccountsResolution(getApplicationContext(), job);
        syncAccountsUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, null);
        // True keeps the job running until one of the jobFinished calls below or above fires.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // True asks the dispatcher to reschedule the job. Unlike the cleanup jobs, nothing is
        // disposed here.
        return true;
    }

    private class SyncAccountsResolution extends HandleAsSameBackgroundResolution {

        private JobParameters job;

        public SyncAccountsResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public void handleError(Throwable e) {
            // Passing true asks the dispatcher to run the sync again later after a failure.
            jobFinished(job, true);
        }
    }
}
