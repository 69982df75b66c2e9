/*
 * Shows the acknowledgments screen. The activity only adds NoticesFragment once and titles the
 * toolbar, and the fragment does the rest.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;

/**
 * Acknowledgments: hosts NoticesFragment, which shows the third-party notices shipped in the
 * assets.
 */
public class NoticesActivity
        extends BaseType2Activity
        implements NoticesFragment.NoticesListener {

    /**
     * Takes no extras, because the screen needs no account or arguments.
     */
    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, NoticesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped on recreation, when the fragment manager already restores the fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.container, NoticesFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Replaces the default title with the acknowledgments string.
        getSupportActionBar().setTitle(R.string.pref_acknowledgments_title);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }
}
