/*
 * Hosts the profile editor of one account. After the base setup it adds the fragment once and
 * titles the toolbar, and it finishes itself when the fragment reports through onAccountUpdated
 * that the profile was saved.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountEditFragment;

/**
 * Profile editing of one account: hosts SettingsAccountEditFragment (first and last name, photo)
 * and closes once the profile is saved.
 */
public class SettingsAccountEditActivity
        extends BaseType2UserActivity
        implements SettingsAccountEditFragment.SettingsAccountEditListener {

    public static Intent getLaunchingIntent(Context context, String accountId) {
        Intent intent = new Intent(context, SettingsAccountEditActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation; after recreation the fragment manager keeps the restored
        // fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.container, SettingsAccountEditFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Set after the base toolbar setup so this title replaces whatever that setup put there.
        getSupportActionBar().setTitle(R.string.pref_edit_profile_title);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    public void onAccountUpdated() {
        // finish removes this screen, so the screen that launched it is shown again.
        finish();
    }
}
