/*
 * For each account, the sync runs in a fixed order inside that account's own DI component. It
 * uploads local changes, refreshes workspaces, reads the sync dates from the first inbox, stores
 * packages sent after the new-date mark and announces them, then saves packages updated after the
 * updated-date mark. Each phase moves its date mark only after its packages are written, so a
 * failure leaves the mark in place and the next sync asks for the same packages again. A static
 * counter map and a static event subject are shared by every instance, so isRunning and
 * getSubjectEvents see syncs started by any instance.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

import timber.log.Timber;

/**
 * Brings the stored packages of one account, or of every account when no name is given, up to
 * date: packages sent since the last sync are stored as new, and packages updated since the last
 * sync are saved over the stored ones. Each account's progress is published as a
 * SyncPackagesEvent. New packages are announced with the ordered notifications-update broadcast,
 * which a list screen showing the inbox intercepts and NotificationPackagesBroadcastReceiver
 * otherwise turns into notifications.
 */
public class SyncPackagesUseCase extends CompletableUseCase<SyncPackagesUseCase.Params> {

    /**
     * Static because every injection builds a new instance, while the screens listen to the syncs
     * run by SyncPackagesService and SyncPackagesJob. Guarded by runningSyncs itself.
     */
    private static final Map<String, Integer> runningSyncs = new HashMap<>();
    /**
     * toSerialized serializes onNext calls that arrive from different threads at the same time,
     * such as a sync run by the service and one run by the job.
     */
    private static final Subject<SyncPackagesEvent> subjectEvents = PublishSubject.<SyncPackagesEvent>create().toSerialized();

