/*
 * Declares the contract for a package detail screen. It covers loading, error and content states,
 * rendering a Package and its Afile attachments, an empty subfolder state, download and exit
 * signals, and a request to decrypt a file within a package. getNodeDependencies returns a holder
 * whose two @Inject fields carry the decrypt and load-package-files use cases for given
 * credentials and node.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;

import java.util.List;

import javax.inject.Inject;

/**
 * An interface representing a PackageDetail view. In normal circumstances it can be the PackageDetailActivity itself.
 *
 */
public interface PackageDetailView extends BaseMainView {

    void showLoading();

    void showError();

    void showContent();

    void renderPackage(com.valrinex.android.files.presentation.model.Package packageDetail);

    void showAttachmentsLoading(boolean showLoading);

    void renderAttachments(List<Afile> afileList);

    void showSubfolderEmptyView(boolean show);

    void updateAttachments();

    void onExitView();

    void onDownloadStarted();

    /**
     * Redeclared from BaseMainView with the same signature, so it adds no new obligation for
     * implementers.
     */
    @Override
    Context getViewContext();

    void setActivityPackageId(String packageId);

    void onFileDecryptionRequired(String afileId, @NonNull String packageId);

    NodeDependencies getNodeDependencies(Credentials credentials, Node node);

    class NodeDependencies {
        @Inject
        public DecryptFileUseCase decryptFileUseCase;

        @Inject
        public LoadPackageFilesUseCase loadPackageFilesUseCase;
    }
}
