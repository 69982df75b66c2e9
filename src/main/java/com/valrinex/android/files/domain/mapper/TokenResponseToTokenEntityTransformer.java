/*
 * Converts an AppAuth token response into the app's OAuth token entity, carrying over the token
 * type, access and refresh tokens, and the scope of the request that produced the response.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;

import net.openid.appauth.TokenResponse;

import org.threeten.bp.Instant;

public class TokenResponseToTokenEntityTransformer extends BaseLayerDataTransformer<TokenResponse, OAuthTokenApiEntity> {

    @Override
    protected OAuthTokenApiEntity map(TokenResponse in) {
        // A null expiration stays null; otherwise the epoch milliseconds become an Instant, so
        // 1000 gives one second past the epoch.
        return OAuthTokenApiEntity.create(
                in.tokenType, in.accessToken, in.refreshToken, in.request.scope,
                in.accessTokenExpirationTime != null ? Instant.ofEpochMilli(in.accessTokenExpirationTime) : null);
    }
}
