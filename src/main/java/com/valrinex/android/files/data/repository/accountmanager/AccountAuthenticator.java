/*
 * Acts as the Android account authenticator. It either hands back an access token or returns an
 * Intent that opens the login activity. Dependencies are injected from the application's base
 * component inside the constructor, before AccountManager can call any method. getAuthToken first
 * uses a cached token. If none is cached, it exchanges the stored refresh token, which is kept as
 * the account password, against the production or QA OAuth API, choosing by the environment saved
 * in the account's user data. A client error clears that refresh token and sends the user back to
 * login.
 */
package com.valrinex.android.files.data.repository.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.internal.di.module.NetModule.Environment;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.util.remote_config.ExperimentVariant;
import com.valrinex.android.files.util.remote_config.RemoteConfig;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used only in addAccount, to pick an authentication variant when the caller's options do not
     * name one.
     */
    @Inject
    RemoteConfig remoteConfig;

    @Inject
    AccountManager accountManager;

    /**
     * Selected for every environment other than PRODUCTION when refreshing a token.
     */
    @Inject
    @Named("asperafiles_oauth_api.qa")
    AsperafilesOauthApi asperafilesOauthApiQA;

    @Inject
    @Named("asperafiles_oauth_api.production")
    AsperafilesOauthApi asperafilesOauthApiProduction;

    /**
     * Used for string resources and to build the login Intent.
     */
    private final Context context;

    // region init

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
        // Fields must be filled here because the framework builds this object itself; the field
        // annotations alone do not inject anything.
        AsperaApplication.get(context).DI().getBaseComponent().inject(this);
    }

    // endregion init

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // All three values are read from the caller's options, and any of them may be null. They
        // are passed to the login activity unchanged.
        String organizationSubdomain = options.getString("organization_subdomain");
        String idRegistrationToken = options.getString("ibm_id_registration_token");
        String organizationEnvironment = options.getString("organization_environment");

        // The remote-config experiment "authentication_screen" supplies the default variant name
        // only when the options lack "authentication_variant".
        String authenticationVariant = options.getString("authentication_variant",
                remoteConfig.getExperimentVariant("authentication_screen").name());

        return generateAuthenticationWithIntentResponse(context, null, organizationSubdomain, organizationEnvironment,
                authenticationVariant, idRegistrationToken, response);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {

        // Only the "auth_access_token" type is served. Any other type gets an error-message bundle
        // and no Intent.
        if (!authTokenType.equals("auth_access_token")) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.invalid_token));
            return result;
        }
        // peekAuthToken reads the cache without contacting the server, so a non-null value is
        // returned immediately.
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        String organizationSubdomain = AsperaHelper.getSubdomain(accountManager, account);
        // An environment stored as user data when the account was set up picks which OAuth API the
        // refresh uses.
        Environment organizationEnvironment = Environment.from(accountManager.getUserData(account, "account_organization_environment"));

        // Lets give another try to authenticate the user
        if (authToken == null) {
            final String refreshToken = accountManager.getPassword(account);
            if (refreshToken == null) {
                // With no refresh token there is nothing to exchange, so the user is sent to the
                // login screen for the same account.
                return generateAuthenticationWithIntentResponse(context, account.name, organizationSubdomain,
                        organizationEnvironment.value, ExperimentVariant.NONE.name(), null, response);
            }

            try {
                Response<OAuthTokenApiEntity> refreshTokenResponse;
                // PRODUCTION goes to the production API; every other environment uses the QA API.
                if (organizationEnvironment.equals(Environment.PRODUCTION)) {
                    refreshTokenResponse = asperafilesOauthApiProduction.getRefreshToken(organizationSubdomain, "refresh_token", refreshToken,
                            "user:all").execute();
                } else {
                    refreshTokenResponse = asperafilesOauthApiQA.getRefreshToken(organizationSubdomain, "refresh_token", refreshToken,
                            "user:all").execute();
                }
                // On success, the new refresh token replaces the stored password, so the next
                // refresh uses the rotated value. The access token is returned directly.
                if (refreshTokenResponse.isSuccessful()) {
                    OAuthTokenApiEntity oAuthTokenApiEntity = refreshTokenResponse.body();
                    authToken = oAuthTokenApiEntity.accessToken();
                    accountManager.setPassword(account, oAuthTokenApiEntity.refreshToken());
                    return generateAuthTokenResponse(account, authToken);

                } else if (refreshTokenResponse.code() >= 400 && refreshTokenResponse.code() < 500) {
                    // Any 4xx status means the refresh token was rejected. It is cleared, so a
                    // later call skips the network and goes straight to login, and the login
                    // Intent is returned now.
                    accountManager.setPassword(account, null);
                    return generateAuthenticationWithIntentResponse(context, account.name, organizationSubdomain,
                            organizationEnvironment.value, ExperimentVariant.NONE.name(), null, response);

                } else {
                    // Any other status, for example 503, becomes an IOException that the catch
                    // below turns into an error message.
                    throw new IOException(context.getString(R.string.error_server_unknown, refreshTokenResponse.code()));
                }

            } catch (IOException e) {
                // Network failures from execute() and the non-4xx statuses above both end here as
                // a bundle carrying KEY_ERROR_MESSAGE.
                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ERROR_MESSAGE, e.getLocalizedMessage());
                return result;
            }

        } else {

            // A cached token needs no network call.
            return generateAuthTokenResponse(account, authToken);
        }
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        String organizationSubdomain = options.getString("organization_subdomain");
        Environment organizationEnvironment = (Environment) options.getSerializable("organization_environment");

        if (organizationEnvironment == null) {
            // A missing environment is treated as PRODUCTION. Unlike addAccount, this value is
            // read as a serializable Environment, not as a string.
            organizationEnvironment = Environment.PRODUCTION;
        }

        return generateAuthenticationWithIntentResponse(context, account.name, organizationSubdomain,
                organizationEnvironment.value, ExperimentVariant.NONE.name(), null, response);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // Every feature query is answered with false.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    private static Bundle generateAuthenticationWithIntentResponse(Context context, String username,
                                                                   String organizationSubdomain, String organizationEnvironment,
                                                                   String authenticationVariant, String idRegistrationToken,
                                                                   AccountAuthenticatorResponse response) {
        // The framework's response object travels inside the Intent so the login activity can
        // report its result back to AccountManager.
        Intent intent = AuthenticatorActivity.getAuthenticatorStartingIntent(context, username, organizationSubdomain,
                organizationEnvironment, authenticationVariant, idRegistrationToken, response);
        final Bundle bundle = new Bundle();
        // Putting the Intent under KEY_INTENT tells AccountManager to start that activity instead
        // of treating the bundle as a finished result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    private static Bundle generateAuthTokenResponse(Account account, String authToken) {
        final Bundle result = new Bundle();
        // These three keys are the result AccountManager expects from a successful token request.
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        return result;
    }
}
