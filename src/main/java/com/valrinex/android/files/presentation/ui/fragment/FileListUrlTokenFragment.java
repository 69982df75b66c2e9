/*
 * Reuses the file list for sessions tied to a URL token rather than an account. It injects from
 * the url-token activity component, reads an optional path list and download UUID from its
 * arguments, and starts the shared presenter on the ALL page type. Drawer opening, UUID saving and
 * the upload-footer callbacks do nothing here, and uploads always start right after a download.
 * Workspace errors are drawn into the inherited file-list layout through the type-2 error helpers.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.ui.helper.ShowErrorViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileListUrlTokenFragment extends FileListFragment {
  /**
   * The path-list argument is absent when the UUID-only factory is used.
   */
  private static final String ARG_AFILE_PATH_LIST = "ARG_AFILE_PATH_LIST";
  private static final String ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID = "ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID";

  /**
   * Stores only the UUID, so onCreate later reads a null path list.
   */
  public static FileListUrlTokenFragment newInstance(@Nullable UUID downloadUuid) {
    FileListUrlTokenFragment fragment = new FileListUrlTokenFragment();
    Bundle args = new Bundle();
    // A null UUID is stored as well; onViewCreated then falls back to the activity's value.
    args.putSerializable(ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID, downloadUuid);
    fragment.setArguments(args);
    return fragment;
  }

  public static FileListUrlTokenFragment newInstance(ArrayList<AfilePath> pathList, @Nullable UUID downloadUuid) {
    FileListUrlTokenFragment fragment = new FileListUrlTokenFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID, downloadUuid);
    args.putParcelableArrayList(ARG_AFILE_PATH_LIST, pathList);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityUrlTokenComponent.class).inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read in onCreate so afilePathList is set before onViewCreated hands it to the presenter.
    afilePathList = getArguments().getParcelableArrayList(ARG_AFILE_PATH_LIST);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // For example, newInstance(null) leaves this null, so the UUID comes from activityListener; a
    // non-null argument takes priority over the activity's value.
    UUID downloadUuid = (UUID) getArguments().getSerializable(ARG_CURRENT_DOWNLOAD_FOR_UPLOAD_UUID);
    if (downloadUuid == null) downloadUuid = activityListener.getCurrentDownloadForUploadUUID();
    // Always opens the ALL page type, with the argument path list and the UUID resolved above.
    presenter.init(null, afilePathList, Navigator.FilesPageType.ALL, downloadUuid, false, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    return super.onMenuItemSelected(menuItem);
  }

  @Override
  public void openDrawer() {}

  @Override
  public void saveCurrentDownloadForUploadUUID(UUID uuid) {}

  @Override
  public boolean shouldUploadImmediatelyAfterDownload() {
    // Always true here, so every download in this fragment is followed at once by an upload.
    return true;
  }

  @Override
  public void showNoWorkspaceError() {
    // The error view is drawn into fileListLayout, and the inherited handler is passed on to the
    // helper.
    ShowErrorViewHelper.showNoWorkspaceErrorForFileListType2(getContext(), fileListLayout, handler);
  }

  @Override
  public void showInvalidWorkspaceError() {
    ShowErrorViewHelper.showInvalidWorkspaceErrorForFileListType2(getContext(), fileListLayout, handler);
  }

  @Override
  public void showWorkspaceNoHomeIdsError() {
    // Unlike the two errors above, this one uses the helper without a type-2 variant.
    ShowErrorViewHelper.showWorkspaceNoHomeIdsError(getContext(), fileListLayout, handler);
  }

  /**
   * This and the three upload-footer callbacks below are empty, so this fragment shows no upload
   * progress, result or error.
   */
  @Override
  public void showUploadFooterError() {}

  @Override
  public void showUploadFooterProgressDone(List<Afile> afiles) {}

  @Override
  public void showUploadFooterProgressStart() {}

  @Override
  public void updateUploadFooterProgress(int uploadedItems) {}
}
