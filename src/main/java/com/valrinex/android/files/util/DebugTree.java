/*
 * Logs like Timber's debug tree, then rethrows any logged throwable wrapped in a RuntimeException.
 */
package com.valrinex.android.files.util;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class DebugTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, @NotNull String message, Throwable t) {
        super.log(priority, tag, message, t);

        if (t != null) {
            // This exception comes out of the Timber call that logged the throwable.
            throw new RuntimeException(t);
        }
    }
}
