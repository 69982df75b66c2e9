/*
 * Removes one given Transfer from the TransferQueueManager as a Completable. The io and
 * main-thread schedulers are passed to the CompletableUseCase base.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.model.Transfer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class DeleteTransferUseCase extends CompletableUseCase<DeleteTransferUseCase.Params> {
    private final TransferQueueManager transferQueueManager;

    /**
     * Holds the transfer to remove. The field is read only inside build's action, and a null
     * transfer is passed to remove unchanged.
     */
    public static final class Params {
        private final Transfer transfer;

        public Params(Transfer transfer) {
            this.transfer = transfer;
        }
    }

    @Inject
    public DeleteTransferUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                 @Named("scheduler.main_thread") Scheduler observingScheduler,
                                 TransferQueueManager transferQueueManager) {
        super(executionScheduler, observingScheduler);
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // fromAction defers the removal until subscription, so building the Completable does
        // nothing by itself. An exception from remove, or a null Params, surfaces as onError
        // rather than being thrown here.
        return Completable.fromAction(() -> transferQueueManager.remove(params.transfer));
    }
}
