/*
 * Declares the callbacks an authentication screen implements. They cover switching between email
 * and domain entry, reporting field, authentication, abort and launch errors, and toggling
 * loading. They also deliver a token entity and a created or updated Account, and launch an
 * authorization request.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.accounts.Account;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.internal.di.module.NetModule;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

/**
 * An interface representing an authenticator view.
 *
 */
public interface AuthenticatorView extends BaseMainView {
    void showAuthEmailOrDomain();

    void showAuthEmail();

    void showAuthDomain();

    void showDomainError(String error);

    void showEmailError();

    void showLoadingView(boolean show);

    void showReminderSentConfirmation();

    void onWrongAccountError();

    void onAuthenticationError(String error);

    void onAuthenticationAborted(String error);

    void onActivityNotFoundError();

    void onOauthTokenApiEntity(OAuthTokenApiEntity oAuthTokenResponseModel);

    /**
     * The implementer receives both the AppAuth service and the prepared request for an
     * environment, so launching the request is left to the view.
     */
    void performAuthorization(NetModule.Environment environnment, AuthorizationService authorizationService,
            AuthorizationRequest finishRegistrationRequest);

    void accountCreatedOrUpdated(Account account);
}
