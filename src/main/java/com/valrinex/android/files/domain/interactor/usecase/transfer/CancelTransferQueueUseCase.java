/*
 * Exposes cancelling the whole transfer queue as a parameterless Completable use case.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Typed on Void: build never reads its argument, so null may be passed.
 */
public class CancelTransferQueueUseCase extends CompletableUseCase<Void> {

    private final TransferQueueManager transferQueueManager;

    @Inject
    public CancelTransferQueueUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                      @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                      TransferQueueManager transferQueueManager) {
        super(threadExecutor, postExecutionThread);
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Void params) {
        // fromAction defers the call, so the queue is cancelled only on subscription, once per
        // subscription, and an exception thrown by cancelQueue arrives as onError.
        return Completable.fromAction(transferQueueManager::cancelQueue);
    }
}
