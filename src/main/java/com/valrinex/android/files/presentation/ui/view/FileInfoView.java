package com.valrinex.android.files.presentation.ui.view;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.google.android.exoplayer2.upstream.DataSource;

import javax.inject.Inject;

/**
 * A View that shows info for a shared node on a file.
 *
 */
public interface FileInfoView extends BaseMainView {

    /**
     * Set file as Afile.
     *
     * @param afile the file in one form.
     */
    void setAfile(Afile afile);

    /**
     * Set the number of shared links based on the given number.
     *
     * @param numShares the total number of shared links.
     */
    void setSharedLinks(Integer numShares);

    /**
     * Set the number of collaborators based on the number of nodes with shares.
     *
     * @param nodesWithSharesCount the total number of nodes with shares.
     */
    void setCollaborators(Integer nodesWithSharesCount);

    /**
     * Show the image of a file when the Afile is a image.
     */
    void onThumbnailClicked();

    /**
     * Sets the node the shown file belongs to.
     */
    void setNode(Node node);

    /**
     * Returns the per-node objects this view needs, for the given account and node.
     */
    NodeDependencies getNodeDependencies(Account account, Node node);

    /**
     * Holder filled by field injection; each field stays null until the injector has run on the
     * instance.
     */
    class NodeDependencies {

        /**
         * The field must stay public and non-final so the injector can set it from outside the
         * class.
         */
        @Inject
        public Node node;

        @Inject
        public GetFileUseCase getFileUseCase;

        @Inject
        public DataSource.Factory dataSourceFactory;
    }
}
