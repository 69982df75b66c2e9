/*
 * State crosses the two visits in intent extras plus one saved boolean. The starting intent
 * records the account, organization, environment, variant and token. The token response intent
 * then replaces it through onNewIntent, so the fragment's listener queries read the new action and
 * extras. authenticatorAlreadyStarted tells a fresh start apart from a return from the browser.
 * finish answers the authenticator response at most once, with the result or a cancellation.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorFragment;
import com.valrinex.android.files.util.remote_config.ExperimentVariant;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

/**
 * The account manager's sign-in screen (the intent AccountAuthenticator returns). Started with the
 * starting intent, it hosts AuthenticatorFragment, which takes the organization and starts the
 * OAuth authorization in the browser. AuthenticatorAuthorizationResponseActivity brings the token
 * response back to this same instance with the token response intent; the account is then created
 * or updated and returned, as in AccountAuthenticatorActivity, to the AccountAuthenticatorResponse
 * of the starting intent and as the activity result.
 */
public class AuthenticatorActivity
        extends BaseType2Activity
        implements AuthenticatorFragment.AuthenticatorListener {

    /**
     * The two actions let the listener methods tell which visit the current intent belongs to.
     */
    private static final String INTENT_ACTION_AUTHENTICATOR_STARTING =
            "com.valrinex.android.files.intent.action.AUTHENTICATOR_STARTING";
    private static final String INTENT_ACTION_AUTHENTICATOR_TOKEN_RESPONSE =
            "com.valrinex.android.files.intent.action.AUTHENTICATOR_TOKEN_RESPONSE";
    private static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";
    private static final String INTENT_PARAM_ORGANIZATION_SUB_DOMAIN = "intentParamOrganizationSubDomain";
    private static final String INTENT_PARAM_ORGANIZATION_ENVIRONMENT = "intentParamOrganizationEnvironment";
    private static final String INTENT_PARAM_AUTHENTICATION_VARIANT = "intentParamAuthenticationVariant";
    private static final String INTENT_PARAM_PASSWORD_RESET_TOKEN = "intentParamPasswordResetToken";
    private static final String INTENT_PARAM_TOKEN_RESPONSE = "intentParamTokenResponse";
    /**
     * Key under which the started flag survives recreation of the activity.
     */
    private static final String STATE_AUTHENTICATOR_ALREADY_STARTED = "stateAuthenticatorAlreadyStarted";

    /**
     * Taken from the starting intent in onCreate. It is null when none was passed, and it is
     * cleared once finish has answered it.
     */
    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    /**
     * Stays null until an account has been created or updated, which makes finish report a
     * cancellation.
     */
    private Bundle accountAuthenticatorResult;
    /**
     * Set once the browser authorization has been started; coming back without a token response
     * then means the user left it.
     */
    private boolean authenticatorAlreadyStarted = false;

    /**
     * A null account name adds a new account, otherwise that account's credentials are renewed.
     * The organization, when given, starts the authorization at once; the registration token
     * switches it to the registration path.
     */
    public static Intent getAuthenticatorStartingIntent(Context context,
                                                        String accountName,
                                                        String organizationSubDomain,
                                                        String organizationEnvironment,
                                                        String authenticationVariant,
                                                        String idRegistrationToken,
                                                        AccountAuthenticatorResponse response) {
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.setAction(INTENT_ACTION_AUTHENTICATOR_STARTING);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_SUB_DOMAIN, organizationSubDomain);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_ENVIRONMENT, organizationEnvironment);
        intent.putExtra(INTENT_PARAM_AUTHENTICATION_VARIANT, authenticationVariant);
        // The registration token travels under the password-reset key, and getPasswordResetToken
        // reads it back from there.
        intent.putExtra(INTENT_PARAM_PASSWORD_RESET_TOKEN, idRegistrationToken);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        return intent;
    }

    /**
     * Brings the serialized token response back to the instance that started the authorization
     * (CLEAR_TOP with SINGLE_TOP delivers it to onNewIntent), so the result still reaches its
     * authenticator response.
     */
    public static Intent getAuthenticatorTokenResponseIntent(Context context,
                                                             String accountName,
                                                             String organizationSubDomain,
                                                             String organizationEnvironment,
                                                             String tokenResponse) {
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.setAction(INTENT_ACTION_AUTHENTICATOR_TOKEN_RESPONSE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_SUB_DOMAIN, organizationSubDomain);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_ENVIRONMENT, organizationEnvironment);
        intent.putExtra(INTENT_PARAM_TOKEN_RESPONSE, tokenResponse);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onRequestContinued tells the account manager that the request is now being handled in
        // this screen.
        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onRequestContinued();
        }

        // Only a fresh start adds the fragment; on recreation the fragment manager restores it,
        // and only the flag has to be read back.
        if (savedInstanceState == null) {
            addFragment(R.id.container, AuthenticatorFragment.newInstance());
        } else {
            authenticatorAlreadyStarted = savedInstanceState.getBoolean(STATE_AUTHENTICATOR_ALREADY_STARTED);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment reads the new intent when it resumes.
        setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that, if the activity is recreated while the browser is in front, the later
        // return is still seen as a return from an authorization already started.
        outState.putBoolean(STATE_AUTHENTICATOR_ALREADY_STARTED, authenticatorAlreadyStarted);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected void setupActivityComponent() {
        activityComponent = AsperaApplication.get(this).DI().getBaseComponent()
                .plus(new ActivityModule(this),
                        new AuthenticatorActivityModule());
    }

    /**
     * The result bundle is handed to the authenticator response when the activity finishes.
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        accountAuthenticatorResult = result;
    }

    /**
     * Without a result the authenticator response is told the request was cancelled.
     */
    @Override
    public void finish() {
        // A screen started without an authenticator response skips this and only finishes.
        if (accountAuthenticatorResponse != null) {
            if (accountAuthenticatorResult != null) {
                accountAuthenticatorResponse.onResult(accountAuthenticatorResult);
            } else {
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second call to finish does not answer the response again.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }

    // region AuthenticatorListener

    @Override
    public boolean isAuthenticatorStartingIntent() {
        // Reads the current intent, which onNewIntent replaces, so this turns false once the token
        // response intent has arrived.
        return INTENT_ACTION_AUTHENTICATOR_STARTING.equals(getIntent().getAction());
    }

    @Override
    public boolean isAuthenticatorTokenResponseIntent() {
        // True only after getAuthenticatorTokenResponseIntent's intent has reached this instance.
        return INTENT_ACTION_AUTHENTICATOR_TOKEN_RESPONSE.equals(getIntent().getAction());
    }

    @Override
    public String getTokenResponse() {
        // Null on the starting intent, which carries no token response.
        return getIntent().getStringExtra(INTENT_PARAM_TOKEN_RESPONSE);
    }

    @Override
    public boolean isAuthenticatorAlreadyStarted() {
        return authenticatorAlreadyStarted;
    }

    @Override
    public String getOrganizationSubDomain() {
        return getIntent().getStringExtra(INTENT_PARAM_ORGANIZATION_SUB_DOMAIN);
    }

    @Override
    public String getAccountName() {
        // Taken from whichever intent is current; both intent builders put the account name in.
        return getIntent().getStringExtra(INTENT_PARAM_ACCOUNT_NAME);
    }

    @Override
    public String getPasswordResetToken() {
        // Present only on the starting intent.
        return getIntent().getStringExtra(INTENT_PARAM_PASSWORD_RESET_TOKEN);
    }

    @Override
    public NetModule.Environment getEnvironment() {
        // A missing value is production.
        return NetModule.Environment.from(getIntent().getStringExtra(INTENT_PARAM_ORGANIZATION_ENVIRONMENT));
    }

    @Override
    public void onAccountCreatedOrUpdated(Account account) {
        // Account name and type go under the standard AccountManager keys that an authenticator
        // result carries.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);

        // Must come before finish, which hands this bundle to the authenticator response; the same
        // extras also go back to a caller that used startActivityForResult.
        setAccountAuthenticatorResult(result);
        setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        finish();
    }

    @Override
    public FrameLayout getContainerLayout() {
        return containerLayout;
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public ExperimentVariant getAuthenticationVariant() {
        String authenticationVariant = getIntent().getStringExtra(INTENT_PARAM_AUTHENTICATION_VARIANT);
        // A missing extra gives NONE; any other value is looked up by name with valueOf.
        return authenticationVariant != null ? ExperimentVariant.valueOf(authenticationVariant) : ExperimentVariant.NONE;
    }

    /**
     * When the organization came with the intent there is no form to return to, so the screen
     * closes (showing the message, if any); otherwise the fragment shows the form again.
     */
    @Override
    public boolean onAuthenticationAborted(@Nullable String abortedString) {
        // Cleared first, so the next resume is treated as a fresh start and not as another abort.
        authenticatorAlreadyStarted = false;

        // Example: started with a sub-domain, an abort shows the message (if any), closes the
        // screen and returns true; started from the form with a null sub-domain, it returns false.
        if (getOrganizationSubDomain() != null) {
            if (abortedString != null) {
                Toast.makeText(getApplicationContext(), abortedString, Toast.LENGTH_LONG).show();
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void performAuthorization(NetModule.Environment environment,
                                     AuthorizationService authService,
                                     AuthorizationRequest request) {
        // Set before leaving for the browser, so the flag is already true, and saved, if the
        // activity is stopped while the browser is in front.
        authenticatorAlreadyStarted = true;
        navigator.toOauthAuthentication(this, getAccountName(), getOrganizationSubDomain(), environment,
                authService, request);
    }

    // endregion
}
