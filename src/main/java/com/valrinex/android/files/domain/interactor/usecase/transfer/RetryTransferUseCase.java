/*
 * Puts one transfer back into the READY state through the TransferQueueManager, wrapped as a
 * Completable. Both schedulers are passed to CompletableUseCase.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.model.Transfer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class RetryTransferUseCase extends CompletableUseCase<RetryTransferUseCase.Params> {

    private final TransferQueueManager transferQueueManager;

    /**
     * The named qualifiers select the io scheduler for execution and the main-thread scheduler for
     * observing. RetryTransferUseCase_Factory passes the schedulers in this same order.
     */
    @Inject
    public RetryTransferUseCase(@Named("scheduler.io")
                                        Scheduler executionScheduler,
                                @Named("scheduler.main_thread")
                                        Scheduler observingScheduler,
                                TransferQueueManager transferQueueManager) {
        super(executionScheduler, observingScheduler);
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // fromAction defers setState until subscription, so building the Completable changes no
        // state and each subscription calls setState again. An exception thrown by setState
        // becomes the Completable's error signal instead of reaching the caller of build.
        Completable completable = Completable.fromAction(() -> {
            transferQueueManager.setState(params.transfer, TransferEntity.State.READY, null);
        });

        return completable;
    }

    /**
     * Holds the transfer to retry. It is handed to setState unchanged, including when it is null.
     */
    public static final class Params {
        private final Transfer transfer;

        public Params(Transfer transfer) {
            this.transfer = transfer;
        }
    }
}
