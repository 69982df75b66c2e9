/*
 * Removes the stored successful transfers through TransferRepository and, when at least one row
 * was deleted, cancels the completed-transfer notification group. The io and main-thread
 * schedulers it receives are handed to the CompletableUseCase base.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class DeleteCompletedTransferUseCase extends CompletableUseCase<Void> {
    private final TransferRepository transferRepository;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public DeleteCompletedTransferUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                          @Named("scheduler.main_thread") Scheduler observingScheduler,
                                          TransferRepository transferRepository,
                                          NotificationsHelper notificationsHelper) {
        super(executionScheduler, observingScheduler);
        this.transferRepository = transferRepository;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Completable build(Void params) {
        // toCompletable drops the row count, so subscribers only see completion or an error. If
        // the delete fails, doOnSuccess never runs and the notification is kept.
        return transferRepository.deleteDbSuccessfulTransfer()
                .doOnSuccess(rowsAffected -> {
                    // With 0 rows deleted, the notification group is left untouched.
                    if (rowsAffected > 0) {
                        notificationsHelper.cancelTransferCompletedGroup();
                    }
                }).toCompletable();
    }
}
