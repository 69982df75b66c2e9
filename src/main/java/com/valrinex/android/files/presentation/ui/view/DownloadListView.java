/*
 * Callbacks a download list screen implements: render or refresh Afile items, toggle an empty
 * state, share files, and react when a package in a workspace needs decryption.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.support.annotation.NonNull;

import com.valrinex.android.files.presentation.model.Afile;

import java.util.List;

public interface DownloadListView extends BaseMainView {

    void renderDownloads(@NonNull List<Afile> downloads);

    void updatedDownloads();

    void showEmptyView(boolean show);

    void onShareDownloads(List<Afile> files);

    void hideAppBarTextLayout();

    void onFileDecryptionRequired(@NonNull String packageId, @NonNull String workspaceId);
}
