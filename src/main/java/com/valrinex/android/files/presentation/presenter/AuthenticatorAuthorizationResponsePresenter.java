/*
 * Completes an OAuth authorization code flow in two chained asynchronous steps. First,
 * authorizationResponse hands the returned Intent to one use case, which yields an
 * AuthorizationResponse. Its subscriber then calls getTokenResponse, which passes that response
 * and the shared AuthorizationService to a second use case to obtain a token string. The token
 * string is delivered to the view. Any failure in either step goes to the same error resolution,
 * which reports it through the view's onErrorOAuthTokenResponse. onDestroy disposes both use cases
 * and the AuthorizationService, so none of them may be used afterwards.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2AuthorizationResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2TokenResponseUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorResolution;
import com.valrinex.android.files.presentation.ui.view.AuthenticatorAuthorizationResponseView;

import javax.inject.Inject;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;

public class AuthenticatorAuthorizationResponsePresenter extends BaseMainPresenter<AuthenticatorAuthorizationResponseView> {

    private final GetOauth2AuthorizationResponseUseCase getOauth2AuthorizationResponseUseCase;
    private final GetOauth2TokenResponseUseCase getOauth2TokenResponseUseCase;
    private final AuthorizationService authorizationService;

    @Inject
    public AuthenticatorAuthorizationResponsePresenter(AuthorizationService authorizationService, GetOauth2AuthorizationResponseUseCase getOauth2AuthorizationResponseUseCase, GetOauth2TokenResponseUseCase getOauth2TokenResponseUseCase) {
        this.authorizationService = authorizationService;
        this.getOauth2AuthorizationResponseUseCase = getOauth2AuthorizationResponseUseCase;
        this.getOauth2TokenResponseUseCase = getOauth2TokenResponseUseCase;
    }

    /**
     * super.onDestroy runs first. Then both pending use case subscriptions are disposed, and
     * finally the AuthorizationService is disposed. The presenter therefore owns the service's
     * lifetime even though the service is injected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        getOauth2AuthorizationResponseUseCase.dispose();
        getOauth2TokenResponseUseCase.dispose();
        authorizationService.dispose();
    }

    /**
     * The view must be attached, because view.getViewContext() is read here to build the error
     * resolution.
     */
    public void authorizationResponse(Intent intent) {
        getOauth2AuthorizationResponseUseCase.execute(new GetOauth2AuthorizationResponseSubscriber(new AuthenticatorAuthorizationResponseResolution(view.getViewContext())), new GetOauth2AuthorizationResponseUseCase.Params(intent));
    }

    /**
     * Called only from the first step's onSuccess, so it always runs after a successful
     * authorization response has been parsed. The same AuthorizationService instance is reused for
     * the token exchange.
     */
    protected void getTokenResponse(AuthorizationResponse authorizationResponse) {
        getOauth2TokenResponseUseCase.execute(new GetOauth2TokenResponseSubscriber(new AuthenticatorAuthorizationResponseResolution(view.getViewContext())),
                // perform the authorization code grant type request
                new GetOauth2TokenResponseUseCase.Params(authorizationService, authorizationResponse)
        );
    }

    private class GetOauth2AuthorizationResponseSubscriber extends SimpleSingleObserver<AuthorizationResponse> {

        public GetOauth2AuthorizationResponseSubscriber(AuthenticatorAuthorizationResponseResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onSuccess(final AuthorizationResponse authorizationResponse) {
            getTokenResponse(authorizationResponse);
        }

    }

    /**
     * Receives the token as a plain String and forwards it to the view unchanged.
     */
    private class GetOauth2TokenResponseSubscriber extends SimpleSingleObserver<String> {

        public GetOauth2TokenResponseSubscriber(AuthenticatorAuthorizationResponseResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onSuccess(final String webToken) {
            view.onOauthTokenResponse(webToken);
        }

    }

    /**
     * Each handler first tells the view that the token request failed. The boolean returned is
     * then given back to ErrorResolution's caller, and ErrorResolution decides what that value
     * means.
     */
    private class AuthenticatorAuthorizationResponseResolution extends ErrorResolution {

        public AuthenticatorAuthorizationResponseResolution(Context controlledContext) {
            super(controlledContext);
        }

        private void handleError() {
            view.onErrorOAuthTokenResponse();
        }

        @Override
        public boolean onNetworkError(Throwable exception) {
            handleError();

            return true;
        }

        @Override
        public boolean onApiError(ApiException exception) {
            handleError();

            return true;
        }

        /**
         * Defers the return value to ErrorResolution's default for not-authorized errors.
         */
        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException exception) {
            handleError();

            return super.onNotAuthorizedError(exception);
        }

        /**
         * The bad request handler is the only one here that returns false.
         */
        @Override
        public boolean onBadRequestError(ApiException exception) {
            handleError();

            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException exception) {
            handleError();

            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable exception) {
            handleError();

            return true;

        }

        @Override
        public boolean onUnexpectedError(Throwable exception) {
            handleError();

            // Returns true only when the throwable is an AppAuth AuthorizationException. Any other
            // unexpected throwable returns false.
            return exception instanceof AuthorizationException;
        }

    }

}
