/*
 * Builds on the account activity. setupDrawer makes this class the subclass adapter's listener and
 * feeds the adapter the live account list. setupBottomNavigation maps item ids to screens. The
 * drawer callbacks turn picks into navigator calls that are delayed until the drawer has closed.
 * onCreate records the current bottom item as the last used main screen, and the account-list
 * subscription lasts until onDestroy.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen with the drawer and the bottom navigation. The drawer lists all accounts (header
 * drop-down) and the fixed items (add account, manage accounts, settings, requests); the bottom
 * navigation switches between the files, packages and downloads screens of the account. Subclasses
 * supply the drawer adapter (its content rows), the current bottom item and the workspace
 * handling.
 */
public abstract class BaseType1X0UserActivity
        extends BaseType1UserActivity
        implements DrawerBaseAdapter.DrawerBaseAdapterListener {

    @Inject GetAsperaAccountsUseCase getAccountsUseCase;

    protected DrawerBaseAdapter<?> drawerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read by LoadStartupUseCase: the next launch opens this kind of screen again.
        ApplicationPreferencesManager.MainActivityType mainActivityType =
                getMainActivityType(getBottomNavigationViewCurrentItem());
        // Null when the current item is none of the three known ids, in which case the stored
        // value is left as it was.
        if (mainActivityType != null) {
            applicationPreferencesManager.setLastUsedMainActivity(mainActivityType);
        }
    }

    /**
     * The adapter whose content rows this screen shows in the drawer (files, inboxes or none).
     * Called from BaseType1Activity.onCreate, before the subclass's own onCreate code runs.
     */
    protected abstract DrawerBaseAdapter<?> createDrawerAdapter();

    @Override
    protected void setupDrawer() {
        drawerAdapter = createDrawerAdapter();
        // The listener is attached before the adapter is shown, so no selection can arrive without
        // a receiver.
        drawerAdapter.setDrawerBaseAdapterListener(this);
        drawerView.setItemAdapter(drawerAdapter);

        // Emits again whenever the accounts change, so the list stays current.
        getAccountsUseCase.execute(new SimpleObservableObserver<List<AsperaAccount>>(new PassThroughResolution(null)) {
            @Override
            public void onNext(List<AsperaAccount> accounts) {
                // Each emission replaces the whole list in the adapter.
                drawerAdapter.setAccounts(accounts);
            }
        }, null);
    }

    /**
     * Items are R.id.nav_files, R.id.nav_packages and R.id.nav_downloads; the one returned by
     * getBottomNavigationViewCurrentItem is shown selected, and selecting another one opens that
     * screen for the same account and workspace.
     */
    @Override
    protected void setupBottomNavigation(BottomNavigationView bottomNavigationView) {
        bottomNavigationView.inflateMenu(R.menu.menu_bottom_navigation);
        // Selected before the listener is set, so this does not navigate.
        bottomNavigationView.setSelectedItemId(getBottomNavigationViewCurrentItem());
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() != getBottomNavigationViewCurrentItem()) {
                // Example: on the files screen, tapping packages calls
                // navigateToMainScreen(R.id.nav_packages, accountName, current workspace id) and
                // opens the package list.
                navigateToMainScreen(item.getItemId(), accountName, getSelectedWorkspaceId());
            }
            // The selection stays on this screen's item; the other screen shows its own.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getAccountsUseCase.dispose();
    }

    /**
     * Opens the main screen of a bottom navigation item; a null account name opens its no-account
     * variant.
     */
    protected void navigateToMainScreen(int bottomNavigationItemId, String accountName, String workspaceId) {
        if (bottomNavigationItemId == R.id.nav_packages) {
            navigator.toPackageList(this, accountName, workspaceId, null);
        } else if (bottomNavigationItemId == R.id.nav_downloads) {
            navigator.toDownloadList(this, accountName);
        } else {
            // Every other id, R.id.nav_files included, opens the file list.
            navigator.toFileList(this, accountName, workspaceId);
        }
    }

    public void openDrawerAndShowWorkspaces() {
        // The adapter is switched before the drawer opens, so the drawer shows the workspace list
        // and not the mode it was last in.
        drawerAdapter.switchMode(DrawerBaseAdapter.Mode.WORKSPACE_LIST);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    // region DrawerBaseAdapterListener

    @Override
    public boolean onAccountSelected(AsperaAccount selectedAccount) {
        // Picking the account already shown only closes the drawer and navigates nowhere.
        if (selectedAccount.name().equals(accountName)) {
            drawerLayout.closeDrawers();
            return false;
        }
        // Passes no workspace id, because the current one belongs to this account; the bottom item
        // stays the same.
        closeDrawerAndRun(() -> navigateToMainScreen(getBottomNavigationViewCurrentItem(), selectedAccount.name(), null));
        return true;
    }

    @Override
    public boolean onItemSelected(int itemId) {
        if (itemId == R.id.nav_add_account) {
            drawerLayout.closeDrawers();
            // The add flow starts at once and is not delayed until the drawer has closed like the
            // other items.
            addAccount();
            return false;
        } else if (itemId == R.id.nav_manage_accounts || itemId == R.id.nav_settings) {
            // The settings screen lists the accounts.
            closeDrawerAndRun(() -> navigator.toSettings(this));
            return true;
        } else if (itemId == R.id.nav_requests) {
            // The request list opens for the current account and workspace.
            closeDrawerAndRun(() -> navigator.toRequestList(this, accountName, getSelectedWorkspaceId()));
            return true;
        }
        return false;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public String getSelectedAccountName() {
        return accountName;
    }

    // endregion

    /**
     * Navigation waits until the drawer has closed, so its animation is not cut off.
     */
    protected void closeDrawerAndRun(Runnable runnable) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerToggle.runWhenIdle(runnable);
            drawerLayout.closeDrawers();
        } else {
            // The drawer is already closed, so there is nothing to wait for.
            runnable.run();
        }
    }

    /**
     * The account manager shows the authenticator screens; once an account is added this screen
     * opens for it. Without an account the account-changed listener does that instead.
     */
    private void addAccount() {
        // Passing this activity lets AccountManager start the authenticator screen itself; the
        // callback gets the future, and a null handler runs it on the main thread.
        accountManager.addAccount(AccountModule.KEY_ACCOUNT_TYPE, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN,
                null, null, this, this::onAccountAdded, null);
    }

    private void onAccountAdded(AccountManagerFuture<Bundle> future) {
        try {
            // The callback runs only once the future is done, so getResult returns without
            // waiting.
            String addedAccountName = future.getResult().getString(AccountManager.KEY_ACCOUNT_NAME);
            if (accountName != null && addedAccountName != null) {
                navigateToMainScreen(getBottomNavigationViewCurrentItem(), addedAccountName, null);
            }
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            // A user who leaves the add flow ends up here; it is only logged and nothing else
            // happens.
            Timber.d(e);
        }
    }

    private static ApplicationPreferencesManager.MainActivityType getMainActivityType(int bottomNavigationItemId) {
        // Example: R.id.nav_packages maps to PACKAGE_LIST; any id outside the three gives null.
        if (bottomNavigationItemId == R.id.nav_files) {
            return ApplicationPreferencesManager.MainActivityType.FILE_LIST;
        } else if (bottomNavigationItemId == R.id.nav_packages) {
            return ApplicationPreferencesManager.MainActivityType.PACKAGE_LIST;
        } else if (bottomNavigationItemId == R.id.nav_downloads) {
            return ApplicationPreferencesManager.MainActivityType.DOWNLOAD_LIST;
        }
        return null;
    }
}
