/*
 * Dagger module that binds the single application object it is built with to two types, the
 * application class and Context, so any request for a Context receives the application itself.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;

import dagger.Provides;

/**
 * Supplies the application object and its context to the application component.
 */
@dagger.Module
public class ApplicationModule {
    /**
     * Set once by the constructor and never reassigned; both provider methods return this same
     * object.
     */
    private final AsperaApplication application;

    public ApplicationModule(AsperaApplication application) {
        this.application = application;
    }

    @Provides
    protected AsperaApplication provideApplication() {
        return application;
    }

    /**
     * The application itself is the application context.
     */
    @Provides
    protected Context provideApplicationContext() {
        return application;
    }
}
