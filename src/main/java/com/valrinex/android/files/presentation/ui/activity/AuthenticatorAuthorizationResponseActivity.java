/*
 * Hosts the fragment that obtains an OAuth token and hands the token back to the authenticator
 * flow. Callers build the launching intent with the static factory, which stores the account name,
 * organization sub-domain and environment as extras. When the fragment reports a token through the
 * listener callback, the activity reads those same extras back from its own intent. It then
 * finishes itself with a fade-out and starts AuthenticatorActivity's token-response intent
 * carrying all four values. The two dependency hooks below supply the injection and activity
 * component that BaseActivity expects.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorAuthorizationResponseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

public class AuthenticatorAuthorizationResponseActivity
        extends BaseType2Activity
        implements AuthenticatorAuthorizationResponseFragment.AuthenticatorAuthorizationResponseListener {

    /**
     * The action and the three extra keys are shared by the factory and onOauthTokenResponse; a
     * key changed in only one place makes the matching extra read back as null.
     */
    private static final String INTENT_ACTION_AUTHENTICATOR_AUTHORIZATION_RESPONSE =
            "com.valrinex.android.files.intent.action.AUTHENTICATOR_AUTHORIZATION_RESPONSE";
    private static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";
    private static final String INTENT_PARAM_ORGANIZATION_SUB_DOMAIN = "intentParamOrganizationSubDomain";
    private static final String INTENT_PARAM_ORGANIZATION_ENVIRONMENT = "intentParamOrganizationEnvironment";

    /**
     * Arguments are stored as given, so a null here comes back as null in onOauthTokenResponse,
     * which forwards it without checking.
     */
    public static Intent getAuthenticatorAuthorizationResponseIntent(Context context,
                                                                     String accountName,
                                                                     String organizationSubDomain,
                                                                     String organizationEnvironment) {
        Intent intent = new Intent(context, AuthenticatorAuthorizationResponseActivity.class);
        intent.setAction(INTENT_ACTION_AUTHENTICATOR_AUTHORIZATION_RESPONSE);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_SUB_DOMAIN, organizationSubDomain);
        intent.putExtra(INTENT_PARAM_ORGANIZATION_ENVIRONMENT, organizationEnvironment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the time of each lifecycle step with Firebase Performance's app start trace
        // before the superclass runs, here for onCreate and likewise in onStart and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime("com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity");
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation; after a configuration change the fragment
        // manager restores the existing one, and adding again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            addFragment(R.id.container, AuthenticatorAuthorizationResponseFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Clears any title the inherited toolbar setup applied, leaving the bar without text.
        actionBar.setTitle(null);
    }

    @Override
    protected void injectApplicationComponent() {
        // Fills this activity's inherited @Inject fields from the base component, which
        // BaseActivity requires before its own onCreate continues.
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected void setupActivityComponent() {
        // Extends the base component with an ActivityModule bound to this activity plus the
        // authenticator module; getComponent exposes the result.
        activityComponent = AsperaApplication.get(this).DI().getBaseComponent()
                .plus(new ActivityModule(this),
                        new AuthenticatorActivityModule());
    }

    @Override
    public void onOauthTokenResponse(String oauthToken) {
        // The extras are read from the intent that launched this activity, before finish() is
        // called.
        String accountName =
                getIntent().getStringExtra(INTENT_PARAM_ACCOUNT_NAME);
        String organizationSubDomain =
                getIntent().getStringExtra(INTENT_PARAM_ORGANIZATION_SUB_DOMAIN);
        String organizationEnvironment =
                getIntent().getStringExtra(INTENT_PARAM_ORGANIZATION_ENVIRONMENT);

        finish();

        // Enter animation 0 means none; the exit side fades this screen out instead of using the
        // default transition.
        overridePendingTransition(0, R.anim.fade_out);

        // The next screen gets the original three values plus the token, so the authenticator can
        // complete the account for the same organization.
        startActivity(AuthenticatorActivity.getAuthenticatorTokenResponseIntent(this,
                accountName, organizationSubDomain, organizationEnvironment, oauthToken));
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity");
        super.onStart();
    }
}
