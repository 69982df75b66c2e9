package com.valrinex.android.files.presentation.ui.view;

/**
 * An interface representing a authenticator view that will be used to asynchronously impact UI thread during the auth
 * process.
 *
 */
public interface AuthenticatorAuthorizationResponseView extends BaseMainView {
    /**
     * Called when the OAuth token request fails, in place of onOauthTokenResponse.
     */
    void onErrorOAuthTokenResponse();

    /**
     * Receives the refresh token from a successful OAuth token response.
     */
    void onOauthTokenResponse(String refreshToken);
}
