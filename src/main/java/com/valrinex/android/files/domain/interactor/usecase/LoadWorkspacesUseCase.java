/*
 * Publishes the workspace list from the local database and, when the data is stale or a reload is
 * forced, refreshes that database from the network. build merges two branches, each subscribed on
 * the execution scheduler. The database branch maps each emitted entity list to presentation
 * Workspaces. The network branch emits no items at all; it only fetches, records the query time
 * and writes the cache. Network errors are dropped, so subscribers see only database results and a
 * network failure never ends the merged stream with an error.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class LoadWorkspacesUseCase extends ObservableUseCase<List<Workspace>, LoadWorkspacesUseCase.Params> {

    private final WorkspaceRepository workspaceRepository;
    private final AccountPreferencesManager accountPreferencesManager;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

    @Inject
    public LoadWorkspacesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                 @Named("scheduler.main_thread") Scheduler observingScheduler,
                                 WorkspaceRepository workspaceRepository,
                                 AccountPreferencesManager accountPreferencesManager,
                                 FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.workspaceRepository = workspaceRepository;
        this.accountPreferencesManager = accountPreferencesManager;
        // The transformer is made here from the injected URL factory rather than being injected
        // itself.
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
    }


    @Override
    protected Observable<List<Workspace>> build(final Params params) {
        return Observable.merge(
                // Load workspaces from the DB cache
                loadDbWorkspacesStream()
                        .subscribeOn(executionScheduler),
                // Load workspaces from the remote data store if need
                loadNetWorkspacesIfNeeded(needRefresh(params.forceReload))
                        .onErrorResumeNext(Observable.empty())
                        .subscribeOn(executionScheduler));
    }

    private Observable<List<Workspace>> loadDbWorkspacesStream() {
        return workspaceRepository.getDbWorkspacesStream(true)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    private Observable<List<Workspace>> loadNetWorkspacesIfNeeded(boolean need) {
        if (need) {
            // andThen with an empty Observable turns the Completable into an Observable of the
            // list type so it can join the merge while emitting nothing.
            return loadNetWorkspaces().andThen(Observable.empty());
        } else {
            return Observable.empty();
        }
    }

    private Completable loadNetWorkspaces() {
        // The timestamp is saved as soon as the network call succeeds and before the cache write,
        // so a failed write still postpones the next automatic refresh by an hour.
        return workspaceRepository.getNetWorkspaces(true)
                .doOnSuccess(workspaceEntities -> accountPreferencesManager.setLastQueryWorkspacesTimestamp(System.currentTimeMillis()))
                .flatMap(workspaceEntities -> workspaceRepository.cacheDbWorkspaces(workspaceEntities, true))
                .toCompletable();
    }

    private boolean needRefresh(boolean forceReload) {
        final long hour = TimeUnit.HOURS.toMillis(1L);
        final long lastUpdate = accountPreferencesManager.getLastQueryWorkspacesTimestamp();
        // Example: a last query at 1,000,000 ms plus one hour gives 4,600,000 ms. At 4,000,000 ms
        // there is no refresh, and at 5,000,000 ms there is. forceReload true skips the time
        // check.
        return forceReload || lastUpdate + hour < System.currentTimeMillis();
    }

    /**
     * Use Case's parameters representation.
     */
    public static final class Params {

        private final boolean forceReload;

        public Params(final boolean forceReload) {
            this.forceReload = forceReload;
        }
    }
}
