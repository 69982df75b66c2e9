/*
 * Supplies the shared error routing for the resolution templates. API failures are split by kind
 * into separate hooks, an authentication failure becomes an ordered broadcast, and anything
 * unhandled is logged. Subclasses fill in the remaining hooks and inherit this routing.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;
import android.content.Intent;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolution;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;

import timber.log.Timber;

public abstract class ErrorResolution extends BaseResolution {

    protected final Context context;

    public ErrorResolution(Context context) {
        this.context = context;
    }

    /**
     * The checks run top to bottom and the first matching predicate wins, so an exception that
     * matches several kinds reaches only the earliest hook. The chosen hook's boolean is returned
     * unchanged.
     */
    @Override
    public boolean onGeneralApiError(ApiException e) {

        // Bad Request
        if (e.isBadRequest()) {
            return onBadRequestError(e);
        }

        // Forbidden
        else if (e.isNoPermissionsError()) {
            return onNoPermissionsError(e);
        }

        // Not Found
        else if (e.isNotFoundError()) {
            return onNotFoundError(e);
        }

        // Others
        else {
            return onApiError(e);
        }
    }

    /**
     * Needs a non-null context and an exception whose account is non-null. A null receiver
     * permission means receivers need no permission to get the ordered broadcast, and they run one
     * at a time. Always returns true.
     */
    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {

        Intent intent = AuthenticationRequiredBroadcastReceiver.getBroadcastIntent(
                e.getAccount().name,
                e.getAuthenticationIntent());
        context.sendOrderedBroadcast(intent, null);

        return true;
    }

    @Override
    public void onUnhandledError(Throwable e) {
        Timber.e(e);
    }
}
