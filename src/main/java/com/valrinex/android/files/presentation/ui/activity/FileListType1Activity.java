/*
 * Shows the file list of one workspace and page type, and runs folder navigation itself. The
 * fields from workspaceId to searchQuery are the screen's state. They are read from the intent or
 * the saved bundle before super.onCreate, written back in onSaveInstanceState, and changed by the
 * fragment callbacks. Opening a folder appends to afilePathList and folderNamePath and moves
 * FragmentNavigationManager to level + 1, whose fragment getFragmentForPosition builds; going back
 * trims both lists. Workspaces load asynchronously into the drawer and pick one when none is
 * known. Switching workspace or page type resets everything through showRootFolder.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Button;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.adapter.DrawerBaseAdapter;
import com.valrinex.android.files.presentation.ui.adapter.DrawerFileListAdapter;
import com.valrinex.android.files.presentation.ui.fragment.FileListAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListFragment;
import com.valrinex.android.files.presentation.ui.widget.AppBarSearchView;
import com.valrinex.android.files.presentation.ui.widget.FragmentNavigationManager;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Main files screen of an account: the drawer (accounts, "all files" / "shared with me",
 * workspaces), the bottom navigation and the file list of one workspace. Folders open in place,
 * one level after the other, and back returns to the parent folder. Without a workspace id the
 * last used one, or else the user's default one, or else the first of the account, is shown.
 */
