/*
 * Runs a blocking file sync for one credentials, node and parent-file triple per start call, on
 * the IntentService worker thread. start puts the three values into an explicit intent, onCreate
 * injects the sync use case, and onHandleIntent unpacks the intent and executes it. onDestroy
 * disposes the use case when the service stops.
 */
package com.valrinex.android.files.presentation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;

import javax.inject.Inject;

public class SyncFilesService extends IntentService {

    private static final String INTENT_PARAM_CREDENTIALS = "intentParamCredentials";
    private static final String INTENT_PARAM_NODE_ID = "intentParamNodeId";
    private static final String INTENT_PARAM_PARENT_FILE_ID = "intentParamParentFileId";

    @Inject
    SyncFilesUseCase syncFilesUseCase;

    public static void start(Context context, Credentials credentials, String nodeId, String parentFileId) {
        context.startService(getLaunchingIntent(context, credentials, nodeId, parentFileId));
    }

    private static Intent getLaunchingIntent(Context context, Credentials credentials, String nodeId, String parentFileId) {
        Intent intent = new Intent(context, SyncFilesService.class);
        // Credentials is stored as a Parcelable extra and must be read back with
        // getParcelableExtra; node and parent IDs are plain strings.
        intent.putExtra(INTENT_PARAM_CREDENTIALS, credentials);
        intent.putExtra(INTENT_PARAM_NODE_ID, nodeId);
        intent.putExtra(INTENT_PARAM_PARENT_FILE_ID, parentFileId);
        return intent;
    }

    public SyncFilesService() {
        super(SyncFilesService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal comes after super.onDestroy, which is where IntentService quits its worker
        // looper.
        syncFilesUseCase.dispose();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent is ignored: nothing is synced and no error is reported.
        if (intent != null) {
            Credentials credentials = intent.getParcelableExtra(INTENT_PARAM_CREDENTIALS);
            String nodeId = intent.getStringExtra(INTENT_PARAM_NODE_ID);
            String parentFileId = intent.getStringExtra(INTENT_PARAM_PARENT_FILE_ID);
            try {
                // Blocks until the sync ends; missing extras reach Params as null, and any
                // Throwable is given to PassThroughResolution with the application context.
                syncFilesUseCase.executeBlocking(new SyncFilesUseCase.Params(credentials, nodeId, parentFileId));
            } catch (Throwable e) {
                new PassThroughResolution(getApplicationContext()).resolve(e);
            }
        }
    }
}
