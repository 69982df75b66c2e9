/*
 * Drives a file-preview screen. init stores the parent, package and workspace ids and loads the
 * node through GetNodeUseCase. On success, GetNodeSubscriber takes node-specific use cases from
 * the view (NodeDependencies), then loads either the sibling list with a selected index or a
 * single file and passes it to view.displayItems. Delete, rename and download each run through a
 * use case whose subscriber reports failures as a toast. getNode, getDataSourceFactory, deleteFile
 * and renameFile read nodeDependencies, so they need a node load to have succeeded and unbindView
 * not to have run yet.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFilesAndSelectIndexUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import timber.log.Timber;

public class FilePreviewPresenter extends BaseMainPresenter<FilePreviewView> {

    /**
     * Sent as the delay argument of every delete request; what the delay does is up to
     * DeleteFilesUseCase.
     */
    protected static final int DELETE_ACTION_DELAY_SECONDS = 2;

    private final CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase;
    private final CreateTransferDownloadForPackageFilesUseCase createTransferDownloadForPackageFilesUseCase;
    /**
     * Decides whether package downloads run at all, and is handed to the view when it builds the
     * node dependencies.
     */
    private final Credentials credentials;

    protected final GetNodeUseCase getNodeUseCase;
    /**
     * Assigned only by setNodeDependencies once a node has loaded; null before that and again
     * after unsubscribeNodeDependencies.
     */
    protected FilePreviewView.NodeDependencies nodeDependencies;
    /**
     * The list most recently shown by GetFilesSubscriber, kept so the next emission can tell
     * whether the list shrank.
     */
    protected List<Afile> afiles;
    protected String parentFileId;
    protected String parentNodeId;
    /**
     * A non-null value sends downloads through the package use case instead of the plain files use
     * case.
     */
    protected String packageId;
    protected String workspaceId;


    @Inject
    public FilePreviewPresenter(Credentials credentials,
                                CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase,
                                CreateTransferDownloadForPackageFilesUseCase createTransferDownloadForPackageFilesUseCase,
                                GetNodeUseCase getNodeUseCase) {
        this.credentials = credentials;
        this.createTransferDownloadForFilesUseCase = createTransferDownloadForFilesUseCase;
        this.createTransferDownloadForPackageFilesUseCase = createTransferDownloadForPackageFilesUseCase;
        this.getNodeUseCase = getNodeUseCase;
    }

    /**
     * Disposes the three injected use cases and the node-specific ones, then clears
     * nodeDependencies, so no subscriber calls into the view after it is unbound.
     */
    @Override
    public void unbindView() {
        super.unbindView();
        getNodeUseCase.dispose();
        createTransferDownloadForFilesUseCase.dispose();
        createTransferDownloadForPackageFilesUseCase.dispose();
        unsubscribeNodeDependencies();
    }

    /**
     * The ids stored here are read later by delete, rename and download; nodeId and fileId are
     * only forwarded to the node load and its subscriber.
     */
    public void init(String nodeId, String fileId, String parentNodeId, String parentFileId, String packageId, String workspaceId) {
        this.packageId = packageId;
        this.parentFileId = parentFileId;
        this.parentNodeId = parentNodeId;
        this.workspaceId = workspaceId;
        getNode(nodeId, parentFileId, fileId);
    }

    /**
     * Throws a NullPointerException if called before the node has loaded, because nodeDependencies
     * is still null then.
     */
    public Node getNode() {
        return nodeDependencies.node;
    }

    public DataSource.Factory getDataSourceFactory(){
        return nodeDependencies.dataSourceFactory;
    }

    /**
     * Disposes the running file fetches first so their subscribers stop calling displayItems while
     * the file is being removed.
     */
    public void deleteFile(String fileId) {
        nodeDependencies.getFileUseCase.dispose();
        nodeDependencies.getFilesAndSelectIndexUseCase.dispose();
        // Deletes only this one file from parentFileId, using the fixed delay constant.
        nodeDependencies.deleteFilesUseCase.execute(
                new DeleteFileSubscriber(new DeleteFileResolution(view.getViewContext(), getBaseResolver())),
                new DeleteFilesUseCase.Params(parentFileId, Collections.singletonList(fileId), true, DELETE_ACTION_DELAY_SECONDS));
        // The view is told right away, without waiting for the delete to complete; a later failure
        // only shows the delete error toast.
        view.onFileDeleted(fileId);
    }

    public void renameFile(String fileId, String name) {
        nodeDependencies.renameFileUseCase.execute(
                new RenameFileSubscriber(new RenameFileResolution(view.getViewContext(), getBaseResolver())),
                new RenameFileUseCase.Params(parentFileId, fileId, name));
    }

    /**
     * Chooses the download path from packageId alone; workspaceId, parentFileId and parentNodeId
     * are sent on both paths.
     */
    public void downloadFile(final Afile afile) {
        if (packageId != null) {
            downloadFileFromPackage(afile);
        } else {
            downloadFileFromFiles(afile);
        }
    }

    private void downloadFileFromPackage(final Afile afile) {
        // For any credential type other than ACCOUNT nothing is started, so neither
        // onDownloadStarted nor an error toast follows.
        if (credentials.type() == Credentials.Type.ACCOUNT) {
            createTransferDownloadForPackageFilesUseCase.execute(
                    new DownloadFileSubscriber(new DownloadFileResolution(view.getViewContext(), getBaseResolver())),
                    new CreateTransferDownloadForPackageFilesUseCase.Params(workspaceId, packageId, null, parentFileId, parentNodeId, Collections.singletonList(afile.title())));
        }
    }

    private void getNode(String nodeId, String parentFileId, String fileId) {
        // The resolution passes errors through without a screen-specific message, so a failed node
        // load does not show the toasts used for the other actions.
        getNodeUseCase.execute(
                new GetNodeSubscriber(parentFileId, fileId, new PassThroughResolution(view.getViewContext())),
                new GetNodeUseCase.Params(nodeId));
    }

    private void downloadFileFromFiles(final Afile afile) {
        createTransferDownloadForFilesUseCase.execute(
                new DownloadFileSubscriber(new DownloadFileResolution(view.getViewContext(), getBaseResolver())),
                new CreateTransferDownloadForFilesUseCase.Params(workspaceId, parentFileId, parentNodeId,
                        Collections.singletonList(afile.title())));
    }

    /**
     * Disposes the previous node's use cases before the swap, so results for an older node cannot
     * reach the view.
     */
    private void setNodeDependencies(FilePreviewView.NodeDependencies nodeDependencies) {
        unsubscribeNodeDependencies();
        this.nodeDependencies = nodeDependencies;
    }

    private void getFiles(String parentFileId, String fileId) {
        // The use case gets both the folder id and the opened file id and emits the list paired
        // with an index.
        nodeDependencies.getFilesAndSelectIndexUseCase.execute(
                new GetFilesSubscriber(new PassThroughResolution(view.getViewContext())),
                new GetFilesAndSelectIndexUseCase.Params(parentFileId, fileId));
    }

    private void getFile(String fileId) {
        nodeDependencies.getFileUseCase.execute(
                new GetFileSubscriber(new PassThroughResolution(view.getViewContext())),
                new GetFileUseCase.Params(fileId));
    }

    /**
     * Safe to call repeatedly; after the first call nodeDependencies is null and the block is
     * skipped.
     */
    private void unsubscribeNodeDependencies() {
        if (nodeDependencies != null) {
            nodeDependencies.getFilesAndSelectIndexUseCase.dispose();
            nodeDependencies.getFileUseCase.dispose();
            nodeDependencies.deleteFilesUseCase.dispose();
            nodeDependencies.renameFileUseCase.dispose();
            nodeDependencies = null;
        }
    }

    /**
     * Carries parentFileId and fileId from init so the success callback can choose what to load.
     */
    protected class GetNodeSubscriber extends SimpleSingleObserver<Node> {
        private final String parentFileId;
        private final String fileId;

        public GetNodeSubscriber(String parentFileId, String fileId, PassThroughResolution errorResolution) {
            super(errorResolution);
            this.parentFileId = parentFileId;
            this.fileId = fileId;
        }

        @Override
        public void onSuccess(Node node) {
            // Must run before getFiles or getFile, because both read the use cases out of
            // nodeDependencies.
            setNodeDependencies(view.getNodeDependencies(credentials, node));
            // A null parent means there is no list to page through, so only the single file is
            // loaded.
            if (parentFileId != null) {
                getFiles(parentFileId, fileId);
            } else {
                getFile(fileId);
            }
        }
    }

    /**
     * Each emission pairs a suggested index (value0) with the file list (value1), and the screen
     * may receive several emissions.
     */
    private class GetFilesSubscriber extends SimpleObservableObserver<Pair<Integer, List<Afile>>> {
        public GetFilesSubscriber(PassThroughResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onNext(Pair<Integer, List<Afile>> integerListPair) {

            List<Afile> files = integerListPair.getValue1();

            // If the view already has a position (greater than -1) it is kept; otherwise the index
            // suggested by the use case is used.
            if (afiles != null) {
                if (afiles.size() <= files.size()) {
                    int index = (view.getCurrentAdapterPosition() > -1) ? view.getCurrentAdapterPosition() : integerListPair.getValue0();
                    view.displayItems(files, index);
                } else {
                    // The list shrank: the kept position is capped at the last item, e.g. five
                    // files down to three with the view on position 4 gives position 2.
                    int currentAdapterPosition = view.getCurrentAdapterPosition();
                    if (currentAdapterPosition < 0) {
                        currentAdapterPosition = integerListPair.getValue0();
                    } else if (currentAdapterPosition >= files.size()) {
                        currentAdapterPosition = files.size() - 1;
                    }

                    view.displayItems(files, currentAdapterPosition);
                }
            } else {
                int index = (view.getCurrentAdapterPosition() > -1) ? view.getCurrentAdapterPosition() : integerListPair.getValue0();
                view.displayItems(files, index);
            }
            // Stored after display so the next emission compares its size against this list.
            afiles = files;
        }
    }

    /**
     * Delete failures go to DeleteFileResolution, and success is only logged, because the view was
     * already updated in deleteFile.
     */
    protected class DeleteFileSubscriber extends SimpleCompletableObserver {
        public DeleteFileSubscriber(DeleteFileResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onComplete() {
            Timber.i("file deleted successfully");
        }
    }

    protected class RenameFileSubscriber extends SimpleCompletableObserver {
        public RenameFileSubscriber(RenameFileResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onComplete() {
            Timber.i("renamed file successfully");
        }
    }

    protected class DownloadFileSubscriber extends SimpleCompletableObserver {

        public DownloadFileSubscriber(DownloadFileResolution errorResolution) {
            super(errorResolution);
        }

        /**
         * The view hears about the download only after the transfer was created successfully.
         */
        @Override
        public void onComplete() {
            view.onDownloadStarted();
        }
    }

    protected class DownloadFileResolution extends ToastUIResolution {

        public DownloadFileResolution(Context context, BaseResolver resolver) {
            super(context, resolver);
        }

        /**
         * Replaces the generic handling with the download error text shown as a toast, and returns
         * false.
         */
        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_download_file));
            return false;
        }
    }

    protected class RenameFileResolution extends ToastUIResolution {

        public RenameFileResolution(Context context, BaseResolver resolver) {
            super(context, resolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_rename_file));
            return false;
        }
    }

    protected class DeleteFileResolution extends ToastUIResolution {

        public DeleteFileResolution(Context context, BaseResolver resolver) {
            super(context, resolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_delete_file));
            return false;
        }
    }

    /**
     * Used when there is no parent folder: the one file is shown as a one-item list at position 0.
     */
    private class GetFileSubscriber extends SimpleObservableObserver<Afile> {
        public GetFileSubscriber(PassThroughResolution errorResolution){
            super(errorResolution);
        }

        @Override
        public void onNext(Afile afile) {
            view.displayItems(Collections.singletonList(afile), 0);
        }
    }

}
