/*
 * Wraps AppAuth's static intent parsers in a Single that reads the intent on subscription, on the
 * io scheduler. The response is tried first and the exception only when there is no response, so
 * an intent carrying both is treated as a success.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Intent;

import com.valrinex.android.files.domain.interactor.SingleUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

/**
 * First OAuth step after the browser redirect: reads AppAuth's authorization response from the
 * redirect intent. When the intent carries AppAuth's error instead, that AuthorizationException is
 * emitted as the error.
 */
public class GetOauth2AuthorizationResponseUseCase extends SingleUseCase<AuthorizationResponse, GetOauth2AuthorizationResponseUseCase.Params> {

    @Inject
    public GetOauth2AuthorizationResponseUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                 @Named("scheduler.main_thread") Scheduler observingScheduler) {
        super(executionScheduler, observingScheduler);
    }

    @Override
    protected Single<AuthorizationResponse> build(Params params) {
        return Single.fromCallable(() -> {
            AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(params.intent);
            if (authorizationResponse == null) {
                // fromCallable allows checked exceptions, so the AuthorizationException can be
                // thrown as is and arrives at onError unwrapped.
                AuthorizationException authorizationException = AuthorizationException.fromIntent(params.intent);
                if (authorizationException != null) {
                    throw authorizationException;
                }
                // Reached when the intent has neither extra, for example an intent that did not
                // come from AppAuth's redirect.
                throw new IllegalStateException("The intent carries no authorization response");
            }
            return authorizationResponse;
        });
    }

    public static final class Params {
        private final Intent intent;

        public Params(Intent intent) {
            this.intent = intent;
        }
    }
}
