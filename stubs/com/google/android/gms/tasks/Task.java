/*
 * Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not on the class path),
 * with the members the app uses on the Task FirebaseRemoteConfig.fetch returns.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of an asynchronous operation. This stand-in is made already complete.
 */
public final class Task<TResult> {

    private final boolean successful;

    private Task(boolean successful) {
        this.successful = successful;
    }

    /**
     * A task that completed successfully.
     */
    public static <TResult> Task<TResult> forSuccess() {
        // Keeps no result or exception, unlike the library's getResult and getException.
        return new Task<>(true);
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * The listener is called on the main thread, after the current message.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
