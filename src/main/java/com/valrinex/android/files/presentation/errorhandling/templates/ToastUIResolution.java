/*
 * Reports each error kind as a toast whose text comes from a string resource, so messages are
 * localized through the context. The authentication case shows a generic authentication-required
 * toast and then sends the base broadcast. A toast holds no action, so the user cannot start
 * sign-in from it.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public class ToastUIResolution extends ErrorUIResolution {

    public ToastUIResolution(Context context, BaseResolver baseResolver) {
        super(context, baseResolver);
    }

    /**
     * The toast is shown before the ordered broadcast, and the value returned is the base method's
     * true.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        baseResolver.showToast(context.getString(R.string.authentication_required));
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
     * Shares the generic HTTP message with onApiError but returns false, as onUnexpectedError also
     * does.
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
