package com.valrinex.android.files.internal.di.component;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.internal.di.module.ApplicationModule;

import dagger.Component;

/**
 * This component allows injection of dependencies that have application-level lifecycle.
 */
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Exposed so dependent components such as BaseComponent can bind the application object.
     */
    AsperaApplication getApplication();

    /**
     * Application context, not an activity context, so it is safe to hold for the singleton
     * lifetime.
     */
    Context getApplicationContext();
}
