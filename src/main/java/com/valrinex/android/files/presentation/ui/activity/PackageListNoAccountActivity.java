/*
 * Shows the packages tab in its signed-out state. After the base setup it sets the title, hides
 * the compose button and adds the placeholder fragment once, and it answers the drawer's queries
 * with no workspace at all. The only way on is toSignIn, which the fragment calls to reach sign-in
 * through the Navigator.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.presentation.ui.adapter.DrawerNoContentListAdapter;
import com.valrinex.android.files.presentation.ui.fragment.PackageListNoAccountFragment;

/**
 * Packages screen when there is no account: hosts PackageListNoAccountFragment, whose button
 * leads to sign-in. The drawer holds only the accounts and the fixed items, and there is nothing
 * to compose, so the FAB is hidden. Once an account appears the app restarts for it.
 */
public class PackageListNoAccountActivity
        extends BaseType1X0UserActivity
        implements PackageListNoAccountFragment.PackageListNoAccountListener {

    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, PackageListNoAccountActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.nav_packages);
        fab.hide();

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.container, PackageListNoAccountFragment.newInstance());
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected DrawerBaseAdapter createDrawerAdapter() {
        return new DrawerNoContentListAdapter(this);
    }

    @Override
    protected int getBottomNavigationViewCurrentItem() {
        // Keeps the packages tab highlighted, as PackageListActivity does, so both states sit
        // under one tab.
        return R.id.nav_packages;
    }

    // region DrawerBaseAdapterListener

    /**
     * No workspaces are listed without an account.
     */
    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // false matches the no-change result that the other activities return.
        return false;
    }

    @Override
    public String getSelectedWorkspaceId() {
        // Null means no workspace is selected.
        return null;
    }

    // endregion

    // region PackageListNoAccountListener

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void toSignIn() {
        navigator.toSignIn(this);
    }

    // endregion
}
