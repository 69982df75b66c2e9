/*
 * Declares the screen contract for a workspace file list. It covers loading, empty, content and
 * refresh states, workspace and path rendering, error and offline messages, upload and
 * download-for-upload progress, folder creation, and deletion feedback. The nested
 * NodeDependencies holder carries the create, delete and rename use cases and is obtained through
 * getNodeDependencies for a given set of credentials and node. Most methods return nothing, so the
 * caller drives the view and reads back only a few values, such as the dependency holder and the
 * upload-after-download flag.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.CreateFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * An interface representing a FileList view. In normal circumstances it can be the FileListFragment itself.
 *
 */
public interface FileListView extends BaseMainView {

    void showLoading();

    void showEmpty();

    void showContent();

    void showRefreshing(boolean refreshing);

    void showNoWorkspaceError();

    void showWorkspaceNoHomeIdsError();

    void showInvalidWorkspaceError();

    void showFilesNotBrowsableTitle(String title);

    void showFilesTitleIfNeeded(String teamWorkspaceName);

    void renderWorkspace(Workspace workspace, boolean homepathLoaded);

    void showOfflineSnackbar();

    void hideOfflineSnackbar();

    void showUploadFooterError();

    void showGenericError();

    void setHomeFilePath(AfilePath path);

    void enableSwipeRefresh(boolean enable);

    void onUploadStarted();

    void renderFileList(List<Afile> afileList);

    void showUploadFooterProgressStart();

    void updateUploadFooterProgress(int numUploading);

    void showUploadFooterProgressDone(List<Afile> windowsUploadedFiles);

    void openDrawer();

    void setShowSubfoldersAsSharedFolders(boolean showSubfolders);

    void setHomeFileIdAndNodeId(String homeFileId, String nodeId);

    void showDeletedSnackbar(List<String> deletedNames);

    void setCurrentAccessLevels(AccessLevels accessLevels);

    void showCreateFolderLoadingDialog(boolean showLoadingDialog);

    void showCreateFolderDialog(String upcomingFolderName);

    FileListView.NodeDependencies getNodeDependencies(Credentials credentials, Node node);

    void showDownloadFilesForUploadProgress();

    void updateDownloadFilesForUploadProgress(int filedLeftToDownload);

    void hideDownloadFilesForUploadProgress();

    void onDownloadStarted();

    void setFolderNamePath(ArrayList<String> homePathNames, String workspaceName);

    /**
     * Hands the UUID of a single download to the view to keep; this interface offers no method to
     * read it back.
     */
    void saveCurrentDownloadForUploadUUID(UUID singleDownloadUUID);

    /**
     * Unlike most methods here it returns a value, letting the caller ask the view whether to
     * upload right after a download finishes.
     */
    boolean shouldUploadImmediatelyAfterDownload();

    /**
     * FileListView_NodeDependencies_MembersInjector fills these three fields, either all at once
     * through injectMembers or one at a time through its static setters.
     */
    class NodeDependencies {

        @Inject
        public CreateFolderUseCase createFolderUseCase;

        @Inject
        public DeleteFilesUseCase deleteFilesUseCase;

        @Inject
        public RenameFileUseCase renameFileUseCase;
    }
}
