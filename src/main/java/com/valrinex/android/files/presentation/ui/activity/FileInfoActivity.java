/*
 * Shows the details of one file in a fragment, chosen by whether the launch intent carries url
 * token credentials. With credentials, setupActivityComponent builds the activity component from
 * the url token component and FileInfoUrlTokenFragment is used. Without them, the base account
 * component and FileInfoAccountFragment are used. The fragment reads node and file ids from the
 * intent through the listener and fills the header image views this activity inflates into the app
 * bar. Every launch parameter stays in the intent, so navigateToPreview can rebuild a preview
 * request from them.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoUrlTokenFragment;

/**
 * Details of one file or folder of an account or of a public link, under a header with its preview
 * and type icon. Tapping the preview opens the file preview, or returns to it when the info was
 * opened from there. Started for result (Navigator, request code 201).
 */
public class FileInfoActivity extends BaseType3UserActivity
        implements FileInfoFragment.FileInfoListener {

    /**
     * Extra keys written by putExtras and the credentials launcher. They are read back in
     * onCreate, setupActivityComponent and the listener methods.
     */
    private static final String INTENT_PARAM_URL_TOKEN_CREDENTIALS = "intentParamUrlTokenCredentials";
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_NODE_ID = "intentParamNodeId";
    private static final String INTENT_PARAM_FILE_ID = "intentParamFileId";
    private static final String INTENT_PARAM_FILE_NAME = "intentParamFileName";
    private static final String INTENT_PARAM_PARENT_NODE_ID = "intentParamParentNodeId";
    private static final String INTENT_PARAM_PARENT_FILE_ID = "intentParamParentFileId";
    private static final String INTENT_PARAM_PACKAGE_ID = "intentParamPackageId";
    private static final String INTENT_PARAM_SHOW_FOLDER_AS_SHARED_FOLDER = "intentParamShowFolderAsSharedFolder";
    private static final String INTENT_PARAM_CAN_EDIT_FILE = "intentParamCanEditFile";
    private static final String INTENT_PARAM_OPENED_FROM_PREVIEW = "intentParamOpenedFromPreview";

    private ImageView icon;
    private ImageView toolbarBackgroundImageView;
    private ImageView videoPlayIcon;

    /**
     * Non-null only for a public link. It is set in setupActivityComponent from the intent, and it
     * decides both the fragment type and the preview route.
     */
    private UrlTokenCredentials urlTokenCredentials;

    /**
     * File of an account workspace.
     *
     * @param parentNodeId                 node of the folder holding the file (the preview pages
     *                                     through that folder)
     * @param parentFileId                 id of that folder, or null for the file alone
     * @param packageId                    package holding the file, or null for workspace files
     * @param showFolderAsSharedFolder     folders are drawn as shared folders
     * @param canEditFile                  the preview may rename and delete (within the access
     *                                     levels)
     * @param openedFromPreview            tapping the preview returns to the preview screen
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            String nodeId, String fileId, String fileName,
                                            String parentNodeId, String parentFileId, String packageId,
                                            boolean showFolderAsSharedFolder, boolean canEditFile,
                                            boolean openedFromPreview) {
        // The account name goes under the base class key and no credentials extra is put, so
        // setupActivityComponent falls back to the base component.
        Intent intent = new Intent(context, FileInfoActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        putExtras(intent, workspaceId, nodeId, fileId, fileName, parentNodeId, parentFileId, packageId,
                showFolderAsSharedFolder, canEditFile, openedFromPreview);
        return intent;
    }

    /**
     * File of a public link; the other parameters are those of the account variant.
     */
    public static Intent getLaunchingIntent(Context context, UrlTokenCredentials credentials, String workspaceId,
                                            String nodeId, String fileId, String fileName,
                                            String parentNodeId, String parentFileId, String packageId,
                                            boolean showFolderAsSharedFolder, boolean canEditFile,
                                            boolean openedFromPreview) {
        Intent intent = new Intent(context, FileInfoActivity.class);
        // Stored as a Parcelable and read back with getParcelableExtra in setupActivityComponent.
        intent.putExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS, credentials);
        putExtras(intent, workspaceId, nodeId, fileId, fileName, parentNodeId, parentFileId, packageId,
                showFolderAsSharedFolder, canEditFile, openedFromPreview);
        return intent;
    }

    /**
     * Shared by both launchers so the two variants carry the same extras. A null id put here reads
     * back as null.
     */
    private static void putExtras(Intent intent, String workspaceId, String nodeId, String fileId,
                                  String fileName, String parentNodeId, String parentFileId,
                                  String packageId, boolean showFolderAsSharedFolder,
                                  boolean canEditFile, boolean openedFromPreview) {
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_NODE_ID, nodeId);
        intent.putExtra(INTENT_PARAM_FILE_ID, fileId);
        intent.putExtra(INTENT_PARAM_FILE_NAME, fileName);
        intent.putExtra(INTENT_PARAM_PARENT_NODE_ID, parentNodeId);
        intent.putExtra(INTENT_PARAM_PARENT_FILE_ID, parentFileId);
        intent.putExtra(INTENT_PARAM_PACKAGE_ID, packageId);
        intent.putExtra(INTENT_PARAM_SHOW_FOLDER_AS_SHARED_FOLDER, showFolderAsSharedFolder);
        intent.putExtra(INTENT_PARAM_CAN_EDIT_FILE, canEditFile);
        intent.putExtra(INTENT_PARAM_OPENED_FROM_PREVIEW, openedFromPreview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The header with the preview goes under the toolbar, and the details below the app bar.
        View header = LayoutInflater.from(this).inflate(R.layout.include_file_info_header, appBarLayout, false);
        appBarLayout.addView(header);
        icon = header.findViewById(R.id.icon);
        toolbarBackgroundImageView = header.findViewById(R.id.toolbar_background_image);
        videoPlayIcon = header.findViewById(R.id.video_play_icon);
        ((CoordinatorLayout.LayoutParams) containerLayout.getLayoutParams())
                .setBehavior(new AppBarLayout.ScrollingViewBehavior());

        String fileName = getIntent().getStringExtra(INTENT_PARAM_FILE_NAME);
        // A null file name falls back to the generic file info title.
        getSupportActionBar().setTitle(fileName != null ? fileName : getString(R.string.file_info_title));

        if (savedInstanceState == null) {
            // Read only when the fragment is created. After recreation the restored fragment keeps
            // the flag it was created with.
            boolean showFolderAsSharedFolder = getIntent().getBooleanExtra(INTENT_PARAM_SHOW_FOLDER_AS_SHARED_FOLDER, false);
            // urlTokenCredentials is read after super.onCreate, so this choice depends on
            // setupActivityComponent having set it by then.
            Fragment fragment = urlTokenCredentials != null
                    ? FileInfoUrlTokenFragment.newInstance(showFolderAsSharedFolder)
                    : FileInfoAccountFragment.newInstance(showFolderAsSharedFolder);
            addFragment(R.id.container, fragment);
        }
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
        // The presence of this extra alone decides the mode. The account launcher never puts it.
        UrlTokenCredentials credentials = getIntent().getParcelableExtra(INTENT_PARAM_URL_TOKEN_CREDENTIALS);
        if (credentials != null) {
            urlTokenCredentials = credentials;
            // The url token component plus an ActivityModule and SimpleActivityUrlTokenModule,
            // used instead of the component the base class would build.
            activityComponent = AsperaApplication.get(this).DI().getUrlTokenComponent(credentials)
                    .plus(new ActivityModule(this), new SimpleActivityUrlTokenModule());
        } else {
            super.setupActivityComponent();
        }
    }

    // region FileInfoFragment.FileInfoListener

    @Override
    public String getNodeId() {
        return getIntent().getStringExtra(INTENT_PARAM_NODE_ID);
    }

    @Override
    public String getFileId() {
        return getIntent().getStringExtra(INTENT_PARAM_FILE_ID);
    }

    @Override
    public ImageView getIcon() {
        return icon;
    }

    @Override
    public ImageView getToolbarBackgroundImageView() {
        return toolbarBackgroundImageView;
    }

    @Override
    public ImageView getVideoPlayIcon() {
        return videoPlayIcon;
    }

    @Override
    public void navigateToPreview(String nodeId, String fileId) {
        // Defaults to false, so an intent without the flag always opens a new preview.
        if (getIntent().getBooleanExtra(INTENT_PARAM_OPENED_FROM_PREVIEW, false)) {
            // The preview below already shows this file.
            setResult(RESULT_OK);
            // Finishing returns to that preview with RESULT_OK instead of stacking a second
            // preview on top.
            finish();
            return;
        }
        // The launch parameters pass through unchanged, so the preview gets the folder, package,
        // folder style and edit right this screen was opened with. The node and file ids come from
        // the fragment.
        String workspaceId = getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
        String parentNodeId = getIntent().getStringExtra(INTENT_PARAM_PARENT_NODE_ID);
        String parentFileId = getIntent().getStringExtra(INTENT_PARAM_PARENT_FILE_ID);
        String packageId = getIntent().getStringExtra(INTENT_PARAM_PACKAGE_ID);
        boolean showFolderAsSharedFolder = getIntent().getBooleanExtra(INTENT_PARAM_SHOW_FOLDER_AS_SHARED_FOLDER, false);
        boolean canEditFile = getIntent().getBooleanExtra(INTENT_PARAM_CAN_EDIT_FILE, false);
        // Same split as setupActivityComponent: credentials select the public link preview, and
        // otherwise the base class's account name is used.
        if (urlTokenCredentials != null) {
            navigator.toFilePreview(this, urlTokenCredentials, workspaceId, nodeId, fileId,
                    parentNodeId, parentFileId, packageId, showFolderAsSharedFolder, canEditFile);
        } else {
            navigator.toFilePreview(this, accountName, workspaceId, nodeId, fileId,
                    parentNodeId, parentFileId, packageId, showFolderAsSharedFolder, canEditFile);
        }
    }

    // endregion
}
