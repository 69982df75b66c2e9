/*
 * Every typed hook forwards the error to the one abstract handleError and then returns a fixed
 * result, so a subclass writes a single method for all kinds. API errors are still classified by
 * the inherited dispatcher before they arrive here. onUnhandledError is not overridden, so those
 * errors are only logged and never reach handleError.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;

/**
 * Resolution template that routes all errors to one single method to make generic handle of errors
 */
public abstract class HandleAsSameBackgroundResolution extends ErrorResolution {

    public abstract void handleError(Throwable e);

    public HandleAsSameBackgroundResolution(Context context) {
        super(context);
    }

    /**
     * handleError runs before the authentication broadcast, and the broadcast's result is
     * returned.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        handleError(e);
        return super.onNotAuthorizedError(e);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
        handleError(e);
        return true;
    }

    @Override
    public boolean onApiError(ApiException e) {
        handleError(e);
        return true;
    }

    @Override
    public boolean onBadRequestError(ApiException e) {
        handleError(e);
        return false;
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
        handleError(e);
        return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
        handleError(e);
        return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
        handleError(e);
        return true;
    }
}
