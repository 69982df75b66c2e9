/*
 * Emits true whenever the inbox named in Params should be refreshed: once at subscription, then
 * once for each matching notifications-update broadcast, which it intercepts. build first reads
 * the inbox from the database to decide which inbox ids to watch. listenToNotifications then
 * registers the broadcast filter and checks each broadcast against the injected account and those
 * ids.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;
import android.content.IntentFilter;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.InboxModel;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ListenToNotificationsUpdateAndInterceptUseCase extends ObservableUseCase<Boolean, ListenToNotificationsUpdateAndInterceptUseCase.Params> {

    private final InboxRepository inboxRepository;
    private final Context context;
    /**
     * Fixed at injection time. Every broadcast is matched against this account's name, while the
     * inbox to watch comes from Params.
     */
    private final Account account;

    @Inject
    public ListenToNotificationsUpdateAndInterceptUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                          @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                          InboxRepository inboxRepository,
                                                          Context context,
                                                          Account account) {
        super(executionScheduler, observingScheduler);
        this.inboxRepository = inboxRepository;
        this.context = context;
        this.account = account;
    }

    @Override
    protected Observable<Boolean> build(Params params) {
        return inboxRepository.getDbInbox(params.inboxId)
                .flatMapObservable(inbox -> {
                    // ALL_INBOXES stands for a whole workspace, so its MY_INBOX and DROPBOX_ID
                    // inboxes are gathered by id and watched together. If the workspace has none
                    // of these, the list is empty, no broadcast can match, and only the initial
                    // true is emitted.
                    if (inbox.type() == InboxEntity.Type.ALL_INBOXES) {
                        return inboxRepository.getDbInboxes(inbox.workspace_id())
                                .flatMap(inboxModels ->
                                        Observable.fromIterable(inboxModels)
                                                .filter(i -> i.type() == InboxEntity.Type.MY_INBOX
                                                        || i.type() == InboxEntity.Type.DROPBOX_ID)
                                                .map(InboxModel::id)
                                                .toList()
                                )
                                .flatMapObservable(this::listenToNotifications);

                    } else if (inbox.type() == InboxEntity.Type.MY_INBOX || inbox.type() == InboxEntity.Type.DROPBOX_ID) {
                        // A single watchable inbox is checked against a one-element list, so
                        // listenToNotifications handles both cases the same way.
                        return listenToNotifications(Collections.singletonList(inbox.id()));

                    } else {
                        // Any other inbox type gets no listener. The Observable completes without
                        // emitting anything, not even the initial true.
                        return Observable.empty();
                    }
                });
    }

    private Observable<Boolean> listenToNotifications(List<Long> inboxIds) {
        final IntentFilter intentFilter = new IntentFilter("com.valrinex.android.files.ACTION_NOTIFICATIONS_UPDATE");
        // Priority 1 places this receiver ahead of default-priority receivers in an ordered
        // broadcast, so the abort below can keep a matched update from them.
        intentFilter.setPriority(1);

        return RxHelper.fromBroadcast(context, intentFilter, (receiver, intent) -> {
            // Broadcasts that do not report newly synced packages return null untouched and pass
            // on to other receivers.
            if (NotificationPackagesBroadcastReceiver.getNewPackagesSyncedFromBroadcastIntent(intent)) {
                final String accountName = NotificationPackagesBroadcastReceiver.getAccountNameFromBroadcastIntent(intent);
                final long inboxId = NotificationPackagesBroadcastReceiver.getInboxIdFromBroadcastIntent(intent);

                // inboxId is boxed to Long for contains, which compares by value. Example: ids [5,
                // 7] and a broadcast for inbox 7 on this account match. A different account or
                // inbox returns null without aborting.
                if (account.name.equals(accountName) && inboxIds.contains(inboxId)) {
                    // interception
                    receiver.abortBroadcast();

                    return true;
                }
            }
            return null;
        }).startWith(true);
    }

    public static final class Params {
        private final long inboxId;

        public Params(long inboxId) {
            this.inboxId = inboxId;
        }
    }
}
