/*
 * Loads one workspace for a request list screen and hands it to the bound view. init records the
 * workspace id and starts GetWorkspaceUseCase, and its result reaches GetWorkspaceSubscriber,
 * which renders it. Unbinding the view disposes the use case.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.Resolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.view.RequestListView;

import javax.inject.Inject;

public class RequestListPresenter extends BaseMainPresenter<RequestListView> {

    private final Account account;
    private final GetWorkspaceUseCase getWorkspaceUseCase;
    private String workspaceId;

    @Inject
    public RequestListPresenter(final Account account, final GetWorkspaceUseCase getWorkspaceUseCase) {
        this.account = account;
        this.getWorkspaceUseCase = getWorkspaceUseCase;
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Disposes the workspace lookup whenever the view is unbound, after the base class has run
        // its own unbind logic.
        getWorkspaceUseCase.dispose();
    }

    /**
     * Reads view to build the error resolution, so it must be called while a view is bound; each
     * call executes the use case again with the given id.
     */
    public void init(String workspaceId) {
        this.workspaceId = workspaceId;
        getWorkspaceUseCase.execute(new GetWorkspaceSubscriber(new PassThroughResolution(view.getViewContext())), new GetWorkspaceUseCase.Params(workspaceId, false));
    }

    private class GetWorkspaceSubscriber extends SimpleSingleObserver<Workspace> {
        public GetWorkspaceSubscriber(final Resolution resolution) {
            super(resolution);
        }

        @Override
        public void onSuccess(final Workspace workspace) {
            view.renderWorkspace(workspace);
        }
    }
}
