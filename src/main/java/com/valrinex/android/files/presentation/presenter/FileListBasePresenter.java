/*
 * Shared logic for file-list presenters: it creates folders, starts downloads, and prepares
 * uploads by fetching content URIs into local files before handing them to a subclass's
 * uploadFiles. Folder, delete and rename use cases come from NodeDependencies, which must be set
 * through setNodeDependencies before createFolder runs; they are disposed on replacement and in
 * unbindView. Each operation pairs a subscriber with a resolution inner class, and the resolution
 * closes progress UI and shows an operation-specific message on failure. Upload-preparation state
 * (currentDownloadForUploadUUID, numFilesUpload, showDownloadForUploadProgress) is shared by
 * uploadContentInternal, DownloadUriListSubscriber and DownloadUriListResolution, and survives
 * recreation through the saved-instance bundle.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.CreateFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ListViewUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Progress;
import com.valrinex.android.files.presentation.ui.view.FileListView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.javatuples.Pair;

import timber.log.Timber;

/**
 * A presenter that contains the common file list logic.
 */
public abstract class FileListBasePresenter extends BaseMainPresenter<FileListView> {

  /**
   * Bundle keys for the four fields written in onSaveInstanceState and read back in onCreate.
   */
  private static final String SIS_NUM_FILES_UPLOAD = "SIS_NUM_FILES_UPLOAD";
  private static final String SIS_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID = "SIS_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID";
  private static final String SIS_SHOW_DOWNLOAD_FOR_UPLOAD_PROGRESS = "SIS_SHOW_DOWNLOAD_FOR_UPLOAD_PROGRESS";
  private static final String SIS_SEARCH_QUERY = "SIS_SEARCH_QUERY";
  protected static final int DELETE_ACTION_DELAY_SECONDS = 2;
  protected List<Afile> fileList;
  protected List<Afile> fileHierarchyList;
  protected String searchQuery;
  /**
   * Chain of folder paths; getCurrentAfilePath treats the last entry as the current folder, which
   * supplies the parent ids for folder creation and downloads.
   */
  protected List<AfilePath> afilePathList;
  protected Node node;
  /**
   * Files fetched for upload when the view does not upload right after download;
   * startUploadAttachments later passes them to uploadFiles.
   */
  protected List<Afile> uploadAttachmentList;
  protected FileListView.NodeDependencies nodeDependencies;
  protected boolean displayRootFolder = true;
  protected boolean showSubfoldersAsSharedFolders = false;
  protected boolean gotParents = false;
  protected String workspaceId;
  /**
   * Non-null while upload preparation runs, which is what isUploadPreparationInProgress reports.
   * It is cleared on an immediate-mode success, on ERROR progress and in every
   * DownloadUriListResolution hook, but kept after a deferred-mode success so
   * startUploadAttachments can pass it on.
   */
  protected UUID currentDownloadForUploadUUID;
  /**
   * Set false by hideProgressDialog so the preparation dialog stays hidden for the rest of the
   * run; every end of preparation resets it to true.
   */
  protected boolean showDownloadForUploadProgress = true;
  protected boolean isOffline = false;
  /**
   * Number of URIs requested, compared with the number of files that arrive to choose between the
   * full and partial start message.
   */
  protected int numFilesUpload = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // State is restored only on recreation; the defaults passed here match the field initializers,
    // so a missing key behaves like a fresh start.
    if (savedInstanceState != null) {
      currentDownloadForUploadUUID = (UUID) savedInstanceState.getSerializable(SIS_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID);
      showDownloadForUploadProgress =
          savedInstanceState.getBoolean(SIS_SHOW_DOWNLOAD_FOR_UPLOAD_PROGRESS, true);
      numFilesUpload = savedInstanceState.getInt(SIS_NUM_FILES_UPLOAD, 0);
      searchQuery = savedInstanceState.getString(SIS_SEARCH_QUERY);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // A null UUID is stored as well and restores as null, so no preparation is reported after
    // recreation.
    outState.putSerializable(SIS_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID, currentDownloadForUploadUUID);
    outState.putBoolean(SIS_SHOW_DOWNLOAD_FOR_UPLOAD_PROGRESS, showDownloadForUploadProgress);
    outState.putInt(SIS_NUM_FILES_UPLOAD, numFilesUpload);
    outState.putString(SIS_SEARCH_QUERY, searchQuery);
  }

