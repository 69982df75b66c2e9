/*
 * Drives the bottom transfer panel from the shared transfer queue. While resumed it listens to
 * TransferQueueManager and forwards item and status changes to the view. The view is shown for any
 * status but NONE and hidden for NONE. Queue-wide actions (retry, cancel) and single-transfer
 * actions (pause, resume, retry) each run a use case with a fresh observer. Hiding is done by
 * setting the queue status rather than by calling the view. Listener registration follows onResume
 * and onPause, and the use cases are disposed when the view is unbound.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.ui.view.TransferListBottomView;

import java.util.List;

import javax.inject.Inject;

public class TransferListBottomPresenter extends BasePresenter<TransferListBottomView> implements TransferQueueManager.QueueListener {

    private final TransferQueueManager transferQueueManager;

    private final CancelTransferQueueUseCase cancelTransferQueueUseCase;

    private final RetryTransferQueueUseCase retryTransferQueueUseCase;

    private final ResumeTransferUseCase resumeTransferUseCase;

    private final PauseTransferUseCase pauseTransferUseCase;

    private final RetryTransferUseCase retryTransferUseCase;

    @Inject
    public TransferListBottomPresenter(TransferQueueManager transferQueueManager,
                                       CancelTransferQueueUseCase cancelTransferQueueUseCase,
                                       RetryTransferQueueUseCase retryTransferQueueUseCase,
                                       ResumeTransferUseCase resumeTransferUseCase,
                                       PauseTransferUseCase pauseTransferUseCase,
                                       RetryTransferUseCase retryTransferUseCase) {

        this.transferQueueManager = transferQueueManager;
        this.cancelTransferQueueUseCase = cancelTransferQueueUseCase;
        this.retryTransferQueueUseCase = retryTransferQueueUseCase;
        this.resumeTransferUseCase = resumeTransferUseCase;
        this.pauseTransferUseCase = pauseTransferUseCase;
        this.retryTransferUseCase = retryTransferUseCase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before reading the snapshot means changes after registration still arrive,
        // and the snapshot catches the view up on anything that happened while paused.
        transferQueueManager.addQueueListener(this);
        onItemsUpdated(transferQueueManager.getAll());
        onStatusUpdated(transferQueueManager.getStatus());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addQueueListener in onResume, so the presenter is a queue listener only
        // between resume and pause.
        transferQueueManager.removeQueueListener(this);
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Disposes every use case this presenter runs, after the base class has unbound the view.
        cancelTransferQueueUseCase.dispose();
        retryTransferQueueUseCase.dispose();
        resumeTransferUseCase.dispose();
        pauseTransferUseCase.dispose();
        retryTransferUseCase.dispose();
    }

    /**
     * Pushes the current items and status to the view without registering as a listener, so later
     * queue changes reach the view only after onResume.
     */
    public void init() {
        onItemsUpdated(transferQueueManager.getAll());
        onStatusUpdated(transferQueueManager.getStatus());
    }

    public void onActionHide() {
        hide();
    }

    public void onActionRetry() {
        // Queue-wide action, so the use case gets null params.
        retryTransferQueueUseCase.execute(new SimpleCompletableObserver(new PassThroughResolution(null)), null);
    }

    public void onActionCancel() {
        cancelTransferQueueUseCase.execute(new SimpleCompletableObserver(new PassThroughResolution(null)), null);
    }

    public void onActionSettings() {
        view.showSettings();
    }

    public void onItemActionPause(Transfer transfer) {
        // Per-item actions wrap the chosen transfer in that use case's own Params type.
        pauseTransferUseCase.execute(new SimpleCompletableObserver(new PassThroughResolution(null)), new PauseTransferUseCase.Params(transfer));
    }

    public void onItemActionResume(Transfer transfer) {
        resumeTransferUseCase.execute(new SimpleCompletableObserver(new PassThroughResolution(null)), new ResumeTransferUseCase.Params(transfer));
    }

    public void onItemActionRetry(Transfer transfer) {
        retryTransferUseCase.execute(new SimpleCompletableObserver(new PassThroughResolution(null)), new RetryTransferUseCase.Params(transfer));
    }

    private void hide() {
        // The view is hidden in onStatusUpdated when it receives NONE, not here.
        transferQueueManager.setQueueStatus(TransferQueueManager.Status.NONE);
    }

    @Override
    public void onItemsUpdated(List<Transfer> items) {
        view.onItemsUpdated(items);
    }

    @Override
    public void onItemUpdated(Transfer item) {
        view.onItemUpdated(item);
    }

    @Override
    public void onStatusUpdated(TransferQueueManager.Status status) {
        // Example: any status other than NONE calls view.show() and NONE calls view.hide(); in
        // both cases the view then also receives the status itself.
        if (status != TransferQueueManager.Status.NONE) {
            view.show();
        } else {
            view.hide();
        }
        view.onStatusUpdated(status);
    }
}
