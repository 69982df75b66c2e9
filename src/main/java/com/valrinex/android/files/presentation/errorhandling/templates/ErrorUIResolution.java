/*
 * Adds the resolver used for on-screen feedback to the base routing; it implements no hooks
 * itself.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public abstract class ErrorUIResolution extends ErrorResolution {

    protected final BaseResolver baseResolver;

    public ErrorUIResolution(Context context, BaseResolver baseResolver) {
        super(context);
        this.baseResolver = baseResolver;
    }
}
