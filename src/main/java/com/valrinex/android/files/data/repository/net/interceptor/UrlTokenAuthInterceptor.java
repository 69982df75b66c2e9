/*
 * Authorizes requests made with URL-token credentials. A cached access token, keyed by the URL
 * token value, is used if present; otherwise one is obtained by exchanging the URL token itself
 * and saved together with its refresh token. On a 401 it first tries the stored refresh token, and
 * if refresh succeeds the request is replayed. If refresh is rejected with a 4xx, a fresh
 * URL-token exchange replaces both tokens and the request is replayed; any other refresh outcome
 * returns the original 401 response. All calls are synchronous Retrofit execute() calls on the
 * interceptor's thread.
 */
package com.valrinex.android.files.data.repository.net.interceptor;

import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.OAuthHttpException;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class UrlTokenAuthInterceptor implements Interceptor {

    private final UrlTokenPreferencesManager urlTokenPreferencesManager;
    private final UrlTokenCredentials urlTokenCredentials;
    private final AsperafilesOauthApi asperafilesOauthApi;

    public UrlTokenAuthInterceptor(UrlTokenPreferencesManager urlTokenPreferencesManager,
                                   UrlTokenCredentials urlTokenCredentials, AsperafilesOauthApi asperafilesOauthApi) {
        this.urlTokenPreferencesManager = urlTokenPreferencesManager;
        this.urlTokenCredentials = urlTokenCredentials;
        this.asperafilesOauthApi = asperafilesOauthApi;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stored tokens are keyed by the URL token value, so different URL tokens keep separate
        // token pairs.
        String token = urlTokenPreferencesManager.getAccessToken(urlTokenCredentials.value());
        if (token == null) {
            token = getNewTokenForUrlToken();
        }

        Request request = chain.request();
        Response response = AsperaHelper.proceedRequestWithAuthorizationHeader(chain, request, "Bearer ", token);
        if (response.code() == 401) {
            Timber.i("Token expired for urlToken. Refreshing token");
            // Uses the refresh token saved alongside the access token, with grant type
            // refresh_token and scope user:all.
            retrofit2.Response<OAuthTokenApiEntity> refreshResponse = asperafilesOauthApi.getRefreshToken(urlTokenCredentials.organizationSubdomain(),
                    "refresh_token", urlTokenPreferencesManager.getRefreshToken(urlTokenCredentials.value()), "user:all").execute();
            if (refreshResponse.isSuccessful()) {
                OAuthTokenApiEntity refreshTokenEntity = refreshResponse.body();
                token = refreshTokenEntity.accessToken();
                // Both the new access token and the new refresh token are saved, so later requests
                // and refreshes use the new pair.
                urlTokenPreferencesManager.saveToken(urlTokenCredentials.value(), refreshTokenEntity.accessToken(), refreshTokenEntity.refreshToken());
                response.close();
                response = AsperaHelper.proceedRequestWithAuthorizationHeader(chain, request, "Bearer ", token);
            } else if (refreshResponse.code() >= 400 &&  refreshResponse.code() < 500) {
                // A 4xx from the refresh endpoint, for example 400 for a rejected refresh token,
                // falls back to a full URL-token exchange. A 5xx or other status skips this
                // branch, and the original 401 response is returned.
                Timber.e("Refreshing token failed, generating a new token");
                response.close();
                token = getNewTokenForUrlToken();
                response = AsperaHelper.proceedRequestWithAuthorizationHeader(chain, chain.request(), "Bearer ", token);
                return response;
            }
        }
        return response;
    }

    private String getNewTokenForUrlToken() throws IOException {
        // Exchanges the URL token value for an access token and a refresh token, with grant type
        // url_token and scope user:all.
        retrofit2.Response<OAuthTokenApiEntity> tokenResponse = asperafilesOauthApi.getUrlTokenAuthToken(urlTokenCredentials.organizationSubdomain(),
                "YOUR_CLIENT_ID", "url_token", urlTokenCredentials.value(), "user:all").execute();
        if (tokenResponse.isSuccessful()) {
            OAuthTokenApiEntity apiEntity = tokenResponse.body();
            String token = apiEntity.accessToken();
            urlTokenPreferencesManager.saveToken(urlTokenCredentials.value(), apiEntity.accessToken(), apiEntity.refreshToken());
            return token;
        } else {
            // A non-success response becomes an OAuthHttpException that propagates out of
            // intercept, so in that case the request is never sent.
            throw new OAuthHttpException(tokenResponse);
        }
    }
}
