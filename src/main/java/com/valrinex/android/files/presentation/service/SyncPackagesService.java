/*
 * Runs the package sync use case for one account name per start call on the IntentService worker
 * thread, with the use case injected in onCreate and disposed in onDestroy.
 */
package com.valrinex.android.files.presentation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;

import javax.inject.Inject;

public class SyncPackagesService extends IntentService {

    private static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";

    @Inject
    SyncPackagesUseCase syncPackagesUseCase;

    public static void start(Context context, String accountName) {
        context.startService(getLaunchingIntent(context, accountName));
    }

    private static Intent getLaunchingIntent(Context context, String accountName) {
        Intent intent = new Intent(context, SyncPackagesService.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountName);
        return intent;
    }

    public SyncPackagesService() {
        super(SyncPackagesService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when the service is destroyed, after IntentService has handled its queued
        // intents and stopped.
        syncPackagesUseCase.dispose();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent still triggers a sync, with a null account name handed to Params.
        String accountName = intent != null ? intent.getStringExtra(INTENT_PARAM_ACCOUNT_NAME) : null;
        try {
            // Blocks the worker thread until the sync finishes; later start calls wait their turn
            // because IntentService handles one intent at a time.
            syncPackagesUseCase.executeBlocking(new SyncPackagesUseCase.Params(accountName));
        } catch (Throwable e) {
            // Errors of any kind are caught here and given to PassThroughResolution along with the
            // application context.
            new PassThroughResolution(getApplicationContext()).resolve(e);
        }
    }
}
