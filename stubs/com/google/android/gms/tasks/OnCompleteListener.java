/*
 * Stand-in for com.google.android.gms.tasks.OnCompleteListener (play-services-tasks, not on the
 * class path).
 */
package com.google.android.gms.tasks;

/**
 * Told when a {@link Task} completes.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
