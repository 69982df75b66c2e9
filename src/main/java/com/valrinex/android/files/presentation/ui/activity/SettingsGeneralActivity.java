/*
 * Shows the general settings screen: the fragment goes into the container on first creation, the
 * toolbar gets its title, and the fragment's notices click becomes navigation to the notices
 * screen.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.SettingsGeneralFragment;

/**
 * General settings: hosts SettingsGeneralFragment (Wi-Fi only, rate limits, contacts, analytics,
 * version and acknowledgments).
 */
public class SettingsGeneralActivity
        extends BaseType2Activity
        implements SettingsGeneralFragment.SettingsListener {

    /**
     * Carries no extras, because the fragment is built without arguments.
     */
    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, SettingsGeneralActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start; after recreation the fragment manager has already restored the
        // fragment, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.container, SettingsGeneralFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(R.string.general_settings);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    //<editor-fold desc="SettingsListener">
    @Override
    public void onNoticesClicked() {
        navigator.toNotices(this);
    }
    //</editor-fold>
}
