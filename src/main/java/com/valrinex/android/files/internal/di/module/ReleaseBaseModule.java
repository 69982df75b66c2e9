/*
 * Supplies release versions of BaseModule's diagnostic bindings: an init wrapper that does
 * nothing, a disabled leak watcher, and debug and file logging trees whose isLoggable returns
 * false, so they drop every message. Of these overrides, only the crash-reporting tree is built as
 * a working instance.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;

import javax.inject.Named;

public class ReleaseBaseModule extends BaseModule {

    //region overriding methods
    @Override
    protected InitWrapper provideStethoWrapper(Context context) {
        // An empty lambda, so invoking the wrapper has no effect.
        return () -> {

        };
    }

    @Override
    protected RefWatcher provideLeakCanaryRefWatcher(AsperaApplication application) {
        // The library's built-in disabled watcher, so any watch call made through this binding is
        // ignored.
        return RefWatcher.DISABLED;
    }

    @Override
    protected DebugTree provideDebugTree() {
        return new DebugTree() {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                return false;
            }
        };
    }

    @Override
    protected CrashReportingTree provideCrashReportingTree(Context context) {
        return new CrashReportingTree(context);
    }

    @Override
    protected FileLoggingTree provideFileLoggingTree(@Named("fs.internal_cache_dir.logs") File logsFolder) {
        return new FileLoggingTree(logsFolder) {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                return false;
            }
        };
    }
    //endregion overriding methods
}
