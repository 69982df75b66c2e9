/*
 * Runs the deleted-accounts cleanup use case as a JobDispatcher job. onCreate injects the use
 * case. onStartJob builds a resolution tied to the job and subscribes an observer. Completion, or
 * any of the resolution's overridden error cases, calls jobFinished with needsReschedule false, so
 * the dispatcher never retries after a run ends. onStopJob and onDestroy both dispose the use
 * case, which stops the running work.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

public class AccountCleanupJob extends JobService {

    @Inject
    CleanupDeletedAccountsUseCase cleanupDeletedAccountsUseCase;

    public interface JobInit {
        void init();
    }

    @Override
    public void onCreate() {
        // The field must be injected here, before onStartJob dereferences
        // cleanupDeletedAccountsUseCase.
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        CleanupDeletedAccountResolution errorResolution = new CleanupDeletedAccountResolution(getApplicationContext(), job);
        // The params carry a null argument, and completion reports the job done without asking for
        // a retry.
        cleanupDeletedAccountsUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, new CleanupDeletedAccountsUseCase.Params(null));
        // Returning true tells the dispatcher the work continues asynchronously. The job then
        // counts as running until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Disposing stops the in-flight cleanup. Returning true asks the dispatcher to retry the
        // job later.
        cleanupDeletedAccountsUseCase.dispose();
        return true;
    }

    @Override
    public void onDestroy() {
        // The service can be destroyed without onStopJob being called, so the subscription is
        // disposed here as well.
        cleanupDeletedAccountsUseCase.dispose();
    }

    private class CleanupDeletedAccountResolution extends ErrorResolution {

        /**
         * The job is kept so that each error callback can report completion for the same job that
         * onStartJob received.
         */
        JobParameters job;

        public CleanupDeletedAccountResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            // Finishes the job without reschedule, then returns the base class's own handling
            // result.
            jobFinished(job, false);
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
            // Like the unexpected-error case, this finishes the job and returns false, unlike the
            // other categories, which return true.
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
