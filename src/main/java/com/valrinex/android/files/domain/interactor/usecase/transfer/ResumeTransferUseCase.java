/*
 * Turns a request to resume one transfer into a deferred Completable. When subscribed, it asks the
 * TransferQueueManager to set that transfer's state to READY, the counterpart of the STOPPED state
 * used for pausing.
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

public class ResumeTransferUseCase extends CompletableUseCase<ResumeTransferUseCase.Params> {

	private final TransferQueueManager transferQueueManager;

	@Inject
	public ResumeTransferUseCase(@Named("scheduler.io") Scheduler executionScheduler,
			@Named("scheduler.main_thread") Scheduler observingScheduler,
			TransferQueueManager transferQueueManager) {
		super(executionScheduler, observingScheduler);
		this.transferQueueManager = transferQueueManager;
	}

	@Override
	protected Completable build(ResumeTransferUseCase.Params params) {
		// fromAction defers the call until subscription and lets no exception escape. An exception
		// from setState, including a NullPointerException when Params is null, ends the
		// Completable with onError instead.
		return Completable.fromAction(() -> transferQueueManager.setState(params.transfer, TransferEntity.State.READY, null));
	}

	public static final class Params {
		private final Transfer transfer;

		public Params(Transfer transfer) {
			this.transfer = transfer;
		}
	}
}
