/*
 * Holds the activity passed at construction and binds it as BaseActivity, so objects in an
 * activity graph can receive the activity they belong to.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.internal.di.scope.ActivityScope;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;

import dagger.Provides;

/**
 * Supplies the activity that an activity component is built for.
 */
@dagger.Module
public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The method always returns the same field, so the ActivityScope annotation ties the binding
     * to one component without creating new instances.
     */
    @Provides
    @ActivityScope
    protected BaseActivity provideActivity() {
        return activity;
    }
}
