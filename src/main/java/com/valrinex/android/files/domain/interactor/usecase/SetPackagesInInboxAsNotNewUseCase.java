/*
 * Marks every package in one inbox as not new in the database. When the update reports a count
 * above zero, it sends an ordered broadcast with the notifications-update intent for that inbox,
 * addressed by the injected account's name. toCompletable discards the count, so callers see only
 * completion or an error.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SetPackagesInInboxAsNotNewUseCase extends CompletableUseCase<SetPackagesInInboxAsNotNewUseCase.Params> {

    private final Account account;

    private final Context context;

    private final PackageRepository packageRepository;

    @Inject
    public SetPackagesInInboxAsNotNewUseCase(@Named("scheduler.io") Scheduler executionScheduler
            , @Named("scheduler.main_thread") Scheduler observingScheduler
            , Context context
            , PackageRepository packageRepository
            , Account account) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.packageRepository = packageRepository;
        this.account = account;
    }

    @Override
    protected Completable build(Params params) {
        // Unwraps the inbox id from Params and delegates. No credential or account check happens
        // before the database update.
        return updateDbPackagesInInboxAsNotNew(params.inboxId);
    }

    private Completable updateDbPackagesInInboxAsNotNew(final long inboxId) {
        return this.packageRepository
                .updateDbPackagesInInboxAsNotNew(inboxId)
                .doOnSuccess(integer -> {
                    // Worked example: a count of 3 sends the broadcast, while a count of 0 sends
                    // nothing, so receivers are not told about an unchanged inbox.
                    if (integer > 0) {
                        // The broadcast runs inside doOnSuccess, so a failed update never sends
                        // it. The null permission leaves receivers unrestricted.
                        this.context.sendOrderedBroadcast(NotificationPackagesBroadcastReceiver.getNotificationsUpdateIntent(this.account.name, inboxId, false), null);
                    }
                })
                .toCompletable();
    }

    /**
     * Carries the numeric inbox id. The same id is used for the update and for the broadcast
     * intent.
     */
    public static final class Params {
        private final long inboxId;

        public Params(long inboxId) {
            this.inboxId = inboxId;
        }
    }
}
