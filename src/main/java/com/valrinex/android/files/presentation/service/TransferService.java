/*
 * Runs the transfer-queue use case in a plain started Android service and stops the service once
 * that work ends. start() sends an explicit intent to this class. onCreate injects the use case,
 * builds the error resolution and subscribes the observer. The observer logs its progress and
 * calls stopSelf on completion. Each error callback overridden in the resolution also calls
 * stopSelf, so the service does not outlive a failed run. Binding is not supported.
 */
package com.valrinex.android.files.presentation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorResolution;

import javax.inject.Inject;

import timber.log.Timber;

public class TransferService extends Service {

    @Inject ProcessTransferQueueUseCase processTransfersUseCase;

    public static void start(Context context) {
        // If the service is already running, startService does not call onCreate again, and the
        // work is only started in onCreate. So repeated start() calls while a run is in progress
        // do not launch a second run.
        context.startService(getLaunchingIntent(context));
    }

    private static Intent getLaunchingIntent(Context context) {
        return new Intent(context, TransferService.class);
    }

    public TransferService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before the execute call below, because processTransfersUseCase stays
        // null until the component fills it.
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);

        ProcessTransferResolution errorResolution = new ProcessTransferResolution(getApplicationContext());

        // The use case takes null params here. Errors reach the resolution through the observer,
        // which is built with it.
        processTransfersUseCase.execute(new ProcessTransferSubscriber(errorResolution), null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only ever started.
        return null;
    }

    /**
     * Every override stops the service before returning. onNotAuthorizedError passes on the base
     * class's result. The network, API, permission and not-found cases return true, while the
     * bad-request and unexpected cases return false.
     */
    private class ProcessTransferResolution extends ErrorResolution {
        public ProcessTransferResolution(Context context) {
            super(context);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            stopSelf();
            return super.onNotAuthorizedError(e);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            stopSelf();
            return true;
        }

        @Override
        public boolean onApiError(ApiException e) {
            stopSelf();
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException e) {
            stopSelf();
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            stopSelf();
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable e) {
            stopSelf();
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            stopSelf();
            return false;
        }
    }

    private final class ProcessTransferSubscriber extends SimpleCompletableObserver {

        public ProcessTransferSubscriber(ProcessTransferResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onStart() {
            Timber.i("Processing transfer queue: started");
            Timber.i("Started from service %s", TransferService.this.toString());
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs first, in the base observer that was built with the resolution.
            // Stopping on error is left to the resolution overrides rather than done here.
            super.onError(e);
            Timber.e("Processing transfer queue: error");
        }

        @Override
        public void onComplete() {
            Timber.i("Processing transfer queue: completed");
            // Completion is the normal end of a run, so the service stops itself once the queue
            // has been processed.
            stopSelf();
        }
    }
}
