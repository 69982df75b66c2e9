/*
 * Runs the expired URL-token cleanup use case as a JobDispatcher job with null params. onCreate
 * injects the use case. onStartJob builds a resolution tied to the job and subscribes an observer.
 * Completion, and each error category the resolution overrides, finish the job without reschedule.
 * onStopJob disposes the running work and asks for a retry, and onDestroy disposes it too.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

public class UrlTokenCleanupJob extends JobService {

    @Inject
    CleanupExpiredUrlTokensUseCase cleanupExpiredUrlTokensUseCase;

    public interface JobInit {
        void init();
    }

    @Override
    public void onCreate() {
        // The use case must be injected here, since onStartJob calls it directly.
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        CleanupExpiredUrlTokenResolution errorResolution = new CleanupExpiredUrlTokenResolution(getApplicationContext(), job);
        cleanupExpiredUrlTokensUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, null);
        // True keeps the job open until jobFinished is called from the observer or the resolution.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Disposing stops the cleanup in progress, and returning true asks the dispatcher to run
        // the job again later.
        cleanupExpiredUrlTokensUseCase.dispose();
        return true;
    }

    @Override
    public void onDestroy() {
        // This covers destruction without a prior onStopJob, so the subscription does not keep
        // running.
        cleanupExpiredUrlTokensUseCase.dispose();
    }

    private class CleanupExpiredUrlTokenResolution extends ErrorResolution {

        /**
         * The job is kept so that each error callback can finish the job that onStartJob started.
         */
        JobParameters job;

        public CleanupExpiredUrlTokenResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            jobFinished(job, false);
            // The job ends without reschedule, and the base class's handling decides the returned
            // value.
            return super.onNotAuthorizedError(e);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            jobFinished(job, false);
            return true;
        }

        @Override
        public boolean onApiError(ApiException e) {
            jobFinished(job, false);
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException e) {
            jobFinished(job, false);
            // This returns false, as the unexpected-error case does. The network, API, permission
            // and not-found cases return true.
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            jobFinished(job, false);
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable e) {
            jobFinished(job, false);
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            jobFinished(job, false);
            return false;
        }
    }
}