  @Override
  public void unbindView() {
    super.unbindView();
    // Use cases are disposed before the cached path, node and lists are dropped, so a late result
    // cannot act on the cleared state.
    unsubscribeNodeDependencies();
    afilePathList = null;
    node = null;
    fileHierarchyList = null;
    fileList = null;
  }

  public void setNodeDependencies(FileListView.NodeDependencies nodeDependencies) {
    // Disposes the previous set's use cases so their running work does not outlive the
    // replacement.
    unsubscribeNodeDependencies();
    this.nodeDependencies = nodeDependencies;
  }

  public String getParentFileId() {
    // Null until a path list is loaded; getParentNodeId follows the same rule.
    AfilePath afilePath = getCurrentAfilePath();
    return afilePath != null ? afilePath.fileId() : null;
  }

  public String getParentNodeId() {
    AfilePath afilePath = getCurrentAfilePath();
    return afilePath != null ? afilePath.nodeId() : null;
  }

  public String getWorkspaceId() {
    return workspaceId;
  }

  public abstract void deleteFiles(List<String> fileIdArrayList);

  public abstract void undoDelete(List<String> fileIdArrayList);

  protected abstract void loadFileList(String parentNodeId, boolean showLoading);

  public void hideProgressDialog() {
    showDownloadForUploadProgress = false;
  }

  public abstract void renameFile(String fileName, String newFileName);

  public void createFolder(String folderName) {
    // The dialog is closed again by CreateFolderSubscriber on success or by CreateFolderResolution
    // on any error. nodeDependencies must already be set here.
    view.showCreateFolderLoadingDialog(true);
    nodeDependencies.createFolderUseCase.execute(new CreateFolderSubscriber(
        new CreateFolderResolution(view.getViewContext(), folderName, getBaseResolver())),
        new CreateFolderUseCase.Params(getParentFileId(), folderName));
  }

  public void uploadContent(List<Uri> remoteUris) {
    uploadContentInternal(remoteUris, getDownloadUriListUseCase());
  }

  public void downloadContent(List<String> fileIdArrayList) {
    downloadContentInternal(fileIdArrayList, getCreateTransferDownloadForFilesUseCase());
  }

  protected abstract CreateTransferDownloadForFilesUseCase getCreateTransferDownloadForFilesUseCase();

  protected abstract DownloadUriListUseCase getDownloadUriListUseCase();

  public abstract void syncFiles();

  public boolean isUploadPreparationInProgress() {
    return currentDownloadForUploadUUID != null;
  }

  public void startUploadAttachments() {
    // Only acts after a deferred-mode success has filled the list; the UUID it passes is the one
    // that success left set.
    if (uploadAttachmentList != null && uploadAttachmentList.size() > 0) {
      uploadFiles(currentDownloadForUploadUUID, uploadAttachmentList);
    }
  }

  protected void beginDownloadForUploadAttachments(String[] uriArray) {
    Timber.d("begin download for upload attachments");
    // A null array is ignored; otherwise each string is parsed into a Uri and the whole list goes
    // through the normal upload path.
    if (uriArray != null) {
      ArrayList<Uri> remoteUriList = new ArrayList<>();
      for (String uriString : uriArray) {
        remoteUriList.add(Uri.parse(uriString));
      }
      uploadContent(remoteUriList);
    }
  }

