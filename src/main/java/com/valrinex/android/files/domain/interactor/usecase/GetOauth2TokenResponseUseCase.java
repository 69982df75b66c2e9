/*
 * Takes AppAuth's exchange request from the authorization response and copies its fields into a
 * new TokenRequest that also carries the original authorization request's scope. It then hands
 * that request to AuthorizationService.performTokenRequest, whose answer arrives in a callback
 * that Single.create turns into one success or one error. The AuthorizationService comes from the
 * caller in Params, so creating and disposing it stay with the caller.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.SingleUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenRequest;

/**
 * Second OAuth step: exchanges the authorization code for tokens through AppAuth's
 * AuthorizationService and emits AppAuth's token response serialized as JSON, the form in which it
 * is handed back to the authenticator screen. A failed exchange emits AppAuth's
 * AuthorizationException.
 */
public class GetOauth2TokenResponseUseCase extends SingleUseCase<String, GetOauth2TokenResponseUseCase.Params> {

    @Inject
    public GetOauth2TokenResponseUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                         @Named("scheduler.main_thread") Scheduler observingScheduler) {
        super(executionScheduler, observingScheduler);
    }

    @Override
    protected Single<String> build(Params params) {
        // AppAuth's exchange request leaves the scope out; the token entity keeps the request's.
        TokenRequest exchange = params.authorizationResponse.createTokenExchangeRequest();
        // The exchange request above is built when build runs, but the network request is sent
        // only when the Single is subscribed, once per subscription.
        return Single.create(emitter -> params.authorizationService.performTokenRequest(
                new TokenRequest.Builder(exchange.configuration, exchange.clientId)
                        .setGrantType(exchange.grantType)
                        .setRedirectUri(exchange.redirectUri)
                        .setAuthorizationCode(exchange.authorizationCode)
                        .setCodeVerifier(exchange.codeVerifier)
                        .setScope(params.authorizationResponse.request.scope)
                        .build(),
                (tokenResponse, authorizationException) -> {
                    // If both a response and an exception were passed, the response is used.
                    if (tokenResponse != null) {
                        emitter.onSuccess(tokenResponse.jsonSerializeString());
                    } else if (authorizationException != null) {
                        // tryOnError does not forward the error to RxJava's global error handler
                        // when the subscriber has already disposed, unlike onError.
                        emitter.tryOnError(authorizationException);
                    } else {
                        // With neither value set, the Single fails here instead of never ending.
                        emitter.tryOnError(new IllegalStateException("The token request returned no response"));
                    }
                }));
    }

    public static final class Params {
        private final AuthorizationService authorizationService;
        private final AuthorizationResponse authorizationResponse;

        public Params(AuthorizationService authorizationService, AuthorizationResponse authorizationResponse) {
            this.authorizationService = authorizationService;
            this.authorizationResponse = authorizationResponse;
        }
    }
}
