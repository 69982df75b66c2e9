/*
 * Routes a Throwable to a category-specific handler chosen by its runtime type. Subclasses
 * implement the handlers, and each one returns true when it dealt with the error. Whenever the
 * chosen handler returns false, resolve falls through to onUnhandledError, which acts as the
 * single catch-all.
 */
package com.valrinex.android.files.presentation.errorhandling.base;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;

import java.io.IOException;
import java.util.NoSuchElementException;

public abstract class BaseResolution implements Resolution {
    @Override
    public void resolve(Throwable e) {
        // The checks run in this order and only the first matching branch is taken, so a type that
        // matches several checks is handled by the earliest. For example, an ApiException goes
        // only to onGeneralApiError.
        if (e instanceof ApiException) {
            if (onGeneralApiError((ApiException) e)) {
                return;
            }
        } else if (e instanceof AuthenticationRequiredException) {
            if (onNotAuthorizedError((AuthenticationRequiredException) e)) {
                return;
            }

        } else if (e instanceof IOException) {
            if (onNetworkError(e)) {
                return;
            }
        } else if (e instanceof NoSuchElementException) {
            if (onNotFoundError(e)) {
                return;
            }
        } else {
            // Anything not matched above, including a null argument (instanceof is false for
            // null), lands here.
            if (onUnexpectedError(e)) {
                return;
            }
        }
        // Reached when the selected handler returns false; a true return has already exited the
        // method.
        onUnhandledError(e);
    }

    public abstract boolean onApiError(ApiException e);

    public abstract boolean onNotAuthorizedError(AuthenticationRequiredException e);

    public abstract boolean onNoPermissionsError(ApiException e);

    public abstract boolean onGeneralApiError(ApiException e);

    public abstract boolean onBadRequestError(ApiException e);

    public abstract boolean onNotFoundError(Throwable e);

    public abstract boolean onNetworkError(Throwable e);

    public abstract boolean onUnexpectedError(Throwable e);

    public abstract void onUnhandledError(Throwable e);
}
