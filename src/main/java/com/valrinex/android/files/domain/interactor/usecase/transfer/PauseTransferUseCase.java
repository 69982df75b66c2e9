/*
 * Turns a request to pause one transfer into a deferred Completable. When subscribed, it asks the
 * shared TransferQueueManager to move that transfer to the STOPPED state.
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

public class PauseTransferUseCase extends CompletableUseCase<PauseTransferUseCase.Params> {

	private final TransferQueueManager transferQueueManager;

	@Inject
	public PauseTransferUseCase(@Named("scheduler.io") Scheduler executionScheduler,
			@Named("scheduler.main_thread") Scheduler observingScheduler,
			TransferQueueManager transferQueueManager) {
		super(executionScheduler, observingScheduler);
		this.transferQueueManager = transferQueueManager;
	}

	@Override
	protected Completable build(PauseTransferUseCase.Params params) {
		// Completable.fromAction runs the lambda on each subscription, not when build returns, so
		// nothing changes until the caller subscribes. An exception from setState, or a null
		// Params making params.transfer throw, reaches subscribers as onError.
		return Completable.fromAction(() -> transferQueueManager.setState(params.transfer, TransferEntity.State.STOPPED, null));
	}

	public static final class Params {
		private final Transfer transfer;

		public Params(Transfer transfer) {
			this.transfer = transfer;
		}
	}
}
