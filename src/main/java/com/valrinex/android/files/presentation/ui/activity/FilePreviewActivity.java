/*
 * Opens one file full screen for either a signed-in account or a public link's credentials, and
 * answers the preview fragment's questions from the launch intent. The two static builders write
 * the same extras apart from who is signed in, and the getters read them back on every call, so
 * what the fragment sees stays fixed for the life of the screen. setupActivityComponent picks the
 * dependency graph and records the credentials; onCreate then uses those credentials to pick the
 * fragment, so it must run first. A tap flips systemUiVisible, which is kept across recreation and
 * drives the window flags, the app bar and the fragment's controls.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewUrlTokenFragment;

/**
 * Full-screen preview of a file of an account or of a public link (images, videos), paging through
 * the files of its folder or package. A tap hides or shows the toolbar, the actions bar and the
 * system bars. Started for result (Navigator, request code 200); a deleted file is reported in the
 * result.
 */
public class FilePreviewActivity extends BaseType3UserActivity
        implements FilePreviewFragment.FilePreviewListener {

    /**
     * Id of the file deleted from the preview, in the RESULT_OK data.
     */
    public static final String RESULT_PARAM_DELETED_FILE_ID = "resultParamDeletedFileId";

    /**
     * Extra keys that the builders write and the getters below read; the account name travels
     * under the inherited INTENT_PARAM_ACCOUNT_NAME instead.
     */
    private static final String INTENT_PARAM_URL_TOKEN_CREDENTIALS = "intentParamUrlTokenCredentials";
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_NODE_ID = "intentParamNodeId";
    private static final String INTENT_PARAM_FILE_ID = "intentParamFileId";
    private static final String INTENT_PARAM_PARENT_NODE_ID = "intentParamParentNodeId";
    private static final String INTENT_PARAM_PARENT_FILE_ID = "intentParamParentFileId";
    private static final String INTENT_PARAM_PACKAGE_ID = "intentParamPackageId";
    private static final String INTENT_PARAM_SUBFOLDERS_ARE_SHARED_FOLDERS = "intentParamSubfoldersAreSharedFolders";
    private static final String INTENT_PARAM_CAN_EDIT_FILE = "intentParamCanEditFile";

    /**
     * Saves whether the bars were showing, so a rotation keeps full screen mode.
     */
    private static final String SIS_SYSTEM_UI_VISIBLE = "SIS_SYSTEM_UI_VISIBLE";

    /**
     * Set only by setupActivityComponent; non-null means the screen runs for a public link, and
     * every later branch between the two variants tests it.
     */
    private UrlTokenCredentials urlTokenCredentials;
    /**
     * Starts true, so a fresh screen shows its bars.
     */
    private boolean systemUiVisible = true;

    /**
     * File of an account workspace or package.
     *
     * @param parentNodeId                node of the folder (or package contents) holding the file
     * @param parentFileId                id of that folder, whose files the preview pages through;
     *                                    null shows the file alone
     * @param packageId                   package holding the file, or null for workspace files
     * @param subfoldersAreSharedFolders  folders are drawn as shared folders
     * @param canEditFile                 rename and delete are offered (within the access levels);
     *                                    false for package files
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            String nodeId, String fileId, String parentNodeId,
                                            String parentFileId, String packageId,
                                            boolean subfoldersAreSharedFolders, boolean canEditFile) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        // Null ids are stored as they are and come back as null from the getters.
        putExtras(intent, workspaceId, nodeId, fileId, parentNodeId, parentFileId, packageId,
                subfoldersAreSharedFolders, canEditFile);
        return intent;
    }

    /**
     * File of a public link; the other parameters are those of the account variant.
     */
    public static Intent getLaunchingIntent(Context context, UrlTokenCredentials credentials, String workspaceId,
                                            String nodeId, String fileId, String parentNodeId,
                                            String parentFileId, String packageId,
                                            boolean subfoldersAreSharedFolders, boolean canEditFile) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS, credentials);
        putExtras(intent, workspaceId, nodeId, fileId, parentNodeId, parentFileId, packageId,
                subfoldersAreSharedFolders, canEditFile);
        return intent;
    }

    /**
     * Both builders use this, so the two variants differ only in the account name or credentials
     * extra.
     */
    private static void putExtras(Intent intent, String workspaceId, String nodeId, String fileId,
                                  String parentNodeId, String parentFileId, String packageId,
                                  boolean subfoldersAreSharedFolders, boolean canEditFile) {
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_NODE_ID, nodeId);
        intent.putExtra(INTENT_PARAM_FILE_ID, fileId);
        intent.putExtra(INTENT_PARAM_PARENT_NODE_ID, parentNodeId);
        intent.putExtra(INTENT_PARAM_PARENT_FILE_ID, parentFileId);
        intent.putExtra(INTENT_PARAM_PACKAGE_ID, packageId);
        intent.putExtra(INTENT_PARAM_SUBFOLDERS_ARE_SHARED_FOLDERS, subfoldersAreSharedFolders);
        intent.putExtra(INTENT_PARAM_CAN_EDIT_FILE, canEditFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager brings the fragment back itself, so only the bar
        // state is restored and reapplied; adding a fragment here as well would stack a second one
        // in the container.
        if (savedInstanceState != null) {
            systemUiVisible = savedInstanceState.getBoolean(SIS_SYSTEM_UI_VISIBLE, true);
            applySystemUiVisibility();
        } else {
            // urlTokenCredentials is read here after super.onCreate, so this choice relies on
            // setupActivityComponent having already run inside it.
            addFragment(R.id.container, urlTokenCredentials != null
                    ? FilePreviewUrlTokenFragment.newInstance()
                    : FilePreviewAccountFragment.newInstance());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SIS_SYSTEM_UI_VISIBLE, systemUiVisible);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    /**
     * A file of a public link is read through the url token component.
     */
    @Override
    protected void setupActivityComponent() {
        // Read again from the intent on every creation, so the choice of graph survives recreation
        // without any saved state.
        UrlTokenCredentials credentials = getIntent().getParcelableExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS);
        if (credentials != null) {
            urlTokenCredentials = credentials;
            activityComponent = AsperaApplication.get(this).DI().getUrlTokenComponent(credentials)
                    .plus(new ActivityModule(this), new SimpleActivityUrlTokenModule());
        } else {
            // No credentials: the inherited account graph is used.
            super.setupActivityComponent();
        }
    }

    // region FilePreviewFragment.FilePreviewListener

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getNodeId() {
        // Like the other getters, this reads the launch intent on each call; a missing string
        // gives null.
        return getIntent().getStringExtra(INTENT_PARAM_NODE_ID);
    }

    @Override
    public String getFileId() {
        return getIntent().getStringExtra(INTENT_PARAM_FILE_ID);
    }

    @Override
    public String getParentNodeId() {
        return getIntent().getStringExtra(INTENT_PARAM_PARENT_NODE_ID);
    }

    @Override
    public String getParentFileId() {
        return getIntent().getStringExtra(INTENT_PARAM_PARENT_FILE_ID);
    }

    @Override
    public String getPackageId() {
        return getIntent().getStringExtra(INTENT_PARAM_PACKAGE_ID);
    }

    @Override
    public String getWorkspaceId() {
        return getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
    }

    @Override
    public boolean getSubfoldersAreSharedFolders() {
        // An absent boolean reads as false, so a launch without it draws plain folders and, for
        // canEditFile, offers no editing.
        return getIntent().getBooleanExtra(INTENT_PARAM_SUBFOLDERS_ARE_SHARED_FOLDERS, false);
    }

    @Override
    public boolean isSystemUiVisible() {
        return systemUiVisible;
    }

    @Override
    public boolean canEditFile() {
        return getIntent().getBooleanExtra(INTENT_PARAM_CAN_EDIT_FILE, false);
    }

    @Override
    public void onScreenTap() {
        // The flag is flipped first, then applied, so the window, the app bar and the fragment all
        // see the new value. For example, with the bars showing, a tap sets it to false, sets the
        // full screen flags and slides the app bar away.
        systemUiVisible = !systemUiVisible;
        applySystemUiVisibility();
        // The container may hold nothing or another fragment; instanceof is false for null as
        // well, so the refresh is then skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof FilePreviewFragment) {
            ((FilePreviewFragment) fragment).updatePlayerUI();
            ((FilePreviewFragment) fragment).updateFileActionsBarUI();
        }
    }

    /**
     * The info of the file shown; tapping its preview there comes back here.
     */
    @Override
    public void showFileInfo(@NonNull String nodeId, @NonNull String fileId, @NonNull String fileName) {
        // The node and file come from the fragment rather than the intent, because paging may have
        // moved to a different file than the one the screen opened with; the folder, package and
        // edit settings are passed on unchanged.
        if (urlTokenCredentials != null) {
            navigator.toFileInfo(this, urlTokenCredentials, getWorkspaceId(), nodeId, fileId, fileName,
                    getParentNodeId(), getParentFileId(), getPackageId(),
                    getSubfoldersAreSharedFolders(), canEditFile(), true);
        } else {
            navigator.toFileInfo(this, accountName, getWorkspaceId(), nodeId, fileId, fileName,
                    getParentNodeId(), getParentFileId(), getPackageId(),
                    getSubfoldersAreSharedFolders(), canEditFile(), true);
        }
    }

    /**
     * The file is hidden from the lists at once and deleted on the server a moment later, so the
     * screen stays open until the user leaves; the caller gets the id in the result.
     */
    @Override
    public void onFileDeleted(@NonNull String fileId) {
        // setResult only records the data, and the caller receives it when this screen finishes.
        // Each deletion replaces the previous result, so after two deletions only the later id is
        // returned.
        Intent data = new Intent();
        data.putExtra(RESULT_PARAM_DELETED_FILE_ID, fileId);
        setResult(RESULT_OK, data);
        Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
    }

    // endregion

    /**
     * Shows or hides the app bar and lays the preview out under or over the system bars.
     */
    private void applySystemUiVisibility() {
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LAYOUT_STABLE is set in both states, so the content insets stay the same
        // whether or not the bars show, and the preview does not jump on each tap.
        if (systemUiVisible) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            appBarLayout.animate().translationY(0).alpha(1).setDuration(300).start();
        } else {
            // Without IMMERSIVE, the first touch would clear HIDE_NAVIGATION and bring the
            // navigation bar back; with it, touches reach the preview, so the next tap still
            // arrives in onScreenTap.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // The app bar slides up by its own height and fades over 300 ms. On recreation this
            // runs from onCreate before layout, when getHeight() is still 0, so there the bar only
            // fades.
            appBarLayout.animate().translationY(-appBarLayout.getHeight()).alpha(0).setDuration(300).start();
        }
    }
}
