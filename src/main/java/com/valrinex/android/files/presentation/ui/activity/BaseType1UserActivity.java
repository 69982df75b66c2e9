/*
 * Its lifecycle drives three use cases. The one-off account lookup runs from onCreate and is
 * disposed in onDestroy. The account-changed and authentication-required listeners run only
 * between onResume and onPause. The account name has to be known before the component is built,
 * which fixes the order of steps in onCreate. Subclasses may override onAccountChanged to react
 * differently.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAccountChangedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAuthenticationRequiredAndInterceptUseCase;
import com.valrinex.android.files.internal.di.DependencyManager;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityAccountModule;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;

import javax.inject.Inject;

/**
 * BaseType1Activity for the main screens of an account, or of no account. The account name comes
 * from the intent extra INTENT_PARAM_ACCOUNT_NAME (null on the no-account screens); the account
 * becomes the active and last used one, and the activity component is built from its account
 * component. While the screen is resumed it intercepts the authentication-required broadcasts of
 * its account, and when its account is removed (or, without one, an account appears) the app
 * restarts from the splash screen.
 */
public abstract class BaseType1UserActivity
        extends BaseType1Activity {

    /**
     * Same key string as AuthenticatorActivity's account-name extra, though it is a separate
     * constant.
     */
    protected static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";

    @Inject GetAccountUseCase getAccountUseCase;
    @Inject ListenToAccountChangedUseCase listenToAccountChangedUseCase;
    @Inject ListenToAuthenticationRequiredAndInterceptUseCase listenToAuthenticationRequiredAndInterceptUseCase;
    @Inject AccountManager accountManager;

    /**
     * Null on the no-account screens.
     */
    protected String accountName;
    /**
     * Set once the account has been looked up.
     */
    protected Account account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the activity component from it and then sets
        // up the drawer.
        accountName = getIntent().getStringExtra(INTENT_PARAM_ACCOUNT_NAME);

        super.onCreate(savedInstanceState);

        // The lookup is asynchronous, so account stays null for a while after onCreate; code must
        // not assume it is set yet.
        if (accountName != null) {
            getAccountUseCase.execute(new SimpleSingleObserver<Account>(new PassThroughResolution(null)) {
                @Override
                public void onSuccess(Account result) {
                    // Written on success only; when the lookup fails, account stays null.
                    account = result;
                    // Read by LoadStartupUseCase on the next launch.
                    applicationPreferencesManager.setLastUsedAccountName(result.name);
                }
            }, new GetAccountUseCase.Params(accountName));
        }
    }

    /**
     * Builds the SimpleActivityAccountComponent of the account; without an account name it is
     * built on the invalid account.
     */
    @Override
    protected void setupActivityComponent() {
        Account activeAccount = accountName != null ? new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE) : null;
        DependencyManager dependencyManager = AsperaApplication.get(this).DI();
        // A null account leaves the active account as it is.
        dependencyManager.setActiveAccount(activeAccount);
        activityComponent = dependencyManager.getAccountComponent(activeAccount)
                .plus(new ActivityModule(this), new SimpleActivityAccountModule());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also without an account: then the first account that appears is reported as added.
        listenToAccountChangedUseCase.execute(new SimpleObservableObserver<ListenToAccountChangedUseCase.AccountChangedEvent>(new PassThroughResolution(null)) {
            @Override
            public void onNext(ListenToAccountChangedUseCase.AccountChangedEvent event) {
                onAccountChanged(event);
            }
        }, new ListenToAccountChangedUseCase.Params(accountName));

        if (accountName != null) {
            // Only an account has authentication-required broadcasts to intercept; each
            // intercepted intent opens the sign-in screen from this activity.
            listenToAuthenticationRequiredAndInterceptUseCase.execute(new SimpleObservableObserver<Intent>(new PassThroughResolution(null)) {
                @Override
                public void onNext(Intent authenticationIntent) {
                    startAuthenticationActivity(authenticationIntent);
                }
            }, new ListenToAuthenticationRequiredAndInterceptUseCase.Params(accountName));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The broadcasts go to the app's receivers again while this screen is not in front.
        listenToAccountChangedUseCase.dispose();
        listenToAuthenticationRequiredAndInterceptUseCase.dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposed only here, not in onPause, so the lookup can still finish while the screen is
        // paused.
        getAccountUseCase.dispose();
    }

    /**
     * Restarts from the splash screen, which opens the last used (or first) account's main screen,
     * or sign-in when no account is left.
     */
    protected void onAccountChanged(ListenToAccountChangedUseCase.AccountChangedEvent event) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every screen of the old task, so no screen of
        // the changed account stays in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Ends this screen as well, in case it is not removed by the task clear.
        finish();
    }

    public void startAuthActivity(Intent intent) {
        // Public wrapper so code holding this activity can start the authentication screen.
        startAuthenticationActivity(intent);
    }

    public String getAccountName() {
        return accountName;
    }
}
