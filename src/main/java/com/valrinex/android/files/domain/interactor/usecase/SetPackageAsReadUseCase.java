/*
 * Marks one package as read in the local database. When that update yields 1, it looks up the
 * inbox id for the package and runs three follow-ups: it starts a package sync for the account,
 * cancels the package's notification and sends an ordered broadcast carrying the
 * notifications-update intent for that inbox. Before it touches the database, build rejects
 * credentials of URL-token type and credentials with no account, because the follow-ups read
 * credentials.account().name.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SetPackageAsReadUseCase extends CompletableUseCase<SetPackageAsReadUseCase.Params> {

    private final Credentials credentials;

    private final Context context;

    private final InboxRepository inboxRepository;

    private final NotificationsHelper notificationsHelper;

    private final PackageRepository packageRepository;

    @Inject
    public SetPackageAsReadUseCase(@Named("scheduler.io") Scheduler executionScheduler
            , @Named("scheduler.main_thread") Scheduler observingScheduler
            , Context context
            , Credentials credentials
            , PackageRepository packageRepository
            , InboxRepository inboxRepository
            , NotificationsHelper notificationsHelper) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.credentials = credentials;
        this.packageRepository = packageRepository;
        this.inboxRepository = inboxRepository;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Completable build(final Params params) {
        // The rejection comes back as an error Completable rather than a thrown exception, so the
        // caller sees it through onError once it subscribes.
        if (this.credentials.type() == Credentials.Type.URL_TOKEN) {
            return Completable.error(new IllegalStateException("UseCase not compatible with url token credentials"));
        }

        // This check runs after the type check. The success path dereferences account() for its
        // name, so a null account ends here with an error instead.
        if (this.credentials.account() == null) {
            return Completable.error(new IllegalStateException("Credentials does not have associated account"));
        }

        // The update result, named id, decides whether any follow-up runs. For example, a result
        // of 1 leads to the inbox lookup and the side effects, while a result of 0 or 2 goes
        // straight to Completable.complete().
        return this.packageRepository
                .updateDbPackageAsRead(params.packageId, true)
                .flatMapCompletable(
                        id -> {
                            if (id == 1) {
                                // The side effects sit in doOnSuccess, so they run only after the
                                // inbox lookup succeeds. A lookup error skips all three and fails
                                // the returned Completable.
                                return this.inboxRepository
                                        .getDbInboxIdForPackageIdAndTypeIsMyInboxOrDropbox(params.packageId)
                                        .doOnSuccess(
                                                inboxId -> {
                                                    SyncPackagesService.start(context, credentials.account().name);
                                                    this.notificationsHelper.cancelPackageNotification(params.packageId);
                                                    // A null receiverPermission lets any receiver get
                                                    // this ordered broadcast. The inbox id passed here
                                                    // is the one the lookup returned, not the package
                                                    // id.
                                                    this.context.sendOrderedBroadcast(NotificationPackagesBroadcastReceiver.getNotificationsUpdateIntent(this.credentials.account().name, inboxId, false), null);
                                                })
                                        .toCompletable();
                            }

                            return Completable.complete();
                        }
                );
    }

    /**
     * Holds the single package id. That id drives the database update, the inbox lookup and the
     * notification cancel.
     */
    public static final class Params {
        private final String packageId;

        public Params(String packageId) {
            this.packageId = packageId;
        }
    }
}
