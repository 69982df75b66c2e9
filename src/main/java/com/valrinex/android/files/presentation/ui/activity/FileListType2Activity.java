/*
 * Hosts a stack of file list fragments in one container and keeps the folder path that those
 * fragments browse. Launch extras pick one of three modes, and they also pick the dependency
 * component and the fragment class. The fragments report the home folder, folder names and entered
 * folders back through the listener callbacks. Those callbacks grow afilePathList and
 * folderNamePath and then push a new level through FragmentNavigationManager. Going back trims
 * both lists. The path, level, search, view mode and upload preparation id are saved in the
 * instance state so a recreated screen rebuilds the same level.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.fragment.FileListAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.widget.AppBarSearchView;
import com.valrinex.android.files.presentation.ui.widget.FragmentNavigationManager;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * File list opened on top of another screen, without drawer, in one of three ways: a folder of an
 * account workspace (from a link), upload mode (files shared from another app are prepared, then
 * uploaded into the folder the user opens) or a public link (url token, no account). Folders open
 * in place and back returns to the parent folder, then closes the screen.
 */
public class FileListType2Activity extends BaseType2UserActivity
        implements FileListFragment.FileListListener,
        FragmentNavigationManager.FragmentNavigationManagerListener,
        AppBarSearchView.Listener {

    /**
     * Keys of the launch extras, read in onCreate and setupActivityComponent.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_FILES_PAGE_TYPE = "intentParamFilesPageType";
    private static final String INTENT_PARAM_AFILE_PATH_LIST = "intentParamAfilePathList";
    private static final String INTENT_PARAM_UPLOAD_URIS = "intentParamUploadUris";
    private static final String INTENT_PARAM_URL_TOKEN_CREDENTIALS = "intentParamUrlTokenCredentials";

    /**
     * Keys of the values saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String SIS_AFILE_PATH_LIST = "SIS_AFILE_PATH_LIST";
    private static final String SIS_FOLDER_NAME_PATH = "SIS_FOLDER_NAME_PATH";
    private static final String SIS_BASE_DEPTH = "SIS_BASE_DEPTH";
    private static final String SIS_LEVEL = "SIS_LEVEL";
    private static final String SIS_USE_GRID_VIEW = "SIS_USE_GRID_VIEW";
    private static final String SIS_SEARCH_QUERY = "SIS_SEARCH_QUERY";
    private static final String SIS_DOWNLOAD_FOR_UPLOAD_UUID = "SIS_DOWNLOAD_FOR_UPLOAD_UUID";

    private FragmentNavigationManager navigationManager;
    private AppBarSearchView searchView;
    private FloatingActionButton fab;
    private View uploadFooterLayout;
    private TextView uploadFooterText;
    private ProgressBar uploadFooterProgressBar;
    private Button uploadFooterButton;

    private String workspaceId;
    private Navigator.FilesPageType filesPageType;
    /**
     * Null except on a public link.
     */
    private UrlTokenCredentials urlTokenCredentials;
    /**
     * Content Uris of the files to upload; null except in upload mode.
     */
    private String[] uploadUris;
    /**
     * Path of the first folder shown (null: the workspace home or the folder of the public link,
     * found by the list itself).
     */
    private ArrayList<AfilePath> rootPathList;
    /**
     * Path of the folder shown; its last entry is the current folder. It stays null until a root
     * path is given or the fragment reports the home folder, and no folder can be entered until
     * then.
     */
    private ArrayList<AfilePath> afilePathList;
    /**
     * Display names of the entered folders, one per level above the first. The last entry is the
     * title.
     */
    private ArrayList<String> folderNamePath = new ArrayList<>();
    /**
     * Size of afilePathList when the user first leaves level 0, so level n shows a path of
     * baseDepth + n entries. For example, a home path of 1 entry gives baseDepth 1, and level 2
     * then holds 3 entries.
     */
    private int baseDepth = 0;
    /**
     * Position in the navigation stack; 0 is the first folder.
     */
    private int level = 0;
    private boolean useGridView = false;
    /**
     * Null when no search is active. A non-null value, even an empty one, makes back clear the
     * search first.
     */
    private String searchQuery;
    /**
     * The preparation of the files to upload, kept here so every folder opened resumes it.
     */
    private UUID currentDownloadForUploadUUID;

    /**
     * Upload mode: the files (content Uri strings) are prepared, then uploaded into the folder of
     * the workspace the user picks.
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId, String[] filePaths) {
        // No page type is stored, so onCreate falls back to ALL.
        Intent intent = new Intent(context, FileListType2Activity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_UPLOAD_URIS, filePaths);
        return intent;
    }

    /**
     * The files of a public link.
     */
    public static Intent getLaunchingIntent(Context context, UrlTokenCredentials urlTokenCredentials) {
        Intent intent = new Intent(context, FileListType2Activity.class);
        intent.putExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS, urlTokenCredentials);
        return intent;
    }

    /**
     * A folder of an account workspace: the last entry of the path (a null path opens the
     * workspace home).
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            Navigator.FilesPageType filesPageType, List<AfilePath> paths) {
        Intent intent = new Intent(context, FileListType2Activity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_FILES_PAGE_TYPE, filesPageType);
        // With a null path the extra is left out, rootPathList reads as null, and the fragment
        // finds the home folder itself.
        if (paths != null) {
            // putParcelableArrayListExtra needs an ArrayList, so any List is copied into one.
            intent.putParcelableArrayListExtra(INTENT_PARAM_AFILE_PATH_LIST, new ArrayList<>(paths));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
        Navigator.FilesPageType type = (Navigator.FilesPageType) getIntent().getSerializableExtra(INTENT_PARAM_FILES_PAGE_TYPE);
        // Upload and public-link intents carry no page type, so they always use ALL.
        filesPageType = type != null ? type : Navigator.FilesPageType.ALL;
        uploadUris = getIntent().getStringArrayExtra(INTENT_PARAM_UPLOAD_URIS);
        rootPathList = getIntent().getParcelableArrayListExtra(INTENT_PARAM_AFILE_PATH_LIST);
        // rootPathList always comes from the intent. Only the browsing state is restored from the
        // bundle.
        if (savedInstanceState != null) {
            afilePathList = savedInstanceState.getParcelableArrayList(SIS_AFILE_PATH_LIST);
            folderNamePath = savedInstanceState.getStringArrayList(SIS_FOLDER_NAME_PATH);
            baseDepth = savedInstanceState.getInt(SIS_BASE_DEPTH);
            level = savedInstanceState.getInt(SIS_LEVEL);
            useGridView = savedInstanceState.getBoolean(SIS_USE_GRID_VIEW);
            searchQuery = savedInstanceState.getString(SIS_SEARCH_QUERY);
            currentDownloadForUploadUUID = (UUID) savedInstanceState.getSerializable(SIS_DOWNLOAD_FOR_UPLOAD_UUID);
        } else {
            // The copy keeps rootPathList unchanged when folders are appended, because level 0 is
            // always rebuilt from it.
            afilePathList = rootPathList != null ? new ArrayList<>(rootPathList) : null;
        }
        // Covers a bundle without the names list, since updateTitle and the listener methods index
        // into folderNamePath.
        if (folderNamePath == null) {
            folderNamePath = new ArrayList<>();
        }

        // The fields above are filled first because Android restores saved fragments during
        // super.onCreate, and those fragments may already call back into this listener.
        super.onCreate(savedInstanceState);

        // The manager rebuilds each level through getFragmentForPosition and reports moves through
        // the listener methods below.
        navigationManager = new FragmentNavigationManager(getSupportFragmentManager(), R.id.container, this);
        navigationManager.restoreInstanceState(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the coordinator for its layout params, then added by hand.
        fab = (FloatingActionButton) inflater.inflate(R.layout.include_file_list_fab, coordinatorLayout, false);
        coordinatorLayout.addView(fab);

        uploadFooterLayout = inflater.inflate(R.layout.include_file_list_upload_footer, coordinatorLayout, false);
        uploadFooterText = uploadFooterLayout.findViewById(R.id.upload_footer_text);
        uploadFooterProgressBar = uploadFooterLayout.findViewById(R.id.progress_bar);
        uploadFooterButton = uploadFooterLayout.findViewById(R.id.upload_footer_button);
        coordinatorLayout.addView(uploadFooterLayout);
        // The footer is created in every mode but shown only in upload mode.
        if (isInUploadToFilesMode()) {
            // Keeps the last rows of the list above the footer.
            containerLayout.setPadding(0, 0, 0, ViewUtils.dpToPx(64));
        } else {
            uploadFooterLayout.setVisibility(View.GONE);
        }

        searchView = (AppBarSearchView) inflater.inflate(R.layout.include_app_bar_search_view, coordinatorLayout, false);
        searchView.setListener(this);
        coordinatorLayout.addView(searchView);

        updateTitle();

        // On recreation the fragment manager brings the fragment back, so a second one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            analytics.sendEvent(AnalyticsEvent.fileListClicked());
            // Each fragment gets its own copy, so nothing it does to the list reaches this
            // activity's lists.
            addFragment(R.id.container, createFileListFragment(copyOf(rootPathList)));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The navigation manager writes its own stack state into the same bundle.
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(SIS_AFILE_PATH_LIST, afilePathList);
        outState.putStringArrayList(SIS_FOLDER_NAME_PATH, folderNamePath);
        outState.putInt(SIS_BASE_DEPTH, baseDepth);
        outState.putInt(SIS_LEVEL, level);
        outState.putBoolean(SIS_USE_GRID_VIEW, useGridView);
        outState.putString(SIS_SEARCH_QUERY, searchQuery);
        outState.putSerializable(SIS_DOWNLOAD_FOR_UPLOAD_UUID, currentDownloadForUploadUUID);
        navigationManager.onSaveInstanceState(outState);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    /**
     * A public link runs on the url token component; the other modes on the account's.
     */
    @Override
    protected void setupActivityComponent() {
        // The credentials extra alone decides the mode. This is the only place urlTokenCredentials
        // is set, and every later account-or-link choice reads that field.
        UrlTokenCredentials credentials = getIntent().getParcelableExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS);
        if (credentials != null) {
            urlTokenCredentials = credentials;
            activityComponent = AsperaApplication.get(this).DI().getUrlTokenComponent(credentials)
                    .plus(new ActivityModule(this), new SimpleActivityUrlTokenModule());
        } else {
            // Without credentials the account component of the base class is used.
            super.setupActivityComponent();
        }
    }

    /**
     * Back closes the search, then the search results, then returns to the parent folder.
     */
    @Override
    public boolean onNavigateBack() {
        // The base class gets the first chance to consume back.
        if (super.onNavigateBack()) {
            return true;
        }
        if (searchView != null && searchView.isShowing()) {
            searchView.closeSearchBar();
            return true;
        }
        // Submitting null clears the query, reloads the unfiltered list and resets the title.
        if (searchQuery != null) {
            onSubmitSearch(null);
            return true;
        }
        // The level drops by one; the path and name trimming happens in onNavigateBackToPosition.
        if (level > 0) {
            searchQuery = null;
            navigationManager.navigateBackToPosition(level - 1);
            return true;
        }
        // False leaves back to the default handling once the first folder is shown unfiltered.
        return false;
    }

    // region FragmentNavigationManager.FragmentNavigationManagerListener

    @Override
    public void onNavigateForwardToPosition(int position) {
        // afilePathList was already extended in navigateIntoFolder before this move.
        level = position;
    }

    @Override
    public void onNavigateBackToPosition(int position) {
        level = position;
        // Trims the path to the folder of the new level. For example, with baseDepth 1 and 3
        // entries at level 2, going back to position 1 keeps the first 2 entries.
        if (afilePathList != null && afilePathList.size() > baseDepth + position) {
            afilePathList = new ArrayList<>(afilePathList.subList(0, baseDepth + position));
        }
        // Drops the name of the folder just left, so the title shows the folder now on top.
        if (folderNamePath.size() > 0) {
            folderNamePath.remove(folderNamePath.size() - 1);
        }
        updateTitle();
    }

    @Override
    public Fragment getFragmentForPosition(int position) {
        // Level 0 is rebuilt from the launch path rather than from afilePathList, which at that
        // level may hold the home folder reported by the fragment.
        if (position == 0) {
            return createFileListFragment(copyOf(rootPathList));
        }
        // Deeper levels use the current path, whose last entry is the folder for that position.
        return createFileListFragment(copyOf(afilePathList));
    }

    // endregion

    // region AppBarSearchView.Listener

    @Override
    public void onSubmitSearch(String query) {
        // A null query ends the search; the current fragment filters or reloads its own list.
        searchQuery = query;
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

    @Override
    public Button getFileUploadFooterButton() {
        return uploadFooterButton;
    }

    @Override
    public boolean isSubActivity() {
        return true;
    }

    @Override
    public void setFolderNamePath(ArrayList<String> folderNamePath, String nodeName) {
        // Copied, so later changes the fragment makes to its list do not change the titles kept
        // here.
        this.folderNamePath = folderNamePath != null ? new ArrayList<>(folderNamePath) : new ArrayList<>();
        updateTitle();
    }

    @Override
    public void setHomeFileIdAndNodeId(String homeFileId, String homeNodeId) {
        // Only the first folder reports its home. Starting afilePathList from it lets
        // navigateIntoFolder append to a known path.
        if (level == 0) {
            afilePathList = new ArrayList<>();
            afilePathList.add(AfilePath.create(homeNodeId, homeFileId));
        }
    }

    /**
     * The folder of a public link becomes the path of the first folder.
     */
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
        // Folder entries are ignored until the path is known, since neither the root path nor the
        // home has been set.
        if (afilePathList == null) {
            return;
        }
        // Set when leaving level 0, so later back navigation trims to the right length.
        if (level == 0) {
            baseDepth = afilePathList.size();
        }
        // For a link the parent ids are the link's own, and the folder ids its target's.
        afilePathList.add(AfilePath.create(folderNodeId, folderFileId, parentNodeId, parentFileId));
        folderNamePath.add(title);
        // A newly entered folder starts unfiltered.
        searchQuery = null;
        updateTitle();
        // Pushed after the path and name are added, because getFragmentForPosition reads
        // afilePathList for the new level.
        navigationManager.navigateForwardToPosition(level + 1);
    }

    @Override
    public String getCurrentFolderName() {
        // Null while the first folder is shown without a reported name.
        return folderNamePath.isEmpty() ? null : folderNamePath.get(folderNamePath.size() - 1);
    }

    @Override
    public boolean requestSearch() {
        searchView.showSearchBar();
        return true;
    }

    @Override
    public boolean isInUploadToFilesMode() {
        // Upload mode is decided only by the presence of the uris extra.
        return uploadUris != null;
    }

    /**
     * This screen has no drawer.
     */
    @Override
    public void openDrawerAndShowWorkspaces() {
    }

    @Override
    public void updateUploadFooterProgress(int progress) {
        // Replaces the indeterminate bar set in showUploadFooterProgressStart with the reported
        // percentage.
        uploadFooterProgressBar.setIndeterminate(false);
        uploadFooterProgressBar.setProgress(progress);
        uploadFooterText.setText(getString(R.string.upload_footer_progress, progress));
    }

    @Override
    public void showUploadFooterProgressStart() {
        // Shows the footer and disables upload until preparation finishes.
        uploadFooterLayout.setVisibility(View.VISIBLE);
        uploadFooterProgressBar.setVisibility(View.VISIBLE);
        uploadFooterProgressBar.setIndeterminate(true);
        uploadFooterText.setText(R.string.preparing_for_upload);
        uploadFooterButton.setEnabled(false);
    }

    /**
     * The fragment enables the button once the folder also allows writing.
     */
    @Override
    public void showUploadFooterProgressDone(List<Afile> uploadedFiles) {
        uploadFooterProgressBar.setVisibility(View.GONE);
        // A null list is shown as 0 files.
        uploadFooterText.setText(getString(R.string.upload_footer_done, uploadedFiles != null ? uploadedFiles.size() : 0));
    }

    @Override
    public void showUploadFooterProgressError() {
        uploadFooterProgressBar.setVisibility(View.GONE);
        uploadFooterText.setText(R.string.error_prepare_upload_files);
        // The button stays disabled, so nothing can be uploaded after a failed preparation.
        uploadFooterButton.setEnabled(false);
    }

    @Override
    public UUID getCurrentDownloadForUploadUUID() {
        // Kept in the saved state, so the fragment of any level or a recreated screen picks up the
        // same preparation.
        return currentDownloadForUploadUUID;
    }

    @Override
    public void saveCurrentDownloadForUploadUUID(UUID uuid) {
        currentDownloadForUploadUUID = uuid;
    }

    @Override
    public String[] getUploadUris() {
        return uploadUris;
    }

    /**
     * The preview pages through the files of the folder shown.
     */
    @Override
    public void navigateToFilePreview(String workspaceId, String nodeId, String fileId,
                                      boolean showSubfoldersAsSharedFolder) {
        // The preview and info screens get the folder shown as the last path entry, or null ids
        // while the path is unknown.
        AfilePath folder = getCurrentAfilePath();
        String folderNodeId = folder != null ? folder.nodeId() : null;
        String folderFileId = folder != null ? folder.fileId() : null;
        // A public link has no account, so its credentials are passed in place of the account
        // name.
        if (urlTokenCredentials != null) {
            navigator.toFilePreview(this, urlTokenCredentials, workspaceId, nodeId, fileId,
                    folderNodeId, folderFileId, null, showSubfoldersAsSharedFolder, true);
        } else {
            navigator.toFilePreview(this, accountName, workspaceId, nodeId, fileId,
                    folderNodeId, folderFileId, null, showSubfoldersAsSharedFolder, true);
        }
    }

    @Override
    public void showFileInfo(String nodeId, String fileId, String fileName, boolean showSubfoldersAsSharedFolder) {
        AfilePath folder = getCurrentAfilePath();
        String folderNodeId = folder != null ? folder.nodeId() : null;
        String folderFileId = folder != null ? folder.fileId() : null;
        if (urlTokenCredentials != null) {
            navigator.toFileInfo(this, urlTokenCredentials, workspaceId, nodeId, fileId, fileName,
                    folderNodeId, folderFileId, null, showSubfoldersAsSharedFolder, true, false);
        } else {
            navigator.toFileInfo(this, accountName, workspaceId, nodeId, fileId, fileName,
                    folderNodeId, folderFileId, null, showSubfoldersAsSharedFolder, true, false);
        }
    }

    /**
     * Opens the members of the folder with the given node and file ids (account only).
     */
    @Override
    public void showShareFolder(String folderName, String nodeId, String fileId) {
        // With no account name, as on a public link, the request is ignored.
        if (accountName != null) {
            navigator.toShareFolder(this, accountName, workspaceId, nodeId, fileId);
        }
    }

    @Override
    public void showFilesNotBrowsableTitle(String title) {
        // Clearing the names makes updateTitle fall back to the default title of the page type.
        folderNamePath = new ArrayList<>();
        updateTitle();
    }

    @Override
    public void showFilesTitleIfNeeded(String title) {
        updateTitle();
    }

    // endregion

    private FileListFragment createFileListFragment(ArrayList<AfilePath> paths) {
        // Checked per call, so every level uses the fragment class of the mode chosen in
        // setupActivityComponent.
        if (urlTokenCredentials != null) {
            // The first folder of a public link comes from its invite.
            return paths == null
                    ? FileListUrlTokenFragment.newInstance(null)
                    : FileListUrlTokenFragment.newInstance(paths, null);
        }
        // A null id lets the fragment take the preparation kept by this activity.
        return FileListAccountFragment.newInstance(workspaceId, paths, filesPageType, null);
    }

    private FileListFragment getFileListFragment() {
        // Null when the container is empty or holds another fragment type.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof FileListFragment ? (FileListFragment) fragment : null;
    }

    private AfilePath getCurrentAfilePath() {
        return afilePathList == null || afilePathList.isEmpty() ? null : afilePathList.get(afilePathList.size() - 1);
    }

    private void updateTitle() {
        String folderName;
        // Title priority: a non-empty query, then the last folder name, then the default of the
        // page type.
        if (searchQuery != null && searchQuery.length() > 0) {
            folderName = searchQuery;
        } else if (!folderNamePath.isEmpty()) {
            folderName = folderNamePath.get(folderNamePath.size() - 1);
        } else {
            folderName = getString(filesPageType == Navigator.FilesPageType.SHARED ? R.string.shared_with_me : R.string.all_files);
        }
        // The name is worked out first but applied only when an action bar exists.
        if (getSupportActionBar() == null) {
            return;
        }
        // In upload mode the title asks for the folder and the folder shown is the subtitle.
        if (isInUploadToFilesMode()) {
            getSupportActionBar().setTitle(R.string.upload_to_files_title);
            getSupportActionBar().setSubtitle(folderName);
        } else {
            getSupportActionBar().setTitle(folderName);
        }
    }

    /**
     * Null-preserving copy: a null path stays null so the fragment can tell that no path was
     * given.
     */
    private static ArrayList<AfilePath> copyOf(List<AfilePath> paths) {
        return paths != null ? new ArrayList<>(paths) : null;
    }
}
