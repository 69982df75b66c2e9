/*
 * Emits the inbox list for a workspace from the local database while a side branch refreshes
 * remote data into that database. build merges two streams: the database stream produces every
 * list, and the refresh branch emits no items, only completing or failing. Refreshed data
 * therefore reaches subscribers as new database emissions. Dropboxes are fetched from the network
 * at most about once per hour per workspace, using a timestamp kept in AccountPreferencesManager,
 * while unread counts are fetched on every build.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.InboxEntityFullToInboxTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class GetInboxesUseCase extends ObservableUseCase<List<Inbox>, GetInboxesUseCase.Params> {
    private final InboxRepository inboxRepository;
    private final WorkspaceRepository workspaceRepository;
    private final DropboxRepository dropboxRepository;
    private final AccountPreferencesManager accountPreferencesManager;
    private final InboxEntityFullToInboxTransformer inboxEntityFullToInboxTransformer;

    @Inject
    public GetInboxesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                             @Named("scheduler.main_thread") Scheduler observingScheduler,
                             InboxRepository inboxRepository,
                             WorkspaceRepository workspaceRepository,
                             DropboxRepository dropboxRepository,
                             AccountPreferencesManager accountPreferencesManager,
                             FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.inboxRepository = inboxRepository;
        this.workspaceRepository = workspaceRepository;
        this.dropboxRepository = dropboxRepository;
        this.accountPreferencesManager = accountPreferencesManager;
        this.inboxEntityFullToInboxTransformer = new InboxEntityFullToInboxTransformer(filesUrlFactory);
    }

    @Override
    protected Observable<List<Inbox>> build(Params params) {
        // Both sources subscribe on the execution scheduler and run concurrently. An error from
        // the refresh branch ends the merged stream, including the database updates.
        return Observable.merge(
                getDbInboxesStream(params.workspaceId).subscribeOn(executionScheduler),
                refreshDropboxesIfNeeded(params.workspaceId).subscribeOn(executionScheduler));
    }

    private Observable<List<Inbox>> refreshDropboxesIfNeeded(String workspaceId) {
        // needRefresh is evaluated when build runs, not at subscription, so resubscribing to the
        // same Observable reuses this decision.
        if (needRefresh(workspaceId)) {
            return getDbOrNetWorkspace(workspaceId)
                    .flatMapCompletable(workspaceEntity -> getNetDropboxes(workspaceId))
                    .onErrorResumeNext(e -> {
                        if (e instanceof IOException) {
                            return Completable.complete();
                        } else {
                            return Completable.error(e);
                        }
                    })
                    .andThen(getNetUnreadCount())
                    .andThen(Observable.empty());
        } else {
            return getNetUnreadCount()
                    .andThen(Observable.empty());
        }
    }

    private Single<WorkspaceEntity> getDbOrNetWorkspace(String workspaceId) {
        return workspaceRepository.getDbOrNetWorkspace(workspaceId, true, false);
    }

    private Completable getNetDropboxes(String workspaceId) {
        return dropboxRepository.getNetDropboxesWithMemberships(workspaceId)
                .doOnSuccess(value -> accountPreferencesManager.setLastQueryDropboxesTimestamp(workspaceId, System.currentTimeMillis()))
                .flatMapCompletable(dropboxes -> dropboxRepository.cacheDbDropboxes(workspaceId, dropboxes));
    }

    private Observable<List<Inbox>> getDbInboxesStream(String workspaceId) {
        return inboxRepository.getDbInboxesFullAsStream(workspaceId)
                .map(inboxEntityFulls -> inboxEntityFullToInboxTransformer.transform(inboxEntityFulls))
                .map(inboxes -> {
                    // With more than five items, the items at positions 2, 3 and 4 move to the end
                    // in their existing order. For example, [A, B, C, D, E, F, G] becomes [A, B,
                    // F, G, C, D, E]; with five or fewer items nothing moves. remove and add
                    // require the transformer to return a mutable list.
                    if (inboxes.size() > 5) {
                        Inbox sent = inboxes.remove(2);
                        Inbox archived = inboxes.remove(2);
                        Inbox all = inboxes.remove(2);
                        inboxes.add(sent);
                        inboxes.add(archived);
                        inboxes.add(all);
                    }
                    return inboxes;
                });
    }

    private Completable getNetUnreadCount() {
        return inboxRepository.getNetInboxesUnreadCount()
                .flatMapCompletable(unreadPackage -> inboxRepository.saveDbInboxesUnreadCount(unreadPackage))
                .onErrorComplete();
    }

    private boolean needRefresh(String workspaceId) {
        // One hour is 3,600,000 ms, so a last fetch at 1,000,000 ms triggers a refresh only once
        // the current time exceeds 4,600,000.
        long THRESHOLD = TimeUnit.HOURS.toMillis(1);
        long lastQueryDropboxesTimestamp = accountPreferencesManager.getLastQueryDropboxesTimestamp(workspaceId);
        return lastQueryDropboxesTimestamp + THRESHOLD < System.currentTimeMillis();
    }

    public static final class Params {
        private final String workspaceId;

        public Params(String workspaceId) {
            this.workspaceId = workspaceId;
        }
    }
}
