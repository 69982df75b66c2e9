/*
 * Reports list-screen errors as snackbars, with each error kind mapped to its own string resource.
 * Authentication failures are handled by the parent class, which shows a snackbar and sends a
 * broadcast. Bad-request and generic API errors share one message but return different results:
 * false for bad request, true otherwise.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public class ListViewUIResolution extends SnackbarAuthUIResolution {

    public ListViewUIResolution(Context context, BaseResolver baseResolver) {
        super(context, baseResolver);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
        baseResolver.showSnackbar(context.getString(R.string.error_network));
        return true;
    }

    @Override
    public boolean onApiError(ApiException e) {
        baseResolver.showSnackbar(context.getString(R.string.error_generic_http_error));
        return true;
    }

    /**
     * Uses the same text as onApiError, so the two cases look identical to the user; only the
     * returned false tells them apart.
     */
    @Override
    public boolean onBadRequestError(ApiException e) {
        baseResolver.showSnackbar(context.getString(R.string.error_generic_http_error));
        return false;
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
        baseResolver.showSnackbar(context.getString(R.string.error_not_found));
        return true;
    }

    /**
     * Unexpected errors also return false, matching the bad-request case.
     */
    @Override
    public boolean onUnexpectedError(Throwable e) {
        baseResolver.showSnackbar(context.getString(R.string.unknown_error));
        return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
        baseResolver.showSnackbar(context.getString(R.string.error_no_permissions));
        return true;
    }

}
