/*
 * Shows one account's settings under a custom app bar. After the base setup it inflates the
 * account header into the app bar and adds the fragment once, and setupToolbar clears the title.
 * The fragment reaches the app bar through getAppBarLayout and asks the activity to open either
 * the profile editor for this account or the notification settings.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment;

/**
 * One account's settings: hosts SettingsAccountFragment (profile header, notifications, sign
 * out). The app bar carries the account header that the fragment fills in.
 */
public class SettingsAccountActivity
        extends BaseType2UserActivity
        implements SettingsAccountFragment.SettingsAccountListener {

    public static Intent getLaunchingIntent(Context context, String accountId) {
        Intent intent = new Intent(context, SettingsAccountActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Header views (icon, text1, text2) that SettingsAccountFragment.renderAccount looks up in
        // the app bar.
        getLayoutInflater().inflate(R.layout.include_settings_account_header, appBarLayout, true);

        // The header is inflated with attachToRoot true, so it is already in appBarLayout before
        // the fragment is added here.
        if (savedInstanceState == null) {
            addFragment(R.id.container, SettingsAccountFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // The account header below the toolbar names the account.
        getSupportActionBar().setTitle(null);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    //<editor-fold desc="SettingsAccountListener">
    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public void redirectToEditProfile() {
        // The edit screen gets the same account name this screen was launched with.
        navigator.toSettingsAccountEdit(this, accountName);
    }

    @Override
    public void redirectToNotificationSettings() {
        // Notification settings open without any account argument.
        navigator.toNotificationSettings(this);
    }
    //</editor-fold>
}
