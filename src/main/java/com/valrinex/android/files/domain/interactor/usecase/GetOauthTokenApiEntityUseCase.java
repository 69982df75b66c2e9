/*
 * Deserializes the JSON string into AppAuth's TokenResponse on subscription and maps it with a
 * transformer kept by this instance. It reverses the jsonSerializeString call in
 * GetOauth2TokenResponseUseCase, so it expects that exact form of string.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.TokenResponseToTokenEntityTransformer;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import net.openid.appauth.TokenResponse;

/**
 * Last OAuth step: turns the serialized AppAuth token response into the OAuthTokenApiEntity that
 * account creation takes.
 */
public class GetOauthTokenApiEntityUseCase extends SingleUseCase<OAuthTokenApiEntity, GetOauthTokenApiEntityUseCase.Params> {

    /**
     * Created in the constructor, not injected, and shared by every build of this instance.
     */
    private final TokenResponseToTokenEntityTransformer tokenResponseToTokenEntityTransformer;

    @Inject
    public GetOauthTokenApiEntityUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                         @Named("scheduler.main_thread") Scheduler observingScheduler) {
        super(executionScheduler, observingScheduler);
        this.tokenResponseToTokenEntityTransformer = new TokenResponseToTokenEntityTransformer();
    }

    /**
     * Both steps run on the io scheduler; a failure in either fails the Single.
     */
    @Override
    protected Single<OAuthTokenApiEntity> build(Params params) {
        // A response that is not AppAuth's token JSON ends in a JSONException.
        return Single.fromCallable(() -> TokenResponse.jsonDeserialize(params.oauthResponse))
                .map(tokenResponseToTokenEntityTransformer::transform);
    }

    public static final class Params {
        /**
         * AppAuth's token response serialized as JSON.
         */
        private final String oauthResponse;

        public Params(String oauthResponse) {
            this.oauthResponse = oauthResponse;
        }
    }
}
