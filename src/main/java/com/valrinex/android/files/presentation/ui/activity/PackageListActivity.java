/*
 * Works out which workspace and inbox to show before the base setup runs, from saved state first
 * and the launch intent second, then falls back on stored preferences and account data for the
 * workspace. The resulting workspace id feeds the list fragment, the compose button and the inbox
 * query. The inbox id is shared between the drawer adapter, which reads it through
 * getSelectedInboxId, and the fragment, which reports the inbox it actually loaded through
 * setSelectedInbox. Two use cases fill the drawer asynchronously and are disposed of together with
 * the activity.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.internal.di.component.AccountComponent;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.presentation.ui.adapter.DrawerPackageListAdapter;
import com.valrinex.android.files.presentation.ui.fragment.PackageListFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.helper.InboxExtensions;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import java.util.List;

/**
 * Packages of one workspace of an account. Hosts PackageListFragment for the selected inbox: the
 * one of the intent extra, or the workspace's own inbox. The drawer lists the inboxes of the
 * workspace (all inboxes, my inbox, the shared inboxes, sent, archived, deleted and expired) and,
 * on request, the workspaces; the FAB composes a new package and the bottom sheet shows the
 * transfer queue. Without a workspace extra the last used workspace of the account opens, then
 * the account's default one.
 */
