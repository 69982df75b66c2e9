/*
 * Shows a package and lets the user walk down into its folders. The folder path is kept in two
 * parallel lists, and their size is the current navigation position. Opening a folder appends its
 * id and title and asks FragmentNavigationManager to go forward to the new position. Going back,
 * by the back key or by picking an earlier spinner entry, asks the manager for an earlier
 * position, and the onNavigateBackToPosition callback then trims the lists. Each fragment reads
 * the package id, its folder and whether to show the header from this activity, so the lists must
 * change before the manager creates the fragment. The package id, the remote message flag and the
 * path are saved and restored along with the manager's own state.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.widget.FragmentNavigationArrayAdapter;
import com.valrinex.android.files.presentation.ui.widget.FragmentNavigationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One package: hosts PackageDetailAccountFragment for a package of the account, or
 * PackageDetailUrlTokenFragment for a public receive invite, on the url token's component. Opening
 * a folder of the package stacks another detail fragment for it; the toolbar spinner then lists
 * the folders from the package root down and goes back to any of them, as back does one level at
 * a time.
 */
public class PackageDetailActivity
        extends BaseType2UserActivity
        implements PackageDetailFragment.PackageDetailListener,
        FragmentNavigationManager.FragmentNavigationManagerListener {

    /**
     * Extra keys; the token is written only by the invite builder, and the others only by the
     * account builders.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_PACKAGE_ID = "intentParamPackageId";
    private static final String INTENT_PARAM_REMOTE_PACKAGE = "intentParamRemotePackage";
    private static final String INTENT_PARAM_URL_TOKEN = "intentParamUrlToken";

    /**
     * Saved state keys; the folder lists are saved because the restored fragments read their
     * folder from them.
     */
    private static final String SIS_PACKAGE_ID = "SIS_PACKAGE_ID";
    private static final String SIS_SHOW_REMOTE_PACKAGE_MESSAGE = "SIS_SHOW_REMOTE_PACKAGE_MESSAGE";
    private static final String SIS_FOLDER_IDS = "SIS_FOLDER_IDS";
    private static final String SIS_FOLDER_TITLES = "SIS_FOLDER_TITLES";

    private UrlTokenCredentials urlTokenCredentials;
    /**
     * Read from the intent on every creation; it is null for a public invite, whose builder never
     * writes it.
     */
    private String workspaceId;
    /**
     * Null for a public invite until the package has loaded.
     */
    private String packageId;
    /**
     * Set only by the remote package builder, and false otherwise.
     */
    private boolean remotePackage;
    /**
     * Kept across recreation, so once setShowRemotePackageMessage turns it off it stays off after
     * a rotation.
     */
    private boolean showRemotePackageMessage = true;

    /**
     * The folders opened below the package root; position n of the navigation is the folder at
     * index n - 1, position 0 the package root. The fragment loads the folder from the package's
     * node, so the folder's node id is not kept.
     */
    private ArrayList<String> folderIds = new ArrayList<>();
    /**
     * Parallel to folderIds, with the same index for the same folder; its entries become the
     * spinner items after the root entry.
     */
    private ArrayList<String> folderTitles = new ArrayList<>();

    private FragmentNavigationManager fragmentNavigationManager;
    private AppCompatSpinner navigationSpinner;
    /**
     * Backing list of the spinner adapter; it is refilled in place, so the adapter keeps the same
     * list object.
     */
    private final List<String> navigationSpinnerItems = new ArrayList<>();
    private FragmentNavigationArrayAdapter navigationSpinnerAdapter;

    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId, String packageId) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_PACKAGE_ID, packageId);
        return intent;
    }

    /**
     * Opens the package at the given position of a package list page. Only the package is shown,
     * so the page position is not kept.
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId, int pageTypeCode,
                                            int page, int packageId, int pageId, int pageSize) {
        // packageId 42 becomes the string "42"; the other list arguments are ignored.
        return getLaunchingIntent(context, accountId, workspaceId, String.valueOf(packageId));
    }

    /**
     * For a package from a link, which need not be synced on the device; a message tells the user
     * once.
     */
    public static Intent getLaunchingIntentRemotePackage(Context context, String accountId, String workspaceId,
                                                         String packageId) {
        Intent intent = getLaunchingIntent(context, accountId, workspaceId, packageId);
        // Read back into remotePackage and handed to the fragment through isPackageRemote.
        intent.putExtra(INTENT_PARAM_REMOTE_PACKAGE, true);
        return intent;
    }

    public static Intent getLaunchingIntentWithPublicInvite(Context context, UrlTokenCredentials credentials) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra(INTENT_PARAM_URL_TOKEN, credentials);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Re-read from the intent each time, since these values never change.
        workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
        remotePackage = getIntent().getBooleanExtra(INTENT_PARAM_REMOTE_PACKAGE, false);
        if (savedInstanceState == null) {
            // A first creation takes the id from the intent, which is null for a public invite.
            packageId = getIntent().getStringExtra(INTENT_PARAM_PACKAGE_ID);
        } else {
            // After recreation the saved id wins, because setPackageId may have filled it in after
            // the package loaded.
            packageId = savedInstanceState.getString(SIS_PACKAGE_ID);
            showRemotePackageMessage = savedInstanceState.getBoolean(SIS_SHOW_REMOTE_PACKAGE_MESSAGE, true);
            // Restored before the manager and the spinner are built, so the position and the
            // spinner items match the restored fragments.
            folderIds = savedInstanceState.getStringArrayList(SIS_FOLDER_IDS);
            folderTitles = savedInstanceState.getStringArrayList(SIS_FOLDER_TITLES);
        }

        fragmentNavigationManager = new FragmentNavigationManager(getSupportFragmentManager(), R.id.container, this);
        fragmentNavigationManager.restoreInstanceState(savedInstanceState);

        // Needs the action bar and toolbar from super.onCreate and the folder titles restored
        // above.
        setupNavigationSpinner();

        if (savedInstanceState == null) {
            // Position 0 is the package root; later positions come only through
            // navigateIntoFolder.
            addFragment(R.id.container, getFragmentForPosition(0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SIS_PACKAGE_ID, packageId);
        outState.putBoolean(SIS_SHOW_REMOTE_PACKAGE_MESSAGE, showRemotePackageMessage);
        outState.putStringArrayList(SIS_FOLDER_IDS, folderIds);
        outState.putStringArrayList(SIS_FOLDER_TITLES, folderTitles);
        fragmentNavigationManager.onSaveInstanceState(outState);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(null);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    /**
     * A public invite runs on its url token's component, without an account. Called from
     * BaseActivity.onCreate, before the rest of onCreate, so the credentials are read here.
     */
    @Override
    protected void setupActivityComponent() {
        urlTokenCredentials = getIntent().getParcelableExtra(INTENT_PARAM_URL_TOKEN);
        if (urlTokenCredentials != null) {
            activityComponent = AsperaApplication.get(this).DI().getUrlTokenComponent(urlTokenCredentials)
                    .plus(new ActivityModule(this), new SimpleActivityUrlTokenModule());
        } else {
            super.setupActivityComponent();
        }
    }

    /**
     * Back leaves a folder for its parent before it leaves the package.
     */
    @Override
    public boolean onNavigateBack() {
        // Whatever super consumes takes priority, and only then does back climb the folder path.
        // For example, inside folder b under a the position is 2, so back goes to position 1
        // (folder a). At position 0 the method returns false and leaves the back press to the
        // caller.
        if (super.onNavigateBack()) {
            return true;
        }
        if (getCurrentPosition() > 0) {
            // The lists are trimmed in onNavigateBackToPosition, not here.
            fragmentNavigationManager.navigateBackToPosition(getCurrentPosition() - 1);
            return true;
        }
        return false;
    }

    private int getCurrentPosition() {
        // Depth below the package root: 0 at the root, and n inside the nth folder down.
        return folderIds.size();
    }

    /**
     * The spinner sits in the toolbar and is shown only inside a folder, in place of the title.
     */
    private void setupNavigationSpinner() {
        // The action bar's themed context makes the spinner match the toolbar's styling.
        navigationSpinner = new AppCompatSpinner(getSupportActionBar().getThemedContext());
        navigationSpinnerAdapter = new FragmentNavigationArrayAdapter(getSupportActionBar().getThemedContext(),
                navigationSpinnerItems);
        navigationSpinner.setAdapter(navigationSpinnerAdapter);
        // Added as a child view of the toolbar; the title is null, so the spinner takes that
        // space.
        toolbar.addView(navigationSpinner);
        // Run once here, so the spinner is hidden at the root or shows the restored path.
        updateNavigationSpinner();

        navigationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the current folder, on layout and after updates; only
                // a folder above it navigates.
                if (position < getCurrentPosition()) {
                    // For example, inside a/b/c the position is 3, and choosing entry 1 goes back
                    // to folder a.
                    fragmentNavigationManager.navigateBackToPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void updateNavigationSpinner() {
        // Entry 0 is the all-files root, followed by one entry per folder, so entry n is position
        // n.
        navigationSpinnerItems.clear();
        navigationSpinnerItems.add(getString(R.string.all_files));
        navigationSpinnerItems.addAll(folderTitles);
        navigationSpinnerAdapter.notifyDataSetChanged();
        // false means no animation. The selection is set on each update, so the shown entry is
        // always the current folder.
        navigationSpinner.setSelection(getCurrentPosition(), false);
        // Hidden at the root, where only the package itself is shown.
        navigationSpinner.setVisibility(getCurrentPosition() > 0 ? View.VISIBLE : View.GONE);
    }

    // region FragmentNavigationManagerListener

    @Override
    public void onNavigateForwardToPosition(int position) {
        // The lists were already extended in navigateIntoFolder, so only the spinner is redrawn.
        updateNavigationSpinner();
    }

    /**
     * The folders below the position are left.
     */
    @Override
    public void onNavigateBackToPosition(int position) {
        // For example, folderIds [a, b, c] with position 1 leaves [a], so getCurrentPosition()
        // returns 1 again. Both lists are cut at the same index so they stay parallel.
        folderIds.subList(position, folderIds.size()).clear();
        folderTitles.subList(position, folderTitles.size()).clear();
        updateNavigationSpinner();
    }

    /**
     * Every position shows the same kind of fragment; it reads its folder from this activity.
     */
    @Override
    public Fragment getFragmentForPosition(int position) {
        // The position argument is ignored, and the credentials alone pick the variant.
        return urlTokenCredentials != null
                ? PackageDetailUrlTokenFragment.newInstance()
                : PackageDetailAccountFragment.newInstance();
    }

    // endregion

    // region PackageDetailListener

    @Override
    public String getPackageId() {
        return packageId;
    }

    @Override
    public void setPackageId(String packageId) {
        // Lets the fragment fill in the id once the package has loaded; onSaveInstanceState then
        // keeps it.
        this.packageId = packageId;
    }

    @Override
    public boolean showPackageDetailHeader() {
        // The package header is shown only at the root, not inside its folders.
        return getCurrentPosition() == 0;
    }

    @Override
    public boolean isPackageRemote() {
        return remotePackage;
    }

    @Override
    public boolean shouldShowRemotePackageMessage() {
        return showRemotePackageMessage;
    }

    @Override
    public void setShowRemotePackageMessage(boolean show) {
        showRemotePackageMessage = show;
    }

    @Override
    public UrlTokenCredentials getUrlToken() {
        return urlTokenCredentials;
    }

    @Override
    public String getOrganization() {
        if (urlTokenCredentials != null) {
            // An invite takes the organization from its credentials. An account reads it from its
            // user data in the Android AccountManager, which returns null if that key was never
            // set.
            return urlTokenCredentials.organizationSubdomain();
        }
        return accountManager.getUserData(new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE),
                AccountModule.SystemUserData.ACCOUNT_ORGANIZATION_SUB_DOMAIN);
    }

    /**
     * The preview pages through the files of the package folder the fragment names.
     */
    @Override
    public void navigateToFilePreview(@Nullable String nodeId, @NonNull String fileId,
                                      @NonNull String packageNodeId, @Nullable String packageFileId) {
        if (urlTokenCredentials != null) {
            // The two false values mean subfolders are not drawn as shared folders and the file
            // cannot be edited, matching the preview's rule for package files.
            navigator.toFilePreview(this, urlTokenCredentials, workspaceId, nodeId, fileId, packageNodeId, packageFileId,
                    packageId, false, false);
        } else {
            navigator.toFilePreview(this, accountName, workspaceId, nodeId, fileId, packageNodeId, packageFileId,
                    packageId, false, false);
        }
    }

    @Override
    public void navigateIntoFolder(@NonNull String nodeId, @NonNull String folderId, @NonNull String folderTitle) {
        // Appended before navigating, so the new fragment finds this folder through
        // getCurrentFolderFileId and the spinner can list its title. The nodeId is not stored.
        folderIds.add(folderId);
        folderTitles.add(folderTitle);
        // The new position equals the new list size; for example, opening folder a at the root
        // gives position 1.
        fragmentNavigationManager.navigateForwardToPosition(getCurrentPosition());
    }

    @Nullable
    @Override
    public String getCurrentFolderFileId() {
        // Null at the root, meaning the package's top level; otherwise it is the last folder
        // opened.
        return getCurrentPosition() > 0 ? folderIds.get(getCurrentPosition() - 1) : null;
    }

    // endregion
}
