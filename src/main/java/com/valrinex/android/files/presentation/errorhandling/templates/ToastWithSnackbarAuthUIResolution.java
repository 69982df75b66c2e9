/*
 * Mixes two feedback styles. Authentication failures get a snackbar holding the authentication
 * intent, while every other error kind gets a toast with a string-resource message. The
 * non-authentication hooks match the toast template in both message and result, so the two
 * templates differ only in the authentication case.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public class ToastWithSnackbarAuthUIResolution extends ErrorUIResolution {

    public ToastWithSnackbarAuthUIResolution(Context context, BaseResolver baseResolver) {
        super(context, baseResolver);
    }

    /**
     * The snackbar receives the authentication intent and is shown before the base broadcast sends
     * that same intent along with the account name.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        baseResolver.showAuthRequiredSnackbar(e.getAuthenticationIntent());
        return super.onNotAuthorizedError(e);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
        baseResolver.showToast(context.getString(R.string.error_network));
        return true;
    }

    @Override
    public boolean onApiError(ApiException e) {
        baseResolver.showToast(context.getString(R.string.error_generic_http_error));
        return true;
    }

    /**
     * Returns false even though it shows the same message as the generic API error.
     */
    @Override
    public boolean onBadRequestError(ApiException e) {
        baseResolver.showToast(context.getString(R.string.error_generic_http_error));
        return false;
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
        baseResolver.showToast(context.getString(R.string.error_not_found));
        return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
        baseResolver.showToast(context.getString(R.string.unknown_error));
        return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
        baseResolver.showToast(context.getString(R.string.error_no_permissions));
        return true;
    }

}
