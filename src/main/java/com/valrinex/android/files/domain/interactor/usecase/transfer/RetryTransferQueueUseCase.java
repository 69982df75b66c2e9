/*
 * Wraps a retry of the whole transfer queue in a Completable. No parameters are needed, so the
 * Void type argument means callers pass null.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class RetryTransferQueueUseCase extends CompletableUseCase<Void> {

	private final TransferQueueManager transferQueueManager;

	@Inject
	public RetryTransferQueueUseCase(@Named("scheduler.io") Scheduler executionScheduler,
	                                 @Named("scheduler.main_thread") Scheduler observingScheduler,
	                                 TransferQueueManager transferQueueManager) {
		super(executionScheduler, observingScheduler);
		this.transferQueueManager = transferQueueManager;
	}

	@Override
	protected Completable build(Void v) {
		// The bound method reference captures the manager when build runs, while retryQueue itself
		// is called only on subscription, once per subscriber.
		return Completable.fromAction(transferQueueManager::retryQueue);
	}
}
