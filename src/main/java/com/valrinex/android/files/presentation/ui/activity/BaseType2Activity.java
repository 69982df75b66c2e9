/*
 * Provides a shell activity. onCreate inflates the layout chosen by getContentLayout, binds its
 * four views, then installs the toolbar through setupToolbar. Subclasses can override either hook
 * to change the shell or the toolbar. The activity component is built from the base component,
 * with no account involved.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;

/**
 * Base for simple screens: a toolbar above a single fragment container, in a coordinator layout
 * for snackbars. Subclasses add their fragment to R.id.container.
 */
public abstract class BaseType2Activity
        extends BaseActivity {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate. Any layout returned by
     * getContentLayout must contain all four ids.
     */
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.container) FrameLayout containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayout());
        // Binding must follow setContentView and precede setupToolbar, which uses the bound
        // toolbar.
        ButterKnife.bind(this);

        setupToolbar(toolbar);
    }

    /**
     * The shell layout: app bar above the container here; the full-screen bases lay it over.
     */
    protected int getContentLayout() {
        return R.layout.activity_base_type_2;
    }

    /**
     * Installs the toolbar as the support action bar with an up arrow; subclasses may override and
     * change it after calling super.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because a toolbar was just installed. An override
        // that skips super loses the toolbar installation and the up arrow.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The simple activity component of the base component; the account, url token and
     * authenticator screens override it.
     */
    @Override
    protected void setupActivityComponent() {
        // Fills the inherited activityComponent field by calling plus on the base component, with
        // an ActivityModule bound to this activity.
        activityComponent = AsperaApplication.get(this).DI().getBaseComponent()
                .plus(new ActivityModule(this), new SimpleActivityModule());
    }

    /**
     * For the fragments' listeners, which show their snackbars in it.
     */
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    /**
     * No parent activity is declared for these screens, so up behaves like back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up press as handled.
        onBackPressed();
        return true;
    }
}
