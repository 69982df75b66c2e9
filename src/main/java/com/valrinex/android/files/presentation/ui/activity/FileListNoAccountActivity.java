/*
 * Stands in for the files screen when no account is signed in, hosting FileListNoAccountFragment
 * under the shared drawer and bottom navigation. The fragment's one action reaches the navigator
 * through toSignIn. The drawer's workspace callbacks do nothing, because there is no account to
 * hold workspaces.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.presentation.ui.adapter.DrawerNoContentListAdapter;
import com.valrinex.android.files.presentation.ui.fragment.FileListNoAccountFragment;

/**
 * Files screen shown while no account is signed in: the drawer (to add an account), the bottom
 * navigation and an empty state whose button opens the sign-in. Once an account appears the app
 * restarts on it (see BaseType1UserActivity).
 */
public class FileListNoAccountActivity extends BaseType1X0UserActivity
        implements FileListNoAccountFragment.FileListNoAccountListener {

    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, FileListNoAccountActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nothing can be created or uploaded without an account.
        fab.setVisibility(View.GONE);
        // Set on every creation, including recreation, because the title is not saved.
        getSupportActionBar().setTitle(R.string.all_files);

        // Only on first creation. After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            addFragment(R.id.container, FileListNoAccountFragment.newInstance());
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
        return R.id.nav_files;
    }

    // region DrawerBaseAdapterListener

    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // Nothing is selected or stored, because there is no account.
        return false;
    }

    @Override
    public String getSelectedWorkspaceId() {
        // No account, so no workspace is ever selected.
        return null;
    }

    // endregion

    // region FileListNoAccountFragment.FileListNoAccountListener

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void toSignIn() {
        // Starts the sign-in screen from this activity.
        navigator.toSignIn(this);
    }

    // endregion
}