public class FileListType1Activity extends BaseType1X0UserActivity
        implements FileListFragment.FileListListener,
        DrawerFileListAdapter.DrawerFileListListener,
        FragmentNavigationManager.FragmentNavigationManagerListener,
        AppBarSearchView.Listener {

    /**
     * Launch extras. After recreation, the saved-state keys below replace them.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_FILES_PAGE_TYPE = "intentParamFilesPageType";
    private static final String INTENT_PARAM_AFILE_PATH_LIST = "intentParamAfilePathList";

    private static final String SIS_WORKSPACE_ID = "SIS_WORKSPACE_ID";
    private static final String SIS_FILES_PAGE_TYPE = "SIS_FILES_PAGE_TYPE";
    private static final String SIS_ROOT_PATH_LIST = "SIS_ROOT_PATH_LIST";
    private static final String SIS_AFILE_PATH_LIST = "SIS_AFILE_PATH_LIST";
    private static final String SIS_FOLDER_NAME_PATH = "SIS_FOLDER_NAME_PATH";
    private static final String SIS_BASE_DEPTH = "SIS_BASE_DEPTH";
    private static final String SIS_LEVEL = "SIS_LEVEL";
    private static final String SIS_USE_GRID_VIEW = "SIS_USE_GRID_VIEW";
    private static final String SIS_SEARCH_QUERY = "SIS_SEARCH_QUERY";

    private DrawerFileListAdapter drawerFileListAdapter;
    private FragmentNavigationManager navigationManager;
    private AppBarSearchView searchView;
    /**
     * Kept so onDestroy can dispose it. It stays null without an account.
     */
    private LoadWorkspacesUseCase loadWorkspacesUseCase;

    private String workspaceId;
    /**
     * ALL unless the intent or the saved state gives another page type.
     */
    private Navigator.FilesPageType filesPageType = Navigator.FilesPageType.ALL;
    /**
     * Path of the first folder shown (null: the workspace home, found by the list itself).
     */
    private ArrayList<AfilePath> rootPathList;
    /**
     * Path of the folder shown; null until the home folder is known.
     */
    private ArrayList<AfilePath> afilePathList;
    /**
     * Titles from the first folder shown down to the current one. The last entry is the title
     * shown.
     */
    private ArrayList<String> folderNamePath = new ArrayList<>();
    /**
     * Size of the path of the first folder shown, and how many folders were opened below it.
     */
    private int baseDepth = 0;
    /**
     * Example: a link to a folder at depth 3 with two folders opened below it gives baseDepth 3,
     * level 2 and a path of 5 entries.
     */
    private int level = 0;
    private boolean useGridView = false;
    /**
     * Null when not searching. An empty string still counts as searching for back and home, but
     * the title shows the page name.
     */
    private String searchQuery;

    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId) {
        Intent intent = new Intent(context, FileListType1Activity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        return intent;
    }

    /**
     * Opens the page type of the workspace at the folder of the path (the last entry); a null path
     * opens the workspace home.
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            Navigator.FilesPageType filesPageType, List<AfilePath> paths) {
        // Builds on the shorter launcher so both carry the same account and workspace extras.
        Intent intent = getLaunchingIntent(context, accountId, workspaceId);
        intent.putExtra(INTENT_PARAM_FILES_PAGE_TYPE, filesPageType);
        // A null path leaves the extra out, so onCreate reads null and the list opens the
        // workspace home.
        if (paths != null) {
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
            intent.putParcelableArrayListExtra(INTENT_PARAM_AFILE_PATH_LIST, new ArrayList<>(paths));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the drawer that asks for the page type.
        if (savedInstanceState != null) {
            // Saved values win over the intent, so a recreated screen returns to the folder it
            // showed rather than to the launch folder.
            workspaceId = savedInstanceState.getString(SIS_WORKSPACE_ID);
            filesPageType = (Navigator.FilesPageType) savedInstanceState.getSerializable(SIS_FILES_PAGE_TYPE);
            rootPathList = savedInstanceState.getParcelableArrayList(SIS_ROOT_PATH_LIST);
            afilePathList = savedInstanceState.getParcelableArrayList(SIS_AFILE_PATH_LIST);
            folderNamePath = savedInstanceState.getStringArrayList(SIS_FOLDER_NAME_PATH);
            baseDepth = savedInstanceState.getInt(SIS_BASE_DEPTH);
            level = savedInstanceState.getInt(SIS_LEVEL);
            useGridView = savedInstanceState.getBoolean(SIS_USE_GRID_VIEW);
            searchQuery = savedInstanceState.getString(SIS_SEARCH_QUERY);
        } else {
            workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
            Navigator.FilesPageType type = (Navigator.FilesPageType) getIntent().getSerializableExtra(INTENT_PARAM_FILES_PAGE_TYPE);
            // A missing page type defaults to ALL.
            filesPageType = type != null ? type : Navigator.FilesPageType.ALL;
            rootPathList = getIntent().getParcelableArrayListExtra(INTENT_PARAM_AFILE_PATH_LIST);
            // The path shown starts as a copy of the root path. Appending folders therefore never
            // changes rootPathList, which position 0 is rebuilt from.
            afilePathList = rootPathList != null ? new ArrayList<>(rootPathList) : null;
        }
        // The saved list can come back null, and later code calls folderNamePath methods without
        // null checks.
        if (folderNamePath == null) {
            folderNamePath = new ArrayList<>();
        }

        super.onCreate(savedInstanceState);

        // The home icon is the workspace picture, or a back arrow while searching or inside a
        // folder, so the toolbar's navigation button is handled here instead of by the toggle.
        drawerToggle.setDrawerIndicatorEnabled(false);
        // The toolbar button and the home menu item both end in onHomeClicked.
        drawerToggle.setToolbarNavigationClickListener(v -> onHomeClicked());

        // Manages the container's fragment for each position. It reports moves through the
        // onNavigate...ToPosition callbacks and builds fragments through getFragmentForPosition.
        navigationManager = new FragmentNavigationManager(getSupportFragmentManager(), R.id.container, this);
        // Gets the same bundle as the fields, so its positions stay in step with the restored
        // level.
        navigationManager.restoreInstanceState(savedInstanceState);

        searchView = (AppBarSearchView) LayoutInflater.from(this)
                .inflate(R.layout.include_app_bar_search_view, coordinatorLayout, false);
        searchView.setListener(this);
        // Placed over the coordinator layout. requestSearch shows it, and back closes it.
        coordinatorLayout.addView(searchView);

        // Shows the restored search, folder or page title at once.
        updateTitle();

        if (savedInstanceState == null) {
            analytics.sendEvent(AnalyticsEvent.fileListClicked());
            // Else the last used workspace, else the user's default one.
            if (workspaceId == null && accountName != null) {
                // The account preferences hold the last choice, and every switch writes it again.
                workspaceId = getAccountPreferencesManager().getLastUsedWorkspaceId();
                if (workspaceId == null) {
                    // The account's default workspace is stored as user data of the system
                    // account.
                    workspaceId = accountManager.getUserData(getUserAccount(),
                            AccountModule.SystemUserData.ACCOUNT_USER_DEFAULT_WORKSPACE);
                }
            }
            // Without any workspace the list waits for the account's workspaces.
            if (workspaceId != null) {
                // Recorded even when it came from the intent, so it becomes the last used one.
                setLastUsedWorkspaceId(workspaceId);
                // Passed as a copy, keeping rootPathList separate from the list given to the
                // fragment.
                addFragment(R.id.container, createFileListFragment(copyOf(rootPathList)));
            }
        }

        // Runs on every creation, including recreation, because the drawer's workspaces are not
        // saved.
        loadWorkspaces();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SIS_WORKSPACE_ID, workspaceId);
        outState.putSerializable(SIS_FILES_PAGE_TYPE, filesPageType);
        outState.putParcelableArrayList(SIS_ROOT_PATH_LIST, rootPathList);
        outState.putParcelableArrayList(SIS_AFILE_PATH_LIST, afilePathList);
        outState.putStringArrayList(SIS_FOLDER_NAME_PATH, folderNamePath);
        outState.putInt(SIS_BASE_DEPTH, baseDepth);
        outState.putInt(SIS_LEVEL, level);
        outState.putBoolean(SIS_USE_GRID_VIEW, useGridView);
        outState.putString(SIS_SEARCH_QUERY, searchQuery);
        // The navigation manager writes its own positions into the same bundle.
        navigationManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when there was no account, because loadWorkspaces returns early.
        if (loadWorkspacesUseCase != null) {
            loadWorkspacesUseCase.dispose();
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    @Override
    protected DrawerBaseAdapter createDrawerAdapter() {
        drawerFileListAdapter = new DrawerFileListAdapter(this);
        drawerFileListAdapter.setDrawerFileListListener(this);
        return drawerFileListAdapter;
    }

    @Override
    protected int getBottomNavigationViewCurrentItem() {
        return R.id.nav_files;
    }

    /**
     * Back closes the search, then the search results, then returns to the parent folder.
     */
    @Override
    public boolean onNavigateBack() {
        // The base class gets the first chance, then the screen's own steps run in order.
        // Returning false leaves back to the caller.
        if (super.onNavigateBack()) {
            return true;
        }
        if (searchView != null && searchView.isShowing()) {
            searchView.closeSearchBar();
            return true;
        }
        if (searchQuery != null) {
            // A null query ends the search and brings back the folder or page title.
            onSubmitSearch(null);
            return true;
        }
        if (level > 0) {
            navigateBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onHomeClicked();
            return true;
        }
        return super.onMenuItemSelected(menuItem);
    }

    /**
     * The home button goes back while searching or inside a folder, and opens the drawer
     * otherwise.
     */
    private void onHomeClicked() {
        // The same condition under which onNavigateBack has something to undo. An empty search
        // query counts here.
        if (searchQuery != null || level > 0) {
            onNavigateBack();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // region DrawerBaseAdapterListener

    @Override
    public boolean onWorkspaceSelected(Workspace workspace) {
        // The drawer returns to its content list whether or not the workspace changes.
        drawerAdapter.switchMode(DrawerBaseAdapter.Mode.CONTENT_LIST);
        // Picking the current workspace again only closes the drawer and reports false.
        if (workspace.id().equals(workspaceId)) {
            drawerLayout.closeDrawers();
            return false;
        }
        analytics.sendEvent(AnalyticsEvent.workspaceSwitched());
        // The switch is deferred through closeDrawerAndRun instead of running before the drawer
        // closes.
        closeDrawerAndRun(() -> switchWorkspace(workspace.id()));
        return true;
    }

    @Override
    public String getSelectedWorkspaceId() {
        return workspaceId;
    }

    // endregion

    // region DrawerFileListAdapter.DrawerFileListListener

    @Override
    public boolean onFileListTypeSelected(Navigator.FilesPageType filesPageType) {
        // The same page type again changes nothing.
        if (filesPageType == this.filesPageType) {
            drawerLayout.closeDrawers();
            return false;
        }
        // Set before showRootFolder so the new fragment is created with this page type.
        this.filesPageType = filesPageType;
        closeDrawerAndRun(this::showRootFolder);
        return true;
    }

    @Override
    public Navigator.FilesPageType getSelectedFileListType() {
        return filesPageType;
    }

    // endregion

    // region FragmentNavigationManager.FragmentNavigationManagerListener

    @Override
    public void onNavigateForwardToPosition(int position) {
        // Forward needs no path change, because navigateIntoFolder appended the folder before
        // moving the manager.
        level = position;
    }

    @Override
    public void onNavigateBackToPosition(int position) {
        level = position;
        // Trims the path to baseDepth + position entries. Example: going back to position 1 with
        // baseDepth 1 and five entries keeps the first two.
        if (afilePathList != null && afilePathList.size() > baseDepth + position) {
            afilePathList = new ArrayList<>(afilePathList.subList(0, baseDepth + position));
        }
        // Drops the last folder name, one per call.
        if (folderNamePath.size() > 0) {
            folderNamePath.remove(folderNamePath.size() - 1);
        }
        updateTitle();
    }

    @Override
    public Fragment getFragmentForPosition(int position) {
        // Position 0 is rebuilt from rootPathList with the screen's page type, not from the
        // current path.
        if (position == 0) {
            return createFileListFragment(copyOf(rootPathList));
        }
        // Only the first folder of "Shared with me" keeps its links alone; an opened one lists all.
        return FileListAccountFragment.newInstance(workspaceId, copyOf(afilePathList), Navigator.FilesPageType.ALL, null);
    }

    // endregion

    // region AppBarSearchView.Listener

    @Override
    public void onSubmitSearch(String query) {
        searchQuery = query;
        // With no list fragment in the container, the query is still kept and only the title
        // changes.
        FileListFragment fragment = getFileListFragment();
        if (fragment != null) {
            fragment.searchFileList(query);
        }
        updateTitle();
    }

    // endregion

    // region FileListFragment.FileListListener

    @Override
    public void sendUploadAnalyticsEvent() {
        analytics.sendEvent(AnalyticsEvent.segmentUploadFile());
    }

    @Override
    public void sendDownloadAnalyticsEvent() {
        analytics.sendEvent(AnalyticsEvent.segmentDownloadFile());
    }

    @Override
    public FloatingActionButton getFloatingActionButton() {
        return fab;
    }

    /**
     * This screen has no upload mode, so it has no upload footer.
     */
    @Override
    public Button getFileUploadFooterButton() {
        return null;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public boolean isSubActivity() {
        return false;
    }

    @Override
    public void setFolderNamePath(ArrayList<String> folderNamePath, String nodeName) {
        // Copied so later adds and removes here leave the caller's list untouched. Null becomes an
        // empty list.
        this.folderNamePath = folderNamePath != null ? new ArrayList<>(folderNamePath) : new ArrayList<>();
        updateTitle();
    }

    /**
     * The workspace home becomes the path of the first folder when the list found it itself.
     */
    @Override
    public void setHomeFileIdAndNodeId(String homeFileId, String homeNodeId) {
        // Only the first folder records the home. Reports from deeper folders are ignored so the
        // path built so far is kept.
        if (level == 0) {
            afilePathList = new ArrayList<>();
            // A one-entry path made of the home node and file ids.
            afilePathList.add(AfilePath.create(homeNodeId, homeFileId));
        }
    }

    @Override
    public void setHomeFilePath(AfilePath afilePath) {
        if (level == 0) {
            afilePathList = new ArrayList<>();
            afilePathList.add(afilePath);
        }
    }

    @Override
    public boolean getUseGridView() {
        return useGridView;
    }

    @Override
    public void setUseGridView(boolean useGridView) {
        this.useGridView = useGridView;
    }

    @Override
    public void navigateIntoFolder(String folderFileId, String folderNodeId, String parentFileId,
                                   String parentNodeId, String title) {
        // There is no path to extend until the home folder is known, so the tap is ignored.
        if (afilePathList == null) {
            return;
        }
        if (level == 0) {
            // At the first folder the current path length becomes the base. Example: a workspace
            // home gives a one-entry path, so baseDepth is 1.
            baseDepth = afilePathList.size();
        }
        // For a link the parent ids are the link's own, and the folder ids its target's.
        afilePathList.add(AfilePath.create(folderNodeId, folderFileId, parentNodeId, parentFileId));
        folderNamePath.add(title);
        // Opening a folder ends any search.
        searchQuery = null;
        updateTitle();
        // Called last, once the path and the name are in place, because the fragment for the new
        // position is built from afilePathList.
        navigationManager.navigateForwardToPosition(level + 1);
    }

    @Override
    public String getCurrentFolderName() {
        // Null at the first folder when no names are known.
        return folderNamePath.isEmpty() ? null : folderNamePath.get(folderNamePath.size() - 1);
    }

    @Override
    public boolean requestSearch() {
        // Always handled here, so it always returns true.
        searchView.showSearchBar();
        return true;
    }

    @Override
    public boolean isInUploadToFilesMode() {
        return false;
    }

    /**
     * The upload footer callbacks do nothing, because isInUploadToFilesMode is always false here.
     */
    @Override
    public void updateUploadFooterProgress(int progress) {
    }

    @Override
    public void showUploadFooterProgressStart() {
    }

    @Override
    public void showUploadFooterProgressDone(List<Afile> uploadedFiles) {
    }

    @Override
    public void showUploadFooterProgressError() {
    }

    @Override
    public UUID getCurrentDownloadForUploadUUID() {
        return null;
    }

    @Override
    public void saveCurrentDownloadForUploadUUID(UUID uuid) {
    }

    @Override
    public String[] getUploadUris() {
        return null;
    }

    /**
     * The preview pages through the files of the folder shown.
     */
    @Override
    public void navigateToFilePreview(String workspaceId, String nodeId, String fileId,
                                      boolean showSubfoldersAsSharedFolder) {
        // The current folder is the last path entry. If it is not known yet, the preview gets no
        // parent ids.
        AfilePath folder = getCurrentAfilePath();
        // No package id, and editing is allowed.
        navigator.toFilePreview(this, accountName, workspaceId, nodeId, fileId,
                folder != null ? folder.nodeId() : null,
                folder != null ? folder.fileId() : null,
                null, showSubfoldersAsSharedFolder, true);
    }

    @Override
    public void showFileInfo(String nodeId, String fileId, String fileName, boolean showSubfoldersAsSharedFolder) {
        AfilePath folder = getCurrentAfilePath();
        // Editing is allowed and the info is not opened from a preview, so tapping its preview
        // opens a new one.
        navigator.toFileInfo(this, accountName, workspaceId, nodeId, fileId, fileName,
                folder != null ? folder.nodeId() : null,
                folder != null ? folder.fileId() : null,
                null, showSubfoldersAsSharedFolder, true, false);
    }

    /**
     * Opens the members of the folder with the given node and file ids.
     */
    @Override
    public void showShareFolder(String folderName, String nodeId, String fileId) {
        navigator.toShareFolder(this, accountName, workspaceId, nodeId, fileId);
    }

    @Override
    public void showFilesNotBrowsableTitle(String title) {
        // Clearing the names makes the title fall back to the page title.
        folderNamePath = new ArrayList<>();
        updateTitle();
    }

    @Override
    public void showFilesTitleIfNeeded(String title) {
        // Recomputed from the screen's search, folder names and page type.
        updateTitle();
    }

    // endregion

    private FileListFragment createFileListFragment(ArrayList<AfilePath> paths) {
        // Always built for the current workspaceId and filesPageType, so set those before calling.
        return FileListAccountFragment.newInstance(workspaceId, paths, filesPageType, null);
    }

    private FileListFragment getFileListFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Null while the container is empty or holds another fragment type.
        return fragment instanceof FileListFragment ? (FileListFragment) fragment : null;
    }

    private AfilePath getCurrentAfilePath() {
        // The last path entry, or null when the path is unknown or empty.
        return afilePathList == null || afilePathList.isEmpty() ? null : afilePathList.get(afilePathList.size() - 1);
    }

    private void navigateBack() {
        // Cleared first so the title after going back shows the folder, not the search.
        searchQuery = null;
        navigationManager.navigateBackToPosition(level - 1);
    }

    /**
     * Shows the first folder of the workspace and page type again, forgetting the folders opened.
     */
    private void showRootFolder() {
        rootPathList = null;
        afilePathList = null;
        folderNamePath = new ArrayList<>();
        baseDepth = 0;
        level = 0;
        searchQuery = null;
        // The manager forgets its positions, so the next folder opened starts again at position 1.
        navigationManager.clearState();
        updateTitle();
        // Replace when a list is shown, and add when the container is still empty, as when no
        // workspace was known at start.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            replaceFragment(R.id.container, createFileListFragment(null));
        } else {
            addFragment(R.id.container, createFileListFragment(null));
        }
    }

    private void switchWorkspace(String workspaceId) {
        this.workspaceId = workspaceId;
        setLastUsedWorkspaceId(workspaceId);
        showRootFolder();
        // Redraws the drawer so its selection follows getSelectedWorkspaceId.
        drawerAdapter.notifyDataSetChanged();
    }

    /**
     * Feeds the drawer; when no workspace was chosen yet the first one of the account is shown.
     */
    private void loadWorkspaces() {
        // Without an account the drawer gets no workspaces.
        if (accountName == null) {
            return;
        }
        loadWorkspacesUseCase = AsperaApplication.get(this).DI().getAccountComponent(getUserAccount())
                .loadWorkspacesForAccountUseCase();
        // Only onNext is overridden, and each emitted list goes to onWorkspacesLoaded.
        loadWorkspacesUseCase.execute(new SimpleObservableObserver<List<Workspace>>(new PassThroughResolution(null)) {
            @Override
            public void onNext(List<Workspace> workspaces) {
                onWorkspacesLoaded(workspaces);
            }
        }, new LoadWorkspacesUseCase.Params(false));
    }

    private void onWorkspacesLoaded(List<Workspace> workspaces) {
        drawerAdapter.setWorkspaces(workspaces);
        // A fragment transaction after the state is saved throws, so only the drawer is updated
        // then.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Uses the account's first workspace when none came from the intent, the preferences or
        // the user data.
        if (workspaceId == null && !workspaces.isEmpty()) {
            switchWorkspace(workspaces.get(0).id());
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            // No workspace at all: the list shows its no-workspace state.
            showRootFolder();
        }
    }

    private void updateTitle() {
        String title;
        // An empty query shows the page title instead of a blank one.
        if (searchQuery != null && searchQuery.length() > 0) {
            title = searchQuery;
        } else if (!folderNamePath.isEmpty()) {
            title = folderNamePath.get(folderNamePath.size() - 1);
        } else {
            // SHARED shows the shared-with-me title, and every other page type the all-files
            // title.
            title = getString(filesPageType == Navigator.FilesPageType.SHARED ? R.string.shared_with_me : R.string.all_files);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    private Account getUserAccount() {
        // Built on each call from accountName. Every shown caller runs only once accountName is
        // known to be non-null.
        return new Account(accountName, AccountModule.KEY_ACCOUNT_TYPE);
    }

    private AccountPreferencesManager getAccountPreferencesManager() {
        return AsperaApplication.get(this).DI().getAccountComponent(getUserAccount()).getAccountPreferencesManager();
    }

    /**
     * Read by LoadStartupUseCase on the next launch.
     */
    private void setLastUsedWorkspaceId(String workspaceId) {
        // Skipped without an account.
        if (accountName != null) {
            getAccountPreferencesManager().setLastUsedWorkspaceId(workspaceId);
        }
    }

    private static ArrayList<AfilePath> copyOf(List<AfilePath> paths) {
        // Null stays null, so the list still gets no path and finds the home itself.
        return paths != null ? new ArrayList<>(paths) : null;
    }
}