  protected void unsubscribeNodeDependencies() {
    // Disposes all three use cases and clears the reference, so a repeated call does nothing.
    if (nodeDependencies != null) {
      nodeDependencies.createFolderUseCase.dispose();
      nodeDependencies.deleteFilesUseCase.dispose();
      nodeDependencies.renameFileUseCase.dispose();
      nodeDependencies = null;
    }
  }

  protected AfilePath getCurrentAfilePath() {
    // A loaded list is assumed to be non-empty, since the last element is read directly.
    if (afilePathList == null) {
      return null;
    }
    return afilePathList.get(afilePathList.size() - 1);
  }

  protected List<Afile> getAfilesFromUriList(List<Uri> remoteUriList) {
    List<Afile> files = new ArrayList<>();
    for (Uri uri : remoteUriList) {
      // The URI string fills id, nodeId and remoteUriString, and the file is marked LOCAL and
      // FILE. For example, a single content URI becomes one Afile whose three fields are all that
      // same string.
      Afile file = Afile.builder()
          .id(uri.toString())
          .nodeId(uri.toString())
          .remoteUriString(uri.toString())
          .state(Afile.State.LOCAL)
          .type(Afile.Type.FILE)
          .build();
      files.add(file);
    }
    return files;
  }

  private void uploadContentInternal(List<Uri> remoteUris, DownloadUriListUseCase downloadUriListUseCase) {
    // For example, 3 URIs requested and 2 files returned on success gives the partial-start toast.
    numFilesUpload = remoteUris.size();

    // This UUID identifies the preparation: it is handed to the view and to the use case Params.
    // The subscriber gets a separate random UUID, which is the one given to uploadFiles in
    // immediate mode.
    currentDownloadForUploadUUID = UUID.randomUUID();
    view.saveCurrentDownloadForUploadUUID(currentDownloadForUploadUUID);
    downloadUriListUseCase.execute(new DownloadUriListSubscriber(
        new DownloadUriListResolution(view.getViewContext(), getBaseResolver()),
            UUID.randomUUID()),
        new DownloadUriListUseCase.Params(false,
            getAfilesFromUriList(remoteUris), currentDownloadForUploadUUID));
  }

  protected abstract void uploadFiles(@NonNull UUID uuid, @NonNull List<Afile> localFiles);

  private void downloadContentInternal(List<String> fileIdArrayList,
      CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase) {
    // The parent file and node ids come from the current path and are null when no path is loaded.
    createTransferDownloadForFilesUseCase.execute(new DownloadFilesSubscriber(
        new DownloadFilesResolution(view.getViewContext(), getBaseResolver())),
        new CreateTransferDownloadForFilesUseCase.Params(workspaceId, getParentFileId(), getParentNodeId(),
            fileIdArrayList));
  }

  protected void resumeDownloadForUpload(DownloadUriListUseCase downloadUriListUseCase) {
    // Unlike uploadContentInternal, this passes true and no file list, relying only on
    // currentDownloadForUploadUUID, as restored in onCreate; numFilesUpload keeps its restored
    // value.
    downloadUriListUseCase.execute(new DownloadUriListSubscriber(
        new DownloadUriListResolution(view.getViewContext(), getBaseResolver()),
            UUID.randomUUID()),
        new DownloadUriListUseCase.Params(true,
            null, currentDownloadForUploadUUID));
  }

  /**
   * Rename and delete subscribers only log on success; failures reach their resolution classes.
   */
  protected class RenameFileSubscriber extends SimpleCompletableObserver {
    public RenameFileSubscriber(RenameFileResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      Timber.i("renamed filed successfully");
    }
  }

  protected class DeleteFilesSubscriber extends SimpleCompletableObserver {
    public DeleteFilesSubscriber(DeleteFilesResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      Timber.i("deleted files successfully");
    }
  }