public class PackageListActivity
        extends BaseType1X0UserActivity
        implements PackageListFragment.PackageListListener,
        DrawerPackageListAdapter.DrawerInboxListener {

    /**
     * Extra keys read in onCreate; the inbox extra is present only when an inbox id was given.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_INBOX_ID = "intentParamInboxId";
    /**
     * Keys of the saved state; SIS_INBOX_ID is written only when an inbox is known, so its absence
     * restores a null inbox id.
     */
    private static final String SIS_WORKSPACE_ID = "SIS_WORKSPACE_ID";
    private static final String SIS_INBOX_ID = "SIS_INBOX_ID";

    /**
     * Set only in onCreate and stays null when there is no saved, intent, last-used or default
     * workspace; onWorkspaceSelected compares against it with equals.
     */
    private String workspaceId;
    /**
     * Null until the fragment reports its inbox, when no inbox was asked for.
     */
    private Long inboxId;
    /**
     * Assigned only in createDrawerAdapter; both use case callbacks and setSelectedInbox use it
     * without a null check.
     */
    private DrawerPackageListAdapter drawerPackageListAdapter;
    /**
     * Kept as fields so onDestroy can dispose of them.
     */
    private GetInboxesUseCase getInboxesUseCase;
    private LoadWorkspacesUseCase loadWorkspacesUseCase;

    /**
     * Stores no inbox extra, so the workspace's own inbox opens.
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId) {
        return getLaunchingIntent(context, accountId, workspaceId, null);
    }

    /**
     * A null inbox id opens the workspace's own inbox.
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId, Long inboxId) {
        Intent intent = new Intent(context, PackageListActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        // Left out rather than stored as null, because the extra is a primitive long.
        if (inboxId != null) {
            intent.putExtra(INTENT_PARAM_INBOX_ID, inboxId.longValue());
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is read before the intent so an inbox picked in the drawer survives
        // recreation instead of reverting to the launch inbox.
        if (savedInstanceState != null) {
            workspaceId = savedInstanceState.getString(SIS_WORKSPACE_ID);
            // containsKey is needed because getLong returns 0 for a missing key, which could not
            // be told apart from a real id.
            inboxId = savedInstanceState.containsKey(SIS_INBOX_ID) ? savedInstanceState.getLong(SIS_INBOX_ID) : null;
        } else {
            workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
            // hasExtra is checked first, so the 0 default of getLongExtra is never used.
            inboxId = getIntent().hasExtra(INTENT_PARAM_INBOX_ID) ? getIntent().getLongExtra(INTENT_PARAM_INBOX_ID, 0) : null;
        }

        // The ids are assigned before super.onCreate, so getSelectedWorkspaceId and
        // getSelectedInboxId already return them if they are called during the base setup.
        super.onCreate(savedInstanceState);

        // Built from accountName and the app's account type; it selects the per-account component
        // and is also the key for the default workspace stored in AccountManager user data.
        Account activeAccount = new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE);
        AccountComponent accountComponent = AsperaApplication.get(this).DI().getAccountComponent(activeAccount);

        AccountPreferencesManager accountPreferencesManager = accountComponent.getAccountPreferencesManager();
        // Fallback order: saved state or intent, then the last used workspace, then the account's
        // default. For example, a launch without extras on an account with a stored last-used id
        // opens that workspace.
        if (workspaceId == null) {
            workspaceId = accountPreferencesManager.getLastUsedWorkspaceId();
        }
        if (workspaceId == null) {
            workspaceId = accountManager.getUserData(activeAccount, AccountModule.SystemUserData.ACCOUNT_USER_DEFAULT_WORKSPACE);
        }
        // Read by LoadStartupUseCase on the next launch.
        if (workspaceId != null) {
            accountPreferencesManager.setLastUsedWorkspaceId(workspaceId);
        }

        // The lambda reads workspaceId when the FAB is tapped, and only onCreate assigns that
        // field, so it is always the workspace this screen shows.
        fab.setOnClickListener(view -> navigator.toPackageComposeWithAccount(this, accountName, workspaceId, null, null));

        // After recreation the fragment manager restores both fragments, and adding them again
        // would stack duplicates.
        if (savedInstanceState == null) {
            addFragment(R.id.container, PackageListFragment.newInstance(workspaceId, inboxId));
            addFragment(R.id.bottom_sheet_layout, TransferListBottomFragment.newInstance());
        }

        // Workspaces load even when no workspace was found, so the drawer can still offer a
        // switch.
        loadWorkspacesUseCase = accountComponent.loadWorkspacesForAccountUseCase();
        loadWorkspacesUseCase.execute(new SimpleObservableObserver<List<Workspace>>(new PassThroughResolution(null)) {
            @Override
            public void onNext(List<Workspace> workspaces) {
                drawerPackageListAdapter.setWorkspaces(workspaces);
            }
        }, new LoadWorkspacesUseCase.Params(false));

        // Without a workspace there are no inboxes; the fragment shows the workspace error.
        getInboxesUseCase = accountComponent.getInboxesUseCase();
        if (workspaceId != null) {
            getInboxesUseCase.execute(new SimpleObservableObserver<List<Inbox>>(new PassThroughResolution(null)) {
                @Override
                public void onNext(List<Inbox> inboxes) {
                    drawerPackageListAdapter.setContentItems(inboxes);
                }
            }, new GetInboxesUseCase.Params(workspaceId));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The inbox id is written only when known, which matches the containsKey check in
        // onCreate.
        super.onSaveInstanceState(outState);
        outState.putString(SIS_WORKSPACE_ID, workspaceId);
        if (inboxId != null) {
            outState.putLong(SIS_INBOX_ID, inboxId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that stopped before the use cases were assigned.
        if (loadWorkspacesUseCase != null) {
            loadWorkspacesUseCase.dispose();
        }
        if (getInboxesUseCase != null) {
            getInboxesUseCase.dispose();
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected DrawerBaseAdapter createDrawerAdapter() {
        // A typed reference is kept so that use case results and setSelectedInbox can update it;
        // the activity is also its inbox listener.
        drawerPackageListAdapter = new DrawerPackageListAdapter(this);
        drawerPackageListAdapter.setDrawerInboxListener(this);
        return drawerPackageListAdapter;
    }

    @Override
    protected int getBottomNavigationViewCurrentItem() {
        return R.id.nav_packages;
    }

    // region DrawerBaseAdapterListener

    /**
     * Another workspace opens this screen again for it, with its own inbox.
     */
    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // Reselecting the current workspace only closes the drawer and returns false; true means
        // navigation was started.
        if (workspace.id().equals(workspaceId)) {
            drawerLayout.closeDrawers();
            return false;
        }
        closeDrawerAndRun(() -> navigator.toPackageList(this, accountName, workspace.id(), null));
        return true;
    }

    @Override
    public String getSelectedWorkspaceId() {
        return workspaceId;
    }

    // endregion

    // region DrawerInboxListener

    /**
     * Another inbox replaces the list fragment, in the same workspace.
     */
    @Override
    public boolean onInboxSelected(Inbox inbox) {
        // The null check stops an inbox without an id from matching a null inboxId, so such an
        // inbox always triggers a replace. For example, with inboxId 5, tapping inbox 5 only
        // closes the drawer.
        if (inbox.id() != null && inbox.id().equals(inboxId)) {
            drawerLayout.closeDrawers();
            return false;
        }
        // Set before the drawer closes, so getSelectedInboxId already reports the new inbox while
        // the replace is pending; setSelectedInbox then sets it again from the fragment.
        inboxId = inbox.id();
        closeDrawerAndRun(() -> replaceFragment(R.id.container, PackageListFragment.newInstance(workspaceId, inbox.id())));
        return true;
    }

    @Override
    public Long getSelectedInboxId() {
        return inboxId;
    }

    // endregion

    // region PackageListListener

    /**
     * The inbox the fragment loaded: the one asked for, or the workspace's own inbox.
     */
    @Override
    public void setSelectedInbox(Inbox inbox) {
        // When the fragment was opened with a null inbox, this is where inboxId first becomes
        // known.
        inboxId = inbox.id();
        getSupportActionBar().setTitle(InboxExtensions.INSTANCE.title(inbox, this));
        // Redraws the drawer after inboxId changed.
        drawerPackageListAdapter.notifyDataSetChanged();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void showPackageDetail(String packageId, View sharedView) {
        // The detail opens under this activity's account and workspace.
        navigator.toPackageDetail(this, accountName, workspaceId, packageId);
    }

    @Override
    public void showDropboxMemberships(Long inboxId, String name) {
        // The inboxId parameter hides the field, so the id passed by the fragment is used, not the
        // selected inbox.
        navigator.toDropboxMemberships(this, accountName, workspaceId, inboxId, name);
    }

    // endregion
}
