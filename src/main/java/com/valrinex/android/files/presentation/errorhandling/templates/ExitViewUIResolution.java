/*
 * Answers every error kind by closing the current view through the resolver, whatever the cause.
 * The authentication case also sends the base class's broadcast afterwards. Bad-request and
 * unexpected errors return false, the other kinds return true.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public class ExitViewUIResolution extends ErrorUIResolution {

    public ExitViewUIResolution(Context context, BaseResolver baseResolver) {
        super(context, baseResolver);
    }

    /**
     * The view is exited before the broadcast is sent, and the result comes from the base method.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        baseResolver.exitView();
        return super.onNotAuthorizedError(e);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
        baseResolver.exitView();
        return true;
    }

    @Override
    public boolean onApiError(ApiException e) {
        baseResolver.exitView();
        return true;
    }

    /**
     * Unlike the generic API case, this returns false even though the view has already been
     * closed.
     */
    @Override
    public boolean onBadRequestError(ApiException e) {
        baseResolver.exitView();
        return false;
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
        baseResolver.exitView();
        return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
        baseResolver.exitView();
        return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
        baseResolver.exitView();
        return true;
    }

}
