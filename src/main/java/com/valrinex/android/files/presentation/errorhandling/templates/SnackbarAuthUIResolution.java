/*
 * When authentication is required, shows a snackbar carrying the authentication intent and then
 * sends the base broadcast. Every other hook is left to subclasses such as the list-view template.
 */
package com.valrinex.android.files.presentation.errorhandling.templates;

import android.content.Context;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;

public abstract class SnackbarAuthUIResolution extends ErrorUIResolution {

    public SnackbarAuthUIResolution(Context context, BaseResolver baseResolver) {
        super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
        baseResolver.showAuthRequiredSnackbar(e.getAuthenticationIntent());
        return super.onNotAuthorizedError(e);
    }

}
