/*
 * Clears the "new" mark on one package in the local database. When exactly one row was updated, it
 * cancels that package's notification and sends an ordered broadcast built by
 * NotificationPackagesBroadcastReceiver for the account name and inbox id. Unlike the archive and
 * delete use cases, it takes an Account directly and makes no credentials check.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SetPackageAsNotNewUseCase extends CompletableUseCase<SetPackageAsNotNewUseCase.Params> {

    private final Context context;
    private final Account account;
    private final PackageRepository packageRepository;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public SetPackageAsNotNewUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            Account account,
            PackageRepository packageRepository,
            NotificationsHelper notificationsHelper
    ) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.account = account;
        this.packageRepository = packageRepository;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Completable build(Params params) {
        return packageRepository.updateDbPackageAsNotNew(params.packageId)
                .doOnSuccess(integer -> {
                    // The boxed count is unboxed for the comparison, so this is a value check. A
                    // count of 0, or any count other than 1, skips both side effects.
                    if (integer == 1) {
                        notificationsHelper.cancelPackageNotification(params.packageId);
                        // Passing null as the receiver permission means receivers need no
                        // permission to get the broadcast. inboxId travels only in this intent and
                        // plays no part in the database update.
                        context.sendOrderedBroadcast(NotificationPackagesBroadcastReceiver.getNotificationsUpdateIntent(account.name, params.inboxId, false), null);
                    }})
                .toCompletable();
    }

    public static final class Params {
        private final long inboxId;
        private final String packageId;

        public Params(long inboxId, String packageId) {
            this.inboxId = inboxId;
            this.packageId = packageId;
        }
    }
}
