/*
 * Decides the first screen at launch. onCreate runs LoadStartupUseCase, and its single result goes
 * to openStartScreen, which routes to sign-in or to a main screen for the account and then
 * finishes. A load error also routes to sign-in, after the base observer has handled it. onDestroy
 * disposes the use case when the activity goes away.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;

import javax.inject.Inject;

/**
 * Launcher. Loads the startup state and opens sign-in (with the onboarding) on the first launch or
 * when there is no account, otherwise the last used main screen of the last used account; then
 * closes itself.
 */
public class SplashScreenActivity
        extends BaseActivity {

    @Inject ApplicationPreferencesManager applicationPreferencesManager;
    @Inject LoadStartupUseCase loadStartupUseCase;
    /**
     * Injected here so its remote values are fetched at launch, before sign-in reads the
     * authentication screen experiment.
     */
    @Inject RemoteConfig remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null account name lets the use case pick the last used, then the first account.
        loadStartupUseCase.execute(new SimpleSingleObserver<LoadStartupUseCase.Result>(new PassThroughResolution(null)) {
            @Override
            public void onSuccess(LoadStartupUseCase.Result result) {
                openStartScreen(result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer handles the error first, with a PassThroughResolution built
                // from null; the screen then falls back to sign-in and closes instead of staying
                // on the splash.
                super.onError(e);
                navigator.toSignIn(SplashScreenActivity.this);
                finish();
            }
        }, new LoadStartupUseCase.Params(null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous observer refers to this activity, so the use case is disposed together
        // with the screen.
        loadStartupUseCase.dispose();
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    /**
     * No fragment is hosted here, so no activity component is built.
     */
    @Override
    protected void setupActivityComponent() {
    }

    private void openStartScreen(LoadStartupUseCase.Result result) {
        Account account = result.account();

        // First launch wins even when an account exists: isFirstLaunch true with a stored account
        // still opens sign-in, so the onboarding is always shown the first time.
        if (result.isFirstLaunch() || account == null) {
            navigator.toSignIn(this);
        } else {
            // The stored type may match no value, in which case the file list opens.
            ApplicationPreferencesManager.MainActivityType mainActivityType = result.lastUsedMainActivity();
            if (mainActivityType == ApplicationPreferencesManager.MainActivityType.PACKAGE_LIST) {
                // The package and file lists also receive the last used workspace id; the download
                // list takes only the account name.
                navigator.toPackageList(this, account.name, result.lastUsedWorkspaceId(), null);
            } else if (mainActivityType == ApplicationPreferencesManager.MainActivityType.DOWNLOAD_LIST) {
                navigator.toDownloadList(this, account.name);
            } else {
                navigator.toFileList(this, account.name, result.lastUsedWorkspaceId());
            }
        }
        // Every branch ends here, so back from the next screen does not return to the splash.
        finish();
    }
}
