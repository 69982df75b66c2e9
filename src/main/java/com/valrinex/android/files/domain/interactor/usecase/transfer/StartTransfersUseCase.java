/*
 * Waits two seconds and then tells the TransferQueueManager to query its queue, all as one
 * Completable. The execution and observing schedulers are handed to CompletableUseCase.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * UseCase to start the transfers in the queue
 */
public class StartTransfersUseCase extends CompletableUseCase<Void> {

    private final TransferQueueManager transferQueueManager;

    @Inject
    public StartTransfersUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                 @Named("scheduler.main_thread")
                                         Scheduler observingScheduler,
                                 TransferQueueManager transferQueueManager) {
        super(executionScheduler, observingScheduler);
        this.transferQueueManager = transferQueueManager;
    }

    /**
     * params is never read, so callers may pass null.
     */
    @Override
    protected Completable build(Void params) {
        // Completable.timer fires on RxJava's computation scheduler by default, and andThen
        // subscribes to the query action only after the timer completes. query therefore runs once
        // per subscription, two seconds later. Disposing during the wait means query never runs.
        Completable completable = Completable.timer(2,TimeUnit.SECONDS).andThen(
                Completable.fromAction(transferQueueManager::query));

        return completable;
    }
}
