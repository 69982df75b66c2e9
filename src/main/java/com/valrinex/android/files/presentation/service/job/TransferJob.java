/*
 * Runs the transfer-queue use case as a JobDispatcher job with null params. Both completion and
 * errors routed to handleError finish the job with reschedule false, so a failed run is not
 * retried by the dispatcher. onStopJob also declines a retry. onDestroy disposes the use case,
 * ending work still in progress when the service goes away.
 */
package com.valrinex.android.files.presentation.service.job;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.HandleAsSameBackgroundResolution;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

public class TransferJob extends JobService {

    @Inject
    ProcessTransferQueueUseCase processTransferQueueUseCase;
    @Inject
    TransferQueueManager transferQueueManager;

    public interface JobInit {
        /**
         * Unlike the other jobs' init hooks, this one takes a boolean flag.
         */
        void init(boolean isInitially);
    }

    @Override
    public void onCreate() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        ProcessTransfersResolution errorResolution = new ProcessTransfersResolution(getApplicationContext(), job);
        processTransferQueueUseCase.execute(new SimpleCompletableObserver(errorResolution) {
            @Override
            public void onComplete() {
                jobFinished(job, false);
            }
        }, null);
        // True tells the dispatcher the queue is processed asynchronously and the job ends only on
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // False means a stopped transfer job is not rescheduled.
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposing here cancels the queue processing once the job service is destroyed.
        processTransferQueueUseCase.dispose();
    }

    private class ProcessTransfersResolution extends HandleAsSameBackgroundResolution {

        private JobParameters job;

        public ProcessTransfersResolution(Context context, JobParameters job) {
            super(context);
            this.job = job;
        }

        @Override
        public void handleError(Throwable e) {
            // Finishing with false, unlike the sync jobs, means an error ends the job without a
            // dispatcher retry.
            jobFinished(job, false);
        }
    }
}
