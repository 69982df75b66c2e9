/*
 * Runs the sign-in screen: it picks a flow from the screen's launch state, checks an organization
 * name or email before calling the matching use case, starts browser OAuth authorization against
 * an organization-specific endpoint, turns the returned response into a token entity, and then
 * creates or updates a device account. Each use case runs with an inner observer that shows the
 * loading view on start and passes its result to the view. A paired error resolution hides the
 * loading view and reports the failure. Every method reads the inherited view at once, so a view
 * must be attached before any call. onDestroy releases all use cases and the authorization
 * service.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AccountAlreadyExistsException;
import com.valrinex.android.files.data.exception.AccountDoesNotMatchException;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.CheckOrganizationValidityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauthTokenApiEntityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SendOrganizationRemindersUseCase;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorResolution;
import com.valrinex.android.files.presentation.ui.view.AuthenticatorView;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import timber.log.Timber;

public class AuthenticatorPresenter extends BaseMainPresenter<AuthenticatorView> {

    /**
     * Passed to the view for each authorization launch and disposed in onDestroy, so the presenter
     * owns its lifetime.
     */
    private final AuthorizationService authorizationService;
    private final CheckOrganizationValidityUseCase checkOrganizationValidityUseCase;
    private final GetOauthTokenApiEntityUseCase getOauthTokenApiEntityUseCase;
    private final SendOrganizationRemindersUseCase sendOrganizationRemindersUseCase;
    private final Analytics analytics;

    /**
     * Stays null until createOrUpdateUserAccount builds it, because it needs the token entity from
     * a finished sign-in; onDestroy checks for null for this reason.
     */
    private CreateOrUpdateAccountWithCredentialsUseCase createOrUpdateAccountWithCredentialsUseCase = null;

    @Inject
    public AuthenticatorPresenter(AuthorizationService authorizationService,
                           CheckOrganizationValidityUseCase checkOrganizationValidityUseCase,
                           GetOauthTokenApiEntityUseCase getOauthTokenApiEntityUseCase,
                           SendOrganizationRemindersUseCase sendOrganizationRemindersUseCase,
                           Analytics analytics) {
        this.authorizationService = authorizationService;
        this.checkOrganizationValidityUseCase = checkOrganizationValidityUseCase;
        this.getOauthTokenApiEntityUseCase = getOauthTokenApiEntityUseCase;
        this.sendOrganizationRemindersUseCase = sendOrganizationRemindersUseCase;
        this.analytics = analytics;
    }

    @Override
    public void onDestroy() {
        // The use cases and the authorization service are disposed one by one; the account use
        // case exists only after an account was created or updated.
        checkOrganizationValidityUseCase.dispose();
        getOauthTokenApiEntityUseCase.dispose();
        sendOrganizationRemindersUseCase.dispose();
        authorizationService.dispose();
        if (createOrUpdateAccountWithCredentialsUseCase != null) {
            createOrUpdateAccountWithCredentialsUseCase.dispose();
        }
    }

    /**
     * Flags are checked in order: newAuthentication wins over hasOauthResponse, and inside it an
     * abort wins over a subdomain. For example newAuthentication=true, authenticationAborted=false
     * and organizationSubDomain "acme" starts authorization for "acme", while both main flags
     * false only logs an error and changes nothing.
     */
    public void init(boolean newAuthentication,
                     boolean hasOauthResponse,
                     boolean authenticationAborted,
                     String organizationSubDomain,
                     NetModule.Environment environment,
                     String id,
                     String oauthResponse) {
        if (newAuthentication) {
            if (authenticationAborted) {
                authenticationAborted();
            } else if (organizationSubDomain != null) {
                authenticationStartWithDomain(organizationSubDomain, environment, id);
            } else {
                authenticationStartWithoutDomain();
            }
        } else if (hasOauthResponse) {
            onOauthTokenResponse(oauthResponse);
        } else {
            Timber.e("Should not happen");
        }
    }

    public void createOrUpdateUserAccount(Context context, NetModule.Environment environment, String organizationName, OAuthTokenApiEntity oAuthTokenApiEntity) {
        // The use case comes from a sub-component built with a RegistrationModule that holds this
        // environment and token entity, so each call makes a new use case bound to that token; a
        // second call replaces the field, and only the latest one is disposed in onDestroy.
        createOrUpdateAccountWithCredentialsUseCase = AsperaApplication.get(context)
                .DI()
                .getBaseComponent()
                .plus(new RegistrationModule(environment, oAuthTokenApiEntity))
                .getCreateOrUpdateAccountWithCredentialsUseCase();
        // Failures go through AuthenticatorResolution, so they end in the view's
        // authentication-error callbacks rather than the domain field.
        createOrUpdateAccountWithCredentialsUseCase.execute(new CreateOrUpdateAccountSubscriber(new AuthenticatorResolution(view.getViewContext())), new CreateOrUpdateAccountWithCredentialsUseCase.Params(environment, organizationName));
    }

    /**
     * An empty name is rejected locally before any network call.
     */
    public void onOrganizationInputSubmit(String organization, NetModule.Environment environment) {
        checkAuthenticationDomainValidity(organization, environment);
    }

    /**
     * The analytics event is sent before the view switches to the email form.
     */
    public void onForgotOrganizationNameClicked() {
        analytics.sendEvent(AnalyticsEvent.loginOrganizationForgot());
        view.showAuthEmail();
    }

    public void onSelectOrganizationNameClicked() {
        analytics.sendEvent(AnalyticsEvent.loginSelectOrganizationName());
        view.showAuthDomain();
    }

    /**
     * The email is checked against the platform email pattern before the reminder use case runs.
     */
    public void onEmailInputSubmit(String email, NetModule.Environment environment) {
        sendOrganizationReminders(email, environment);
    }


    /**
     * Build Oauth URI and start web authorization
     *
     * @param organizationSubDomain the organization name
     */
    private void authenticationStartWithDomain(String organizationSubDomain, NetModule.Environment environment, String id) {
        AuthorizationServiceConfiguration serviceConfiguration;
        // A given id selects a different authorize path segment; the token path segment is always
        // "token".
        String authorizePath = id != null ? "ibm_registration" : "authorize";

        // Both endpoints are the environment's base URL (passed through NetModule.baseUrl) plus
        // the subdomain plus a segment, e.g. subdomain "acme" with no id gives
        // ".../acme/authorize" and ".../acme/token"; appendPath encodes the subdomain as one path
        // segment.
        switch (environment) {
            case PRODUCTION:
                // The third constructor argument is the registration endpoint, left null so no
                // dynamic client registration is set up.
                serviceConfiguration = new AuthorizationServiceConfiguration(
                        Uri.parse(NetModule.baseUrl("https://api.files.example/api/v1/oauth2/"))
                                .buildUpon()
                                .appendPath(organizationSubDomain)
                                .appendPath(authorizePath)
                                .build(),
                        Uri.parse(NetModule.baseUrl("https://api.files.example/api/v1/oauth2/"))
                                .buildUpon()
                                .appendPath(organizationSubDomain)
                                .appendPath("token")
                                .build(),
                        null
                );
                break;
            case QA:
                serviceConfiguration = new AuthorizationServiceConfiguration(
                        Uri.parse(NetModule.baseUrl("https://api.qa.files.example/api/v1/oauth2/"))
                                .buildUpon()
                                .appendPath(organizationSubDomain)
                                .appendPath(authorizePath)
                                .build(),
                        Uri.parse(NetModule.baseUrl("https://api.qa.files.example/api/v1/oauth2/"))
                                .buildUpon()
                                .appendPath(organizationSubDomain)
                                .appendPath("token")
                                .build(),
                        null
                );
                break;
            default:
                serviceConfiguration = null;
                break;

        }
        // Extra query parameters are sent only when an id is given, as the single pair "id"=id;
        // otherwise null is passed to the builder.
        Map<String, String> additionalParameters = null;
        if (id != null) {
            additionalParameters = new HashMap<>();
            additionalParameters.put("id", id);
        }
        // Builds an authorization-code request ("code" response type) with scope "user:all"; the
        // redirect URI's scheme must match what the app registers to receive the result.
        AuthorizationRequest authRequest = new AuthorizationRequest.Builder(
                serviceConfiguration,
                "YOUR_CLIENT_ID",
                "code",
                Uri.parse("io.aspera.files:/oauth2redirect")
        )
                .setScope("user:all")
                .setAdditionalParameters(additionalParameters)
                .build();

        // Loading is shown before launching so the screen is busy while the browser opens.
        view.showLoadingView(true);
        try {
            // Launching throws ActivityNotFoundException when no activity can handle the
            // authorization intent; the catch reports it and hides the loading view again.
            view.performAuthorization(environment, authorizationService, authRequest);
        } catch (ActivityNotFoundException e) {
            view.onActivityNotFoundError();
            view.showLoadingView(false);
        }


    }

    /**
     * With no organization yet there is nothing to launch, so loading is hidden and the form stays
     * usable.
     */
    private void authenticationStartWithoutDomain() {
        view.showLoadingView(false);
    }

    private void authenticationAborted() {
        view.onAuthenticationAborted(null);
    }

    /**
     * The raw response string is handed to the use case as is; on success the view receives the
     * token entity through onOauthTokenApiEntity.
     */
    private void onOauthTokenResponse(String oauthResponse) {
        getOauthTokenApiEntityUseCase.execute(new GetOauthTokenApiEntitySubscriber(new AuthenticatorResolution(view.getViewContext())), new GetOauthTokenApiEntityUseCase.Params(oauthResponse));
    }

    private void checkAuthenticationDomainValidity(String organization, NetModule.Environment environment) {
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the
        // invalid-organization error, while a name of spaces passes and goes to the server.
        if (!TextUtils.isEmpty(organization)) {
            checkOrganizationValidityUseCase.execute(
                    new CheckOrganizationValiditySubscriber(
                            organization,
                            environment,
                            new CheckOrganizationValidityResolution(view.getViewContext())),
                    new CheckOrganizationValidityUseCase.Params(organization, environment));
        } else {
            view.showDomainError(getView().getViewContext().getString(R.string.invalid_organization));
        }
    }

    private void sendOrganizationReminders(String email, NetModule.Environment environment) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            sendOrganizationRemindersUseCase.execute(new SendOrganizationRemindersSubscriber(new AuthenticatorResolution(view.getViewContext())), new SendOrganizationRemindersUseCase.Params(email, environment));
        } else {
            view.showEmailError();
        }
    }

    /**
     * Keeps the organization and environment so that, once the server accepts the name,
     * authorization can start for that same organization.
     */
    private class CheckOrganizationValiditySubscriber extends SimpleCompletableObserver {
        private final String organization;
        private final NetModule.Environment environment;

        CheckOrganizationValiditySubscriber(String organization, NetModule.Environment environment, CheckOrganizationValidityResolution uiResolution) {
            super(uiResolution);
            this.organization = organization;
            this.environment = environment;
        }

        @Override
        public void onStart() {
            // Loading stays visible on success because onComplete goes straight into the
            // authorization launch, which keeps it shown.
            view.showLoadingView(true);
        }

        @Override
        public void onComplete() {
            // A null id means the standard authorize path and no extra parameters.
            authenticationStartWithDomain(organization, environment, null);
        }
    }

    /**
     * Errors from the organization check are shown on the domain field instead of as a sign-in
     * error; only a not-found result carries a message (the invalid-organization text), the other
     * cases pass null.
     */
    private class CheckOrganizationValidityResolution extends ErrorResolution {

        CheckOrganizationValidityResolution(Context context) {
            super(context);
        }

        public void handleError(String errorMessage) {
            view.showDomainError(errorMessage);
            view.showLoadingView(false);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException throwable) {
            handleError(null);
            // The field error is shown first, then the base class's handling runs and its result
            // is returned.
            return super.onNotAuthorizedError(throwable);
        }

        @Override
        public boolean onNetworkError(Throwable throwable) {
            // A network failure is not a problem with the name, so it is shown as a snackbar and
            // the field is left alone.
            view.showSnackbar(context.getString(R.string.error_network), null, null);
            view.showLoadingView(false);
            return true;
        }

        @Override
        public boolean onApiError(ApiException exception) {
            handleError(null);
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException exception) {
            handleError(null);
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException exception) {
            handleError(null);
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable throwable) {
            handleError(context.getString(R.string.invalid_organization));
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            handleError(null);
            return false;
        }
    }

    /**
     * Loading is shown on start and left to the view on success, since the next step, account
     * creation, shows it again.
     */
    private class GetOauthTokenApiEntitySubscriber extends SimpleSingleObserver<OAuthTokenApiEntity> {
        public GetOauthTokenApiEntitySubscriber(AuthenticatorResolution uiResolution) {
            super(uiResolution);
        }

        @Override
        public void onStart() {
            view.showLoadingView(true);
        }

        @Override
        public void onSuccess(OAuthTokenApiEntity oAuthApiEntity) {
            view.onOauthTokenApiEntity(oAuthApiEntity);
        }
    }

    private class CreateOrUpdateAccountSubscriber extends SimpleSingleObserver<Account> {
        public CreateOrUpdateAccountSubscriber(AuthenticatorResolution uiResolution) {
            super(uiResolution);
        }

        @Override
        public void onStart() {
            view.showLoadingView(true);
        }

        @Override
        public void onSuccess(Account account) {
            view.accountCreatedOrUpdated(account);
        }
    }

    /**
     * Shared by the token, account and reminder flows; every handler hides the loading view, so a
     * failed request never leaves the screen busy.
     */
    private class AuthenticatorResolution extends ErrorResolution {

        AuthenticatorResolution(Context context) {
            super(context);
        }

        public void handleError() {
            view.onAuthenticationError(null);
            view.showLoadingView(false);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException throwable) {
            handleError();
            return super.onNotAuthorizedError(throwable);
        }

        @Override
        public boolean onNetworkError(Throwable throwable) {
            // Only the network case passes a message; the other handlers call
            // onAuthenticationError with null.
            view.onAuthenticationError(context.getString(R.string.error_network));
            view.showLoadingView(false);
            return true;
        }

        @Override
        public boolean onApiError(ApiException exception) {
            handleError();
            return true;
        }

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
        public boolean onNotFoundError(Throwable throwable) {
            handleError();
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            // Sorts the throwable by type: a mismatched account and a missing activity get their
            // own view callbacks, and all else, including AccountAlreadyExistsException, gets the
            // general error. The result is true only for AccountAlreadyExistsException or
            // AccountDoesNotMatchException, e.g. an IllegalStateException shows the general error
            // and returns false.
            boolean wrongAccountError = throwable instanceof AccountDoesNotMatchException;
            if (wrongAccountError) {
                view.onWrongAccountError();
            } else if (throwable instanceof ActivityNotFoundException) {
                view.onActivityNotFoundError();
            } else {
                view.onAuthenticationError(null);
            }
            view.showLoadingView(false);
            return throwable instanceof AccountAlreadyExistsException || wrongAccountError;
        }
    }

    /**
     * Only the reminder request's start and completion are handled here; failures reach the view
     * through the shared AuthenticatorResolution.
     */
    private class SendOrganizationRemindersSubscriber extends SimpleCompletableObserver {

        public SendOrganizationRemindersSubscriber(AuthenticatorResolution uiResolution) {
            super(uiResolution);
        }

        @Override
        public void onStart() {
            view.showLoadingView(true);
        }

        @Override
        public void onComplete() {
            // Loading is not hidden here, so the view's confirmation step is left to handle it.
            view.showReminderSentConfirmation();
        }
    }
}
