/*
 * Lists a workspace's files for an account and adds an upload-to-files mode on top of
 * FileListFragment. newInstance packs the workspace, path, page type and an optional download UUID
 * into arguments; onCreate unpacks them and onViewCreated hands them to the presenter. In upload
 * mode the host's footer button starts the upload. That button and the create-folder menu item are
 * enabled from three flags, which the presenter's access-level and download-done callbacks update
 * in either order. Workspace errors are shown differently depending on whether the host is a
 * sub-activity.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.ui.helper.ShowErrorViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileListAccountFragment extends FileListFragment {

    private static final String ARG_WORKSPACE_ID = "ARG_WORKSPACE_ID";
    private static final String ARG_AFILE_PATH_LIST = "ARG_AFILE_PATH_LIST";
    private static final String ARG_FILE_LIST_TYPE = "ARG_FILE_LIST_TYPE";
    private static final String ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID = "ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID";

    /**
     * All three flags start false, so the footer button and the create-folder item stay disabled
     * until the presenter reports access levels and finished downloads.
     */
    private boolean enableMenuCreateFolder = false;
    private boolean hasUploadPermission = false;
    private boolean uploadAttachmentsAreDownloaded = false;

    protected String workspaceId;
    private Navigator.FilesPageType type;

    /**
     * The UUID may be null; onViewCreated then falls back to the host's value.
     */
    public static FileListAccountFragment newInstance(String workspaceId,
            ArrayList<AfilePath> afilePathList,
            Navigator.FilesPageType type,
            UUID currentDownloadForUploadActionUUID) {
        FileListAccountFragment fragment = new FileListAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WORKSPACE_ID, workspaceId);
        args.putParcelableArrayList(ARG_AFILE_PATH_LIST, afilePathList);
        args.putSerializable(ARG_FILE_LIST_TYPE, type);
        args.putSerializable(ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID, currentDownloadForUploadActionUUID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityAccountComponent.class).inject(
                this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist, so the fragment must be built through newInstance.
        workspaceId = getArguments().getString(ARG_WORKSPACE_ID);
        type = (Navigator.FilesPageType) getArguments().getSerializable(ARG_FILE_LIST_TYPE);
        afilePathList = getArguments().getParcelableArrayList(ARG_AFILE_PATH_LIST);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UUID currentDownloadForUploadActionUUID = (UUID) getArguments().getSerializable(
                ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID);
        // A UUID from the arguments takes precedence over the one the host holds.
        if (currentDownloadForUploadActionUUID == null) {
            currentDownloadForUploadActionUUID =
                    activityListener.getCurrentDownloadForUploadUUID();
        }
        // Files are fetched again only when neither source has a UUID and the host is in upload
        // mode. For example, a null argument, a null host UUID and upload mode give true, while
        // any non-null UUID gives false.
        boolean reDownloadFiles = currentDownloadForUploadActionUUID == null
                && activityListener.isInUploadToFilesMode();
        presenter.init(workspaceId, afilePathList, type,
                currentDownloadForUploadActionUUID, reDownloadFiles,
                activityListener.getUploadUris());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Upload mode replaces the floating action button with the footer button, which asks the
        // presenter to start uploading.
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.getFloatingActionButton().setVisibility(View.GONE);
            listAdapter.setIsInUploadToFilesMode(true);
            activityListener.getFileUploadFooterButton()
                    .setOnClickListener(v -> presenter.startUploadAttachments());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == R.id.menu_create_folder) {
            showCreateFolderDialog(null);
            result = true;
        } else {
            result = super.onMenuItemSelected(item);
        }

        return result;
    }

    @Override
    protected void setupMenu(Menu menu, MenuInflater inflater) {
        // In upload mode only the upload menu is shown. Create folder is enabled and tinted white
        // when allowed, and tinted R.color.UI5 otherwise; setCurrentAccessLevels re-runs this with
        // updated flags.
        if (activityListener.isInUploadToFilesMode()) {
            inflater.inflate(R.menu.menu_file_list_upload_mode, menu);
            MenuItem createFolder = menu.findItem(R.id.menu_create_folder)
                    .setEnabled(enableMenuCreateFolder);
            DrawableCompat.setTint(createFolder.getIcon(),
                    ContextCompat.getColor(getContext(),
                    enableMenuCreateFolder ? android.R.color.white
                    : R.color.UI5));
        } else {
            super.setupMenu(menu, inflater);
        }
    }

    @Override
    public void showUploadFooterProgressDone(List<Afile> afileList) {
        super.showUploadFooterProgressDone(afileList);
        // This method and setCurrentAccessLevels compute the same condition, so the footer becomes
        // enabled on whichever of the two events comes last.
        uploadAttachmentsAreDownloaded = true;
        activityListener.getFileUploadFooterButton()
                .setEnabled(uploadAttachmentsAreDownloaded && hasUploadPermission);
    }

    @Override
    public void showDownloadFilesForUploadProgress() {
        // Passes true only outside upload mode.
        showProgressDialogFragmentInternal(!activityListener.isInUploadToFilesMode());
    }

    @Override
    public void setCurrentAccessLevels(AccessLevels accessLevels) {
        super.setCurrentAccessLevels(accessLevels);
        if (activityListener.isInUploadToFilesMode()) {
            // Null access levels clear both permissions. For example, WRITE without MKDIR enables
            // uploading but leaves create folder disabled.
            hasUploadPermission = accessLevels != null && accessLevels.contains(AccessLevels.AccessLevel.WRITE);
            enableMenuCreateFolder = accessLevels != null && accessLevels.contains(AccessLevels.AccessLevel.MKDIR);
            // Rebuilds the menu so that setupMenu picks up the new enableMenuCreateFolder.
            getActivity().invalidateOptionsMenu();
            activityListener.getFileUploadFooterButton()
                    .setEnabled(uploadAttachmentsAreDownloaded && hasUploadPermission);
        }
    }

    @Override
    public void showNoWorkspaceError() {
        // A top-level screen offers an action that refreshes workspaces; a sub-activity gets the
        // variant with no action.
        if (!activityListener.isSubActivity()) {
            ShowErrorViewHelper.showNoWorkspaceError(getContext(), ShowErrorViewHelper.ViewType.FILE_LIST,
                    fileListLayout, handler, v -> presenter.refreshWorkspaces());
        } else {
            ShowErrorViewHelper.showNoWorkspaceErrorForFileListType2(getContext(), fileListLayout, handler);
        }
    }

    @Override
    public void showInvalidWorkspaceError() {
        // Outside a sub-activity, the error's action calls openDrawer.
        if (activityListener.isSubActivity()) {
            ShowErrorViewHelper.showInvalidWorkspaceErrorForFileListType2(getContext(), fileListLayout, handler);
        } else {
            ShowErrorViewHelper.showInvalidWorkspaceError(getContext(), ShowErrorViewHelper.ViewType.FILE_LIST,
                    fileListLayout, handler, v -> openDrawer());
        }
    }

    @Override
    public void showWorkspaceNoHomeIdsError() {
        ShowErrorViewHelper.showWorkspaceNoHomeIdsError(getContext(), fileListLayout, handler);
    }

    @Override
    public void openDrawer() {
        // In a sub-activity this does nothing.
        if (!activityListener.isSubActivity()) {
            activityListener.openDrawerAndShowWorkspaces();
        }
    }

    @Override
    public void onUploadStarted() {
        super.onUploadStarted();
        // In upload mode the screen shows a toast and closes once uploading begins; otherwise only
        // the base behaviour runs.
        if (activityListener.isInUploadToFilesMode()) {
            showToast(getString(R.string.upload_started_message));
            exitView();
        }
    }
}
