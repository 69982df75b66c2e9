/*
 * Decrypts files one at a time in the background and reports each outcome as an ordered broadcast,
 * while keeping a process-wide set of paths that are waiting or in progress. start builds the
 * intent with file name, path and passphrase. onStartCommand records the path in queuedPaths on
 * arrival, onHandleIntent runs the decryption on the worker thread and broadcasts an event code,
 * and its finally block removes the path. Receivers read the result with the public
 * getBroadcastIntentParam helpers, and other code can ask isQueued whether a path is pending.
 */
package com.valrinex.android.files.presentation.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;
import com.valrinex.mobile.utils.EarUtils;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class DecryptionService extends IntentService {

    /**
     * Action of the result broadcast; receivers filter on it, then read name, path and event
     * through the static getters below.
     */
    public static final String ACTION_DECRYPTION_FILE_EVENT = "com.valrinex.android.files.ACTION_DECRYPTION_FILE_EVENT";

    private static final String INTENT_PARAM_FILE_NAME = "intentParamFileName";
    private static final String INTENT_PARAM_FILE_PATH = "intentParamFilePath";
    private static final String INTENT_PARAM_PASSPHRASE = "intentParamPassphrase";
    private static final String BROADCAST_INTENT_PARAM_FILE_NAME = "broadcastIntentParamFileName";
    private static final String BROADCAST_INTENT_PARAM_FILE_PATH = "broadcastIntentParamFilePath";
    private static final String BROADCAST_INTENT_PARAM_EVENT = "broadcastIntentParamEvent";

    /**
     * Shared by all instances and touched from the main thread (add), the worker thread (remove)
     * and any caller of isQueued, so each access locks on the set itself. Being a set, a path
     * started twice is stored once.
     */
    private static final Set<String> queuedPaths = new HashSet<>();

    @Inject
    DecryptFileUseCase decryptFileUseCase;

    public static void start(Context context, String fileName, String filePath, String passphrase) {
        context.startService(getLaunchingIntent(context, fileName, filePath, passphrase));
    }

    private static Intent getLaunchingIntent(Context context, String fileName, String filePath, String passphrase) {
        Intent intent = new Intent(new Intent(context, DecryptionService.class));
        intent.putExtra(DecryptionService.INTENT_PARAM_FILE_NAME, fileName);
        intent.putExtra(DecryptionService.INTENT_PARAM_FILE_PATH, filePath);
        intent.putExtra(DecryptionService.INTENT_PARAM_PASSPHRASE, passphrase);
        return intent;
    }

    private static String getIntentParamFileName(Intent intent) {
        return intent.getStringExtra(DecryptionService.INTENT_PARAM_FILE_NAME);
    }

    private static String getIntentParamFilePath(Intent intent) {
        return intent.getStringExtra(DecryptionService.INTENT_PARAM_FILE_PATH);
    }

    private static String getIntentParamPassphrase(Intent intent) {
        return intent.getStringExtra(DecryptionService.INTENT_PARAM_PASSPHRASE);
    }

    public static String getBroadcastIntentParamFileName(Intent intent) {
        return intent.getStringExtra(DecryptionService.BROADCAST_INTENT_PARAM_FILE_NAME);
    }

    public static String getBroadcastIntentParamFilePath(Intent intent) {
        return intent.getStringExtra(DecryptionService.BROADCAST_INTENT_PARAM_FILE_PATH);
    }

    /**
     * Falls back to -1 when the intent carries no event extra.
     */
    public static int getBroadcastIntentParamEvent(Intent intent) {
        return intent.getIntExtra(DecryptionService.BROADCAST_INTENT_PARAM_EVENT, -1);
    }

    public static boolean isQueued(String filePath) {
        synchronized (queuedPaths) {
            return queuedPaths.contains(filePath);
        }
    }

    private static Intent createBroadcastIntentForEvent(String fileName, String filePath, int event) {
        Intent intent = new Intent(DecryptionService.ACTION_DECRYPTION_FILE_EVENT);
        intent.putExtra(DecryptionService.BROADCAST_INTENT_PARAM_FILE_NAME, fileName);
        intent.putExtra(DecryptionService.BROADCAST_INTENT_PARAM_FILE_PATH, filePath);
        intent.putExtra(DecryptionService.BROADCAST_INTENT_PARAM_EVENT, event);
        // Limits delivery to receivers in one fixed application package, so other apps do not
        // receive the file path.
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    public DecryptionService() {
        super(DecryptionService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread as soon as the start request arrives, before the
        // worker takes the intent, so isQueued is true during the wait as well as during
        // decryption.
        addToQueue(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String fileName = getIntentParamFileName(intent);
        String filePath = getIntentParamFilePath(intent);
        String passphrase = getIntentParamPassphrase(intent);
        try {
            // Uri.parse turns the stored path string into the Uri the use case takes; the use
            // case's integer result is broadcast unchanged as the event code.
            int event = decryptFileUseCase.executeBlocking(new DecryptFileUseCase.Params(Uri.parse(filePath), passphrase));
            sendBroadcast(fileName, filePath, event);
        } catch (Throwable throwable) {
            // Any failure, including an Error, is reported as the INTERNAL_ERROR code, so a failed
            // decryption still produces a broadcast for this file.
            sendBroadcast(fileName, filePath, EarUtils.EarResult.INTERNAL_ERROR.value);
        } finally {
            // Runs on success and on failure, so the path is unmarked after handling whether
            // decryption returned or threw.
            removeFromQueue(intent);
        }
    }

    private void sendBroadcast(String fileName, String filePath, int event) {
        // Ordered broadcast with no required permission: matching receivers get it one after
        // another by priority rather than all at once.
        sendOrderedBroadcast(createBroadcastIntentForEvent(fileName, filePath, event), null);
    }

    private void addToQueue(Intent intent) {
        String path = getIntentParamFilePath(intent);
        synchronized (queuedPaths) {
            queuedPaths.add(path);
        }
    }

    private void removeFromQueue(Intent intent) {
        String path = getIntentParamFilePath(intent);
        synchronized (queuedPaths) {
            queuedPaths.remove(path);
        }
    }
}
