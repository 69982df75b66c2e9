/*
 * Root settings screen: it adds the list fragment once, titles the toolbar, and turns each list
 * click into a Navigator call. Adding an account is the exception and goes straight to the Android
 * AccountManager. injectApplicationComponent fills the injected fields, the cache folder among
 * them, through the base component.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.ui.fragment.SettingsFragment;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Settings root: hosts SettingsFragment, which lists the general entry, the accounts, add-account
 * and the transfer history, and opens each of them through the Navigator.
 */
public class SettingsActivity
        extends BaseType2Activity
        implements SettingsFragment.SettingsListener {

    /**
     * Package-private so the generated injector in this package can assign it.
     */
    @Inject @Named("fs.internal_cache_dir") File logsCacheDir;

    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            addFragment(R.id.container, SettingsFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Set after the base toolbar setup so it replaces any default title.
        getSupportActionBar().setTitle(R.string.settings);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    //<editor-fold desc="SettingsListener">
    @Override
    public void onGeneralSettingsClicked() {
        navigator.toGeneralSettings(this);
    }

    @Override
    public void onAccountSettingsClicked(String accountKey) {
        // The preference key of an account entry is the account name.
        navigator.toAccountSettings(this, accountKey);
    }

    /**
     * Passes "auth_access_token" as the token type, with no required features or options. The null
     * callback and handler mean the result is not observed here.
     */
    @Override
    public void onAddAccountClicked() {
        // Passing this activity lets the AccountManager start the authenticator's sign-in screen
        // itself; the new account then shows up in the list through the accounts observable.
        AccountManager.get(this).addAccount(AccountModule.KEY_ACCOUNT_TYPE, "auth_access_token",
                null, null, this, null, null);
    }

    @Override
    public void onTransferHistoryClicked() {
        // Opens the transfer list with no account or workspace argument.
        navigator.toTransferList(this);
    }
    //</editor-fold>
}
