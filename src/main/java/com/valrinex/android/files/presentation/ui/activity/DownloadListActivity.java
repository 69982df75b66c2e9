/*
 * Shows the files downloaded for an account, with DownloadListFragment in the container under the
 * shared drawer and bottom navigation. Opening a folder replaces the fragment and pushes a back
 * stack entry named after the folder. A back stack listener then sets the action bar title from
 * the top entry's name, or the downloads title when the stack is empty. The fragment sets the
 * subtitle through setAppBarText, and every title update clears it again. Picking a workspace in
 * the drawer only records it as the account's last used workspace, and the drawer reads it back
 * for its selection.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.presentation.ui.adapter.DrawerNoContentListAdapter;
import com.valrinex.android.files.presentation.ui.fragment.DownloadListFragment;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;

/**
 * Main downloads screen of an account: the drawer, the bottom navigation and the files downloaded
 * to the device. Downloaded folders open on top of the list, and back returns to it.
 */
public class DownloadListActivity extends BaseType1X0UserActivity
        implements DownloadListFragment.DownloadListListener {

    /**
     * The account name goes under INTENT_PARAM_ACCOUNT_NAME, the key defined by the base activity.
     */
    public static Intent getLaunchingIntent(Context context, String accountId) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Downloads can only be opened, shared or deleted here.
        fab.setVisibility(View.GONE);

        // The title follows the folder on top of the back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
        // Called once directly so the title is set before any back stack change. After recreation
        // it also restores the title of a folder left on top.
        updateTitle();

        // Analytics and the root fragment only on first creation. A recreated activity keeps its
        // restored fragments and back stack.
        if (savedInstanceState == null) {
            analytics.sendEvent(AnalyticsEvent.downloadsListClicked());
            // A null path for the top level, unlike the folder path that
            // navigateIntoDownloadFolder passes.
            addFragment(R.id.container, DownloadListFragment.newInstance(null));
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
        return R.id.nav_downloads;
    }

    // region DrawerBaseAdapterListener

    /**
     * Downloads do not belong to a workspace; the one picked is used by the other screens.
     */
    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // Without an account there is nowhere to store the choice, but the drawer still closes.
        if (accountName != null) {
            AsperaApplication.get(this).DI().getAccountComponent(new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE))
                    .getAccountPreferencesManager().setLastUsedWorkspaceId(workspace.id());
        }
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * The last used workspace, so the files and packages screens open it.
     */
    @Override
    public String getSelectedWorkspaceId() {
        // Null without an account, matching the guard in onWorkspaceSelected.
        if (accountName == null) {
            return null;
        }
        return AsperaApplication.get(this).DI().getAccountComponent(new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE))
                .getAccountPreferencesManager().getLastUsedWorkspaceId();
    }

    // endregion

    // region DownloadListFragment.DownloadListListener

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void setAppBarText(@Nullable String text) {
        if (getSupportActionBar() != null) {
            // updateTitle clears this subtitle on every back stack change, so a folder's subtitle
            // does not outlive it.
            getSupportActionBar().setSubtitle(text);
        }
    }

    @Override
    public void navigateIntoDownloadFolder(String path, String title) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Enter and exit animations for the push, then the pair played when back pops this entry.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.container, DownloadListFragment.newInstance(path));
        // The entry name is the folder title shown while it is on top.
        transaction.addToBackStack(title);
        transaction.commit();
    }

    // endregion

    private void updateTitle() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Example: after opening folders A and then B, count is 2 and the title is the name of
        // entry 1, B. Back leaves count 1 and shows A, and count 0 shows the downloads title.
        int count = fragmentManager.getBackStackEntryCount();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(count > 0
                    ? fragmentManager.getBackStackEntryAt(count - 1).getName()
                    : getString(R.string.downloads_title));
            getSupportActionBar().setSubtitle(null);
        }
    }
}