  protected class CreateFolderSubscriber extends SimpleCompletableObserver {
    public CreateFolderSubscriber(CreateFolderResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      // On success the loading dialog opened by createFolder is closed and a confirmation is
      // shown.
      view.showCreateFolderLoadingDialog(false);
      view.showSnackbar(view.getResourceString(R.string.create_folder_success), null, null);
    }
  }

  /**
   * Receives pairs of progress and the files fetched so far, and drives one of two UIs: a footer
   * when the view defers upload, or a progress dialog when it uploads right away.
   */
  protected class DownloadUriListSubscriber extends SimpleObservableObserver<Pair<Progress, List<Afile>>> {
    /**
     * Passed to uploadFiles in immediate mode; unrelated to currentDownloadForUploadUUID.
     */
    private UUID uuid;

    public DownloadUriListSubscriber(DownloadUriListResolution resolution, UUID uuid) {
      super(resolution);
      this.uuid = uuid;
    }

    @Override
    protected void onStart() {
      Timber.i("download of files for upload started");
      // Deferred mode always shows the footer; immediate mode shows the dialog only if
      // hideProgressDialog has not switched it off.
      if (!view.shouldUploadImmediatelyAfterDownload()) {
        view.showUploadFooterProgressStart();
      } else {
        if (showDownloadForUploadProgress) {
          view.showDownloadFilesForUploadProgress();
        }
      }
    }

    @Override
    public void onNext(Pair<Progress, List<Afile>> progressListPair) {
      Progress.State state = progressListPair.getValue0().state();

      if (state == Progress.State.SUCCESSFUL) {
        Timber.i("files downloaded successfully");
        // Re-enables the dialog for the next preparation before this one's dialog is hidden.
        showDownloadForUploadProgress = true;
        view.hideDownloadFilesForUploadProgress();
        if (view.shouldUploadImmediatelyAfterDownload()) {
          // Clearing the UUID before uploading makes isUploadPreparationInProgress false.
          currentDownloadForUploadUUID = null;
          // With 3 files requested, 3 returned gives the full-start toast and 2 gives the
          // partial-start one; the count is then reset to 0.
          if (numFilesUpload == progressListPair.getValue1().size()) {
            view.showToast(view.getResourceString(R.string.upload_started_message));
          } else {
            view.showToast(view.getResourceString(R.string.upload_partial_started_message));
          }
          numFilesUpload = 0;
          uploadFiles(uuid, progressListPair.getValue1());
        } else {
          // Deferred mode keeps the UUID and stores the files until startUploadAttachments is
          // called.
          uploadAttachmentList = progressListPair.getValue1();
          view.showUploadFooterProgressDone(uploadAttachmentList);
        }
      } else if (state == Progress.State.ERROR) {
        // Resets the same state as DownloadUriListResolution.hideProgress, then adds a toast and,
        // in deferred mode, the footer error.
        currentDownloadForUploadUUID = null;
        showDownloadForUploadProgress = true;
        numFilesUpload = 0;
        view.hideDownloadFilesForUploadProgress();
        view.showToast(view.getResourceString(R.string.error_prepare_upload_files));
        if (!view.shouldUploadImmediatelyAfterDownload()) {
          view.showUploadFooterError();
        }
      } else if (!view.shouldUploadImmediatelyAfterDownload()) {
          view.updateUploadFooterProgress(progressListPair.getValue0().value());
      } else {
          view.updateDownloadFilesForUploadProgress(progressListPair.getValue0().value());
      }
    }

    @Override
    public void onComplete() {
      Timber.i("download of files for upload completed");
    }
  }

  /**
   * Every error hook first resets upload-preparation state through hideProgress; the
   * unexpected-error hook then shows the preparation error message and returns false instead of
   * delegating.
   */
  protected class DownloadUriListResolution extends ListViewUIResolution {

    public DownloadUriListResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    private void hideProgress() {
      currentDownloadForUploadUUID = null;
      showDownloadForUploadProgress = true;
      numFilesUpload = 0;
      view.hideDownloadFilesForUploadProgress();
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
      hideProgress();
      return super.onNotAuthorizedError(e);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
      hideProgress();
      return super.onNetworkError(e);
    }

