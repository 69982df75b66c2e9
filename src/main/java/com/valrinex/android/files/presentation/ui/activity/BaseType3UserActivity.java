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
 * BaseType3Activity for one account's screen. The account name comes from the intent extra
 * INTENT_PARAM_ACCOUNT_NAME; the account becomes the active one and the activity component is
 * built from its account component. While the screen is resumed it intercepts the
 * authentication-required broadcasts of its account and closes when the account is removed.
 */
public abstract class BaseType3UserActivity
        extends BaseType3Activity {

    protected static final String INTENT_PARAM_ACCOUNT_NAME = "intentParamAccountName";

    @Inject GetAccountUseCase getAccountUseCase;
    @Inject ListenToAccountChangedUseCase listenToAccountChangedUseCase;
    @Inject ListenToAuthenticationRequiredAndInterceptUseCase listenToAuthenticationRequiredAndInterceptUseCase;
    @Inject AccountManager accountManager;

    /**
     * Null when the screen runs without an account (for example from a public link).
     */
    protected String accountName;
    /**
     * Set once the account has been looked up.
     */
    protected Account account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the activity component from it.
        accountName = getIntent().getStringExtra(INTENT_PARAM_ACCOUNT_NAME);

        super.onCreate(savedInstanceState);

        if (accountName != null) {
            getAccountUseCase.execute(new SimpleSingleObserver<Account>(new PassThroughResolution(null)) {
                @Override
                public void onSuccess(Account result) {
                    account = result;
                }
            }, new GetAccountUseCase.Params(accountName));
        }
    }

    /**
     * Builds the SimpleActivityAccountComponent of the account; without an account name it is
     * built on the invalid account. Subclasses that run on a url token override this.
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

        if (accountName != null) {
            listenToAccountChangedUseCase.execute(new SimpleObservableObserver<ListenToAccountChangedUseCase.AccountChangedEvent>(new PassThroughResolution(null)) {
                @Override
                public void onNext(ListenToAccountChangedUseCase.AccountChangedEvent event) {
                    onAccountChanged(event);
                }
            }, new ListenToAccountChangedUseCase.Params(accountName));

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
        getAccountUseCase.dispose();
    }

    /**
     * The screen belongs to its account, so it closes when that account is removed.
     */
    protected void onAccountChanged(ListenToAccountChangedUseCase.AccountChangedEvent event) {
        if (event.event == ListenToAccountChangedUseCase.AccountChangedEvent.REMOVED) {
            finish();
        }
    }

    public void startAuthActivity(Intent intent) {
        startAuthenticationActivity(intent);
    }

    public String getAccountName() {
        return accountName;
    }
}
