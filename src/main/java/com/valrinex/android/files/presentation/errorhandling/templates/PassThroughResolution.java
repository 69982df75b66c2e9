package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;

/**
 * Resolution template that does no handling of its own; it only reports through its return values
 * and sends the authentication broadcast when a context is available
 */
public class PassThroughResolution extends ErrorResolution {

    public PassThroughResolution(Context context) {
        super(context);
    }

    /**
     * With a null context the broadcast is skipped and the error still counts as handled;
     * otherwise the base sends it and returns true.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        // Without a context no auth required broadcast can be sent
        return context == null || super.onNotAuthorizedError(e);
    }

    /**
     * The return values below repeat the shared pattern without any side effect: false only for
     * bad request and unexpected errors.
     */
    @Override
    public boolean onApiError(ApiException e) {
        return true;
    }

    @Override
    public boolean onBadRequestError(ApiException e) {
        return false;
    }

    @Override
    public boolean onNetworkError(Throwable e) {
        return true;
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
        return true;
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
        return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
        return false;
    }
}