    @Override
    public boolean onApiError(ApiException e) {
      hideProgress();
      return super.onApiError(e);
    }

    @Override
    public boolean onBadRequestError(ApiException e) {
      hideProgress();
      return super.onBadRequestError(e);
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
      hideProgress();
      return super.onNotFoundError(e);
  }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
      hideProgress();
      return super.onNoPermissionsError(e);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      hideProgress();
      baseResolver.showSnackbar(context.getString(R.string.error_prepare_upload_files));
      return false;
    }
  }

  /**
   * Every error hook closes the create-folder loading dialog opened by createFolder.
   */
  protected class CreateFolderResolution extends ListViewUIResolution {
    private String folderName;

    public CreateFolderResolution(Context context, String folderName, BaseResolver baseResolver) {
      super(context, baseResolver);
      this.folderName = folderName;
    }

    private void handleError() {
      view.showCreateFolderLoadingDialog(false);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
      handleError();
      return super.onNotAuthorizedError(e);
    }

    @Override
    public boolean onNetworkError(Throwable e) {
      handleError();
      return super.onNetworkError(e);
    }

    @Override
    public boolean onApiError(ApiException e) {
      // A 409 response shows a duplicate-name snackbar and returns true instead of delegating; its
      // retry action reopens the create dialog with the same folder name.
      if (e.is409()) {
        handleError();
        view.showSnackbar(context.getString(R.string.error_folder_duplicate_name),
            context.getString(R.string.retry),
            view -> FileListBasePresenter.this.view.showCreateFolderDialog(folderName));
        return true;
      } else {
        handleError();
        return super.onApiError(e);
      }
    }

    @Override
    public boolean onBadRequestError(ApiException e) {
      handleError();
      return super.onBadRequestError(e);
    }

    @Override
    public boolean onNotFoundError(Throwable e) {
      handleError();
      return super.onNotFoundError(e);
    }

    @Override
    public boolean onNoPermissionsError(ApiException e) {
      handleError();
      return super.onNoPermissionsError(e);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      handleError();
      baseResolver.showSnackbar(context.getString(R.string.error_file_list_create_folder));
      return false;
    }
  }

  /**
   * Only unexpected errors get a delete-specific message; other error types fall through to
   * ListViewUIResolution, as in the rename, upload and download resolutions.
   */
  protected class DeleteFilesResolution extends ListViewUIResolution {
    public DeleteFilesResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      baseResolver.showSnackbar(context.getString(R.string.error_delete_files));
      return false;
    }
  }

  protected class RenameFileResolution extends ListViewUIResolution {
    public RenameFileResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      baseResolver.showSnackbar(context.getString(R.string.error_rename_file));
      return false;
    }
  }

  protected class DownloadFilesSubscriber extends SimpleCompletableObserver {
    public DownloadFilesSubscriber(DownloadFilesResolution resolution) {
      super(resolution);
    }

    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override
    public void onComplete() {
      // Completion of the transfer-creation use case is reported to the view as the download
      // having started.
      view.onDownloadStarted();
    }
  }

  protected class UploadFilesResolution extends ListViewUIResolution {
    public UploadFilesResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      baseResolver.showSnackbar(context.getString(R.string.error_upload_files));
      return false;
    }
  }

  protected class UploadFilesSubscriber extends SimpleCompletableObserver {
    public UploadFilesSubscriber(UploadFilesResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      // Completion is reported to the view as the upload having started.
      view.onUploadStarted();
    }
  }

  protected class DownloadFilesResolution extends ListViewUIResolution {
    public DownloadFilesResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onUnexpectedError(Throwable e) {
      baseResolver.showSnackbar(context.getString(R.string.error_download_files));
      return false;
    }
  }
}
