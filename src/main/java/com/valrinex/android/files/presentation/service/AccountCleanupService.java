/*
 * Runs the deleted-account cleanup use case in the background for an account name passed to start.
 * start packs the name into an explicit intent. IntentService then calls onHandleIntent on its
 * worker thread, one intent at a time, after onCreate has injected the use case.
 */
package com.valrinex.android.files.presentation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;

import javax.inject.Inject;

public class AccountCleanupService extends IntentService {

    private static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";

    @Inject
    CleanupDeletedAccountsUseCase cleanupDeletedAccountsUseCase;

    public static void start(Context context, String accountName) {
        context.startService(getLaunchingIntent(context, accountName));
    }

    private static Intent getLaunchingIntent(Context context, String accountName) {
        Intent intent = new Intent(new Intent(context, AccountCleanupService.class));
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountName);
        return intent;
    }

    public AccountCleanupService() {
        // The name given to the superclass labels the IntentService worker thread.
        super(AccountCleanupService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent still runs cleanup, with a null account name in Params.
        String accountName = intent != null ? intent.getStringExtra(INTENT_PARAM_ACCOUNT_NAME) : null;
        try {
            // Blocks the worker thread until cleanup ends; every Throwable, Errors included, is
            // caught and handed to PassThroughResolution, which is built here with a null context.
            cleanupDeletedAccountsUseCase.executeBlocking(
                    new CleanupDeletedAccountsUseCase.Params(accountName));
        } catch (Throwable e) {
            new PassThroughResolution(null).resolve(e);
        }
    }
}
