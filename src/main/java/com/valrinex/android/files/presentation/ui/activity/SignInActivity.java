/*
 * Hosts the sign-in fragment and runs the add-account flow it starts. onGetStartedClicked clears
 * the first-launch flag and asks AccountManager to add an account of the app's type, passing this
 * activity so the authenticator's screens open on top of it. The result arrives in onAccountAdded,
 * which opens the main screen chosen by openMainScreen and then finishes. setupActivityComponent
 * builds the activity component with SimpleActivityModule for the hosted fragment.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.presentation.ui.fragment.SignInFragment;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Onboarding and sign-in. "Get started" ends the first launch and adds an account through the
 * account manager, which shows the authenticator screens; once the account is added its main
 * screen opens and this screen closes. A cancelled sign-in stays here.
 */
public class SignInActivity
        extends BaseActivity
        implements SignInFragment.SignInListener {

    @Inject ApplicationPreferencesManager applicationPreferencesManager;
    @Inject AccountManager accountManager;

    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            addFragment(R.id.container, SignInFragment.newInstance());
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected void setupActivityComponent() {
        // Unlike the splash screen, this activity hosts a fragment, so it builds an activity
        // component on the base component.
        activityComponent = AsperaApplication.get(this).DI().getBaseComponent()
                .plus(new ActivityModule(this), new SimpleActivityModule());
    }

    @Override
    public void onGetStartedClicked() {
        // The onboarding has been seen; the next launch goes straight to an account.
        applicationPreferencesManager.setIsFirstLaunch(false);

        // Passing the activity lets the account manager start the authenticator screens itself.
        accountManager.addAccount(AccountModule.KEY_ACCOUNT_TYPE, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN,
                null, null, this, this::onAccountAdded, null);
    }

    /**
     * Called with the future once the add-account flow ends; no handler was passed, so it runs on
     * the main thread, and getResult does not wait because the future is already done. A result
     * bundle without an account name leaves this screen open.
     */
    private void onAccountAdded(AccountManagerFuture<Bundle> future) {
        try {
            String accountName = future.getResult().getString(AccountManager.KEY_ACCOUNT_NAME);
            if (accountName != null) {
                openMainScreen(accountName);
                // Finishes after starting the next screen, so back from that screen does not
                // return to the onboarding.
                finish();
            }
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            // Cancelled or failed: the onboarding stays, so the user can try again.
            Timber.d(e);
        }
    }

    /**
     * Opens the kind of main screen used last (the file list by default) for the account.
     */
    private void openMainScreen(String accountName) {
        // Only the package and download lists are picked explicitly; any other stored type, null
        // included, falls through to the file list. Unlike the splash screen, null is passed where
        // a workspace id would go.
        ApplicationPreferencesManager.MainActivityType mainActivityType = applicationPreferencesManager.getLastUsedMainActivity();
        if (mainActivityType == ApplicationPreferencesManager.MainActivityType.PACKAGE_LIST) {
            navigator.toPackageList(this, accountName, null, null);
        } else if (mainActivityType == ApplicationPreferencesManager.MainActivityType.DOWNLOAD_LIST) {
            navigator.toDownloadList(this, accountName);
        } else {
            navigator.toFileList(this, accountName, null);
        }
    }
}