    private final AccountRepository accountRepository;
    private final Context context;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public SyncPackagesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                               @Named("scheduler.main_thread") Scheduler observingScheduler,
                               AccountRepository accountRepository,
                               Context context,
                               NotificationsHelper notificationsHelper) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
        this.context = context;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Completable build(Params params) {
        // With a name, a failed lookup fails the whole sync. Without one, every account the
        // repository returns is synced. flatMapCompletable subscribes to every account's sync
        // without waiting for the others, and the first error disposes the rest, whose doOnDispose
        // then lowers their counts.
        Single<List<Account>> accounts = params.accountName != null
                ? accountRepository.getAccountWithName(params.accountName).map(Collections::singletonList)
                : accountRepository.getAccounts();

        // Like SyncAccountsUseCase, one failing account fails the whole sync.
        return accounts
                .flatMapObservable(Observable::fromIterable)
                .flatMapCompletable(this::syncAccount);
    }

    /**
     * Events of every later sync of the named account; nothing is replayed.
     */
    public Observable<SyncPackagesEvent> getSubjectEvents(String accountName) {
        // Events are matched by account name with equals, so a null name matches no event.
        return subjectEvents.filter(event -> event.getAccountName().equals(accountName));
    }

    public boolean isRunning(String accountName) {
        // Uses the same lock as setRunning. Returns true while at least one sync of the account,
        // started by any instance, is still counted.
        synchronized (runningSyncs) {
            return runningSyncs.containsKey(accountName);
        }
    }

    private Completable syncAccount(Account account) {
        // defer builds the account's dependencies and its chain anew on each subscription. An
        // exception while building them ends the sync through doOnError like any other failure,
        // after doOnSubscribe has already counted it and sent STARTED.
        return Completable.defer(() -> syncPackages(getAccountDependencies(account)))
                .doOnSubscribe(disposable -> {
                    // Each subscription adds one to the account's count. Completion, error and
                    // dispose each take one off again.
                    setRunning(account.name, true);
                    subjectEvents.onNext(new SyncPackagesEvent(account.name, SyncPackagesEvent.Status.STARTED, null));
                })
                .doOnComplete(() -> {
                    // The count drops before COMPLETED is published, so a listener calling
                    // isRunning on that event already sees the finished sync uncounted.
                    setRunning(account.name, false);
                    subjectEvents.onNext(new SyncPackagesEvent(account.name, SyncPackagesEvent.Status.COMPLETED, null));
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "Syncing packages of %s failed", account.name);
                    setRunning(account.name, false);
                    // Only an authentication failure carries the intent that lets the user sign in
                    // again.
                    Intent authIntent = throwable instanceof AuthenticationRequiredException
                            ? ((AuthenticationRequiredException) throwable).getAuthenticationIntent()
                            : null;
                    subjectEvents.onNext(new SyncPackagesEvent(account.name, SyncPackagesEvent.Status.FAILED, authIntent));
                })
                .doOnDispose(() -> setRunning(account.name, false));
    }

    /**
     * The sync dates are kept on every inbox row alike, so the first inbox gives them. Workspaces
     * older than an hour are refreshed first, so that the packages of a newly joined workspace are
     * kept when the new packages are stored.
     */
    private Completable syncPackages(AccountDependencies d) {
        // Each step starts only after the previous one succeeds, and any failure ends the
        // account's sync there. The workspace list is only waited for, not used.
        return syncUpChangedPackages(d)
                .andThen(d.workspaceRepository.getDbOrNetWorkspacesAndCache(false))
                .flatMap(workspaces -> d.inboxRepository.getDbFirstInbox())
                .flatMapCompletable(inbox -> syncNewPackages(d, inbox.sync_up_new_date())
                        .andThen(Completable.defer(() -> syncUpdatedPackages(d, inbox.sync_up_updated_date()))));
    }

    /**
     * Local changes (read, archived, deleted: the rows the table triggers mark UPDATED; a deleted
     * package has no content left) go to the server first, so the updated packages fetched next
     * already carry them.
     */
    private Completable syncUpChangedPackages(AccountDependencies d) {
        // concatMapCompletable handles one package at a time, in list order. A package is marked
        // not dirty only after its server call succeeds, so a failure leaves it and every later
        // package dirty for the next sync.
        return d.packageRepository.getDbPackagesDirty(SyncState.UPDATED)
                .flatMapObservable(Observable::fromIterable)
                .concatMapCompletable(p -> (!p.has_content()
                        ? d.packageRepository.deleteNetPackage(p.id())
                        : d.packageRepository.updateNetPackage(p.id(), p.read(), p.archived()))
                        .andThen(d.packageRepository.updateDbPackagesAsNotDirty(p.id()).toCompletable()));
    }

    private Completable syncNewPackages(AccountDependencies d, Instant syncUpNewDate) {
        // Example: with the mark at 10:00 and packages sent at 10:05 and 10:02, both are stored,
        // the mark moves to 10:05 and the broadcasts follow. An empty answer changes neither the
        // database nor the mark.
        return d.packageRepository.getNetPackagesSentAfter(syncUpNewDate)
                .flatMapCompletable(packages -> packages.isEmpty()
                        ? Completable.complete()
                        : d.packageRepository.insertDbNewPackagesFromSync(packages)
                        .andThen(d.inboxRepository.updateDbInboxSyncUpNewDate(getLatestDate(syncUpNewDate, packages, false)))
                        .andThen(notifyNewPackages(d, packages)));
    }

    private Completable syncUpdatedPackages(AccountDependencies d, Instant syncUpUpdatedDate) {
        // Updated packages are saved one by one in order, and only completion matters because the
        // saved results are discarded. The mark moves only after every save succeeds.
        return d.packageRepository.getNetPackagesUpdatedAfter(syncUpUpdatedDate)
                .flatMapCompletable(packages -> packages.isEmpty()
                        ? Completable.complete()
                        : Observable.fromIterable(packages)
                        .concatMapSingle(d.packageRepository::saveDbPackage)
                        .ignoreElements()
                        .andThen(d.inboxRepository.updateDbInboxSyncUpUpdatedDate(getLatestDate(syncUpUpdatedDate, packages, true))));
    }

    /**
     * Sends the notifications-update broadcast, flagged as carrying new packages, for every inbox
     * that notifications are shown for (my inbox and shared inboxes) in the workspaces of the new
     * packages.
     */
    private Completable notifyNewPackages(AccountDependencies d, List<PackageApiEntity> packages) {
        // distinct looks up each workspace's inboxes only once, and the broadcasts go out in the
        // order the workspaces first appear among the packages. Inbox types other than the two
        // filtered below get no broadcast.
        return Observable.fromIterable(packages)
                .map(PackageApiEntity::workspaceId)
                .distinct()
                .concatMapSingle(d.inboxRepository::getDbInboxes)
                .concatMapIterable(inboxes -> inboxes)
                .filter(inbox -> inbox.type() == InboxEntity.Type.MY_INBOX || inbox.type() == InboxEntity.Type.DROPBOX_ID)
                .concatMapCompletable(inbox -> Completable.fromAction(() -> context.sendOrderedBroadcast(
                        NotificationPackagesBroadcastReceiver.getNotificationsUpdateIntent(d.account.name, inbox.id(), true), null)));
    }

    /**
     * The server's own dates are kept, so the next sync asks from the latest package seen rather
     * than from the device clock.
     */
    private static Instant getLatestDate(Instant date, List<PackageApiEntity> packages, boolean updatedAt) {
        // The search starts from the old mark, so the result never moves back, and packages with a
        // null date are skipped. Example: mark 10:00 with package dates 09:50, null and 10:07
        // gives 10:07, while only earlier dates give 10:00.
        Instant latest = date;
        for (PackageApiEntity packageApiEntity : packages) {
            Instant packageDate = updatedAt ? packageApiEntity.updatedAt() : packageApiEntity.sentAt();
            if (packageDate != null && packageDate.isAfter(latest)) {
                latest = packageDate;
            }
        }
        return latest;
    }

    /**
     * Counts the syncs in progress per account, since the service and the job may sync the same
     * account at once.
     */
    private static void setRunning(String accountName, boolean running) {
        synchronized (runningSyncs) {
            Integer count = runningSyncs.get(accountName);
            // Example: the service and the job both sync one account, 0 to 1 to 2. The first to
            // finish leaves 1 and the account still counts as running, and the second removes the
            // entry.
            int newCount = (count != null ? count : 0) + (running ? 1 : -1);
            // A count that would fall to zero or below removes the key, so the map never holds a
            // count under one.
            if (newCount > 0) {
                runningSyncs.put(accountName, newCount);
            } else {
                runningSyncs.remove(accountName);
            }
        }
    }

    /**
     * Each account gets its own per-account component, so repositories are scoped to that account.
     */
    private AccountDependencies getAccountDependencies(Account account) {
        // A new holder is filled for every sync from the component that the application's DI
        // object returns for that account.
        AccountDependencies d = new AccountDependencies();
        AsperaApplication
                .get(context)
                .DI()
                .getAccountComponent(account)
                .inject(d);
        return d;
    }

    /**
     * Field-injection holder. Fields stay package-visible so the generated injector can assign
     * them.
     */
    public static final class AccountDependencies {
        @Inject
        PackageRepository packageRepository;

        @Inject
        InboxRepository inboxRepository;

        @Inject
        AccountPreferencesManager accountPreferencesManager;

        @Inject
        WorkspaceRepository workspaceRepository;

        /**
         * The account the component belongs to; its name labels the notification broadcasts.
         */
        @Inject
        Account account;
    }

    public static final class Params {
        private final String accountName;

        /**
         * A null account name syncs every account.
         */
        public Params(@Nullable String accountName) {
            this.accountName = accountName;
        }
    }

    /**
     * One step of the sync of one account. The auth intent is set only on a FAILED event caused by
     * the account needing a new sign-in.
     */
    public static final class SyncPackagesEvent {

        /**
         * After STARTED, a sync publishes exactly one of COMPLETED or FAILED, unless it is
         * disposed first.
         */
        public enum Status {STARTED, COMPLETED, FAILED}

        private final String accountName;
        private final Status status;
        private final Intent authIntent;

        public SyncPackagesEvent(String accountName, Status status, @Nullable Intent authIntent) {
            this.accountName = accountName;
            this.status = status;
            this.authIntent = authIntent;
        }

        public String getAccountName() {
            return accountName;
        }

        public Status getStatus() {
            return status;
        }

        @Nullable
        public Intent getAuthIntent() {
            return authIntent;
        }
    }
}
