/*
 * Loads and deletes transfers for the transfer list screen through three use cases. Loading runs
 * an observable use case, and an inner subscriber passes every emitted list to
 * view.renderTransfers. Deletions run completable use cases whose observers are given only an
 * error resolution. Each failure goes to a resolution object that shows a snackbar with a load or
 * delete error message. Each call reads the context from the bound view, and all three use cases
 * are disposed in onDestroy.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteCompletedTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ListViewUIResolution;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.ui.view.TransferListView;

import java.util.List;

import javax.inject.Inject;

public class TransferListPresenter extends BaseMainPresenter<TransferListView> {

    private final GetTransfersUseCase getTransfersUseCase;
    private final DeleteCompletedTransferUseCase deleteCompletedTransferUseCase;
    private final DeleteTransferUseCase deleteTransferUseCase;

    @Inject
    public TransferListPresenter(GetTransfersUseCase getTransfersUseCase,
                                 DeleteCompletedTransferUseCase deleteCompletedTransferUseCase,
                                 DeleteTransferUseCase deleteTransferUseCase) {
        this.getTransfersUseCase = getTransfersUseCase;
        this.deleteCompletedTransferUseCase = deleteCompletedTransferUseCase;
        this.deleteTransferUseCase = deleteTransferUseCase;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed after the base class's onDestroy; nothing else in this class disposes them.
        getTransfersUseCase.dispose();
        deleteCompletedTransferUseCase.dispose();
        deleteTransferUseCase.dispose();
    }

    public void init() {
        getTransfers();
    }

    public void getTransfers() {
        // Needs a bound view, because the context for error messages is read from it at call time;
        // a fresh subscriber and resolution are built on each call.
        getTransfersUseCase.execute(new GetTransferSubscriber(new GetTransferResolution(view.getViewContext(), getBaseResolver())), null);
    }

    public void deleteCompletedTransfers() {
        // Passes null params, unlike deleteTransfer, which names one transfer.
        deleteCompletedTransferUseCase.execute(new SimpleCompletableObserver(new DeleteTransfersResolution(view.getViewContext(), getBaseResolver())), null);
    }

    public void deleteTransfer(Transfer transfer) {
        deleteTransferUseCase.execute(new SimpleCompletableObserver(new DeleteTransfersResolution(view.getViewContext(), getBaseResolver())), new DeleteTransferUseCase.Params(transfer));
    }

    /**
     * A non-static inner class, so onNext can reach the presenter's current view field.
     */
    private final class GetTransferSubscriber extends SimpleObservableObserver<List<Transfer>> {

        public GetTransferSubscriber(GetTransferResolution onExceptionListener) {
            super(onExceptionListener);
        }

        @Override
        public void onNext(List<Transfer> transfers) {
            // Called once per emission, so the view is re-rendered each time the use case emits a
            // new list.
            view.renderTransfers(transfers);
        }
    }

    private class GetTransferResolution extends ListViewUIResolution {

        public GetTransferResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            // Any unexpected error during loading shows the same load-error snackbar.
            baseResolver.showSnackbar(context.getString(R.string.error_loading_transfers));
            return false;
        }
    }

    private class DeleteTransfersResolution extends ListViewUIResolution {

        public DeleteTransfersResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            // Both the bulk and the single delete share this resolution, so either failure shows
            // the same delete-error snackbar.
            baseResolver.showSnackbar(context.getString(R.string.error_delete_transfers));
            return false;
        }
    }
}
