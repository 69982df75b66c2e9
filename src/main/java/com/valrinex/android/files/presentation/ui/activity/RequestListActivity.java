/*
 * Shows the requests of one workspace. The workspace id is read from the launch intent before the
 * base setup, passed to the fragment on first creation and returned for the drawer's selection
 * queries. Picking another workspace in the drawer starts a new request list for it through the
 * Navigator instead of swapping the fragment.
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
import com.valrinex.android.files.presentation.ui.fragment.RequestListFragment;

/**
 * Requests of one workspace of an account (the drawer's requests item): hosts RequestListFragment.
 * It belongs to the packages part of the bottom navigation; the drawer holds only the accounts and
 * the fixed items, and the FAB is hidden.
 */
public class RequestListActivity
        extends BaseType1X0UserActivity
        implements RequestListFragment.RequestListListener {

    /**
     * Same key string as in PackageListActivity, but each class reads only the intents built by
     * its own getLaunchingIntent.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";

    private String workspaceId;

    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId) {
        Intent intent = new Intent(context, RequestListActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read from the intent even after recreation, because only onCreate assigns it and the
        // intent stays the same; a missing extra leaves it null.
        workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);

        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.nav_requests);
        fab.hide();

        if (savedInstanceState == null) {
            // A null workspaceId is passed to the fragment unchanged.
            addFragment(R.id.container, RequestListFragment.newInstance(workspaceId));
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
        // Requests sit under the packages tab, so that item stays highlighted.
        return R.id.nav_packages;
    }

    // region DrawerBaseAdapterListener

    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // Reselecting the current workspace only closes the drawer and returns false.
        if (workspace.id().equals(workspaceId)) {
            drawerLayout.closeDrawers();
            return false;
        }
        // Navigation runs through closeDrawerAndRun, as in PackageListActivity, and true reports
        // that it was started.
        closeDrawerAndRun(() -> navigator.toRequestList(this, accountName, workspace.id()));
        return true;
    }

    @Override
    public String getSelectedWorkspaceId() {
        return workspaceId;
    }

    // endregion

    // region RequestListListener

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    // endregion
}
