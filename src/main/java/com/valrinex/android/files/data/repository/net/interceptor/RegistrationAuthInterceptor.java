/*
 * Adds a Bearer Authorization header with the access token of the OAuthTokenApiEntity given at
 * construction. It never refreshes or retries, so a 401 reaches the caller unchanged and the token
 * stays fixed for the interceptor's lifetime.
 */
package com.valrinex.android.files.data.repository.net.interceptor;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RegistrationAuthInterceptor implements Interceptor {

    private final OAuthTokenApiEntity oAuthTokenEntity;

    public RegistrationAuthInterceptor(OAuthTokenApiEntity oAuthTokenEntity) {
        this.oAuthTokenEntity = oAuthTokenEntity;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return AsperaHelper.proceedRequestWithAuthorizationHeader(chain, chain.request(), "Bearer ", oAuthTokenEntity.accessToken());
    }
}
