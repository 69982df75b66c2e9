/*
 * Loads details for one node and file and passes each part of the result to the view. init stores
 * both ids and starts the load at once, so the view must be bound before init is called. Each
 * result part that is null is skipped, so the view's setters run only for the parts that are
 * present.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;

import javax.inject.Inject;

public class FileInfoPresenter extends BaseMainPresenter<FileInfoView> {

    private final LoadFileInfoUseCase loadFileInfoUseCase;
    /**
     * Set only by init and read when the load params are built.
     */
    private String nodeId;
    private String fileId;

    @Inject
    public FileInfoPresenter(LoadFileInfoUseCase loadFileInfoUseCase) {
        this.loadFileInfoUseCase = loadFileInfoUseCase;
    }

    /**
     * Starts the load right away, so view.getViewContext() must be available when this is called.
     */
    public void init(String nodeId, String fileId) {
        this.nodeId = nodeId;
        this.fileId = fileId;
        loadFileInfo();
    }

    @Override
    public void unbindView() {
        // Here super.unbindView runs before the use case is disposed.
        super.unbindView();
        loadFileInfoUseCase.dispose();
    }

    private void loadFileInfo() {
        // Uses PassThroughResolution for errors and passes both ids as the params.
        loadFileInfoUseCase.execute(new LoadFileInfoSubscriber(new PassThroughResolution(view.getViewContext())), new LoadFileInfoUseCase.Params(nodeId, fileId));
    }

    private class LoadFileInfoSubscriber extends SimpleObservableObserver<LoadFileInfoUseCase.Result> {

        public LoadFileInfoSubscriber(PassThroughResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(LoadFileInfoUseCase.Result result) {
            // Each part is checked separately, so a result with only a node calls setNode and
            // skips the other three setters.
            if (null != result.node()) {
                view.setNode(result.node());
            }
            if (null != result.file()) {
                view.setAfile(result.file());
            }
            if (null != result.collaborators()) {
                view.setCollaborators(result.collaborators());
            }
            if (null != result.sharedLinks()) {
                view.setSharedLinks(result.sharedLinks());
            }
        }

    }
}
