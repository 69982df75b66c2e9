/*
 * Declares the contract for a file preview screen that shows a list of Afile items starting at a
 * chosen index, reports its current adapter position, and reacts to downloads and deletions. The
 * nested NodeDependencies holder groups the node, the listing, fetch, delete and rename use cases,
 * and an ExoPlayer DataSource.Factory. getNodeDependencies returns it for given credentials and
 * node.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFilesAndSelectIndexUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.List;

import javax.inject.Inject;

/**
 * An interface representing a FileDetailView view. In normal circumstances it can be
 * the FilePreviewActivity itself.
 *
 */
public interface FilePreviewView extends BaseMainView {

    /**
     * initialImageItemIndex refers to a position in items; for a list of 5 items valid positions
     * run from 0 to 4.
     */
    void displayItems(List<Afile> items, int initialImageItemIndex);

    int getCurrentAdapterPosition();

    void onDownloadStarted();

    void onFileDeleted(String fileDeletedName);

    NodeDependencies getNodeDependencies(Credentials credentials, Node node);

    class NodeDependencies {

        @Inject
        public Node node;

        @Inject
        public GetFilesAndSelectIndexUseCase getFilesAndSelectIndexUseCase;

        @Inject
        public GetFileUseCase getFileUseCase;

        @Inject
        public DeleteFilesUseCase deleteFilesUseCase;

        @Inject
        public RenameFileUseCase renameFileUseCase;

        @Inject
        public DataSource.Factory dataSourceFactory;
    }
}
