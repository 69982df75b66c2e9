/*
 * Loads one workspace as a Single, preferring a stored copy that is up to date and otherwise
 * fetching it over the network, saving it and reading it back from the database. build composes
 * the two Maybe sources and maps the chosen entity to the presentation model. The mapping uses a
 * transformer that the constructor builds from the injected URL factory.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetWorkspaceUseCase extends SingleUseCase<Workspace, GetWorkspaceUseCase.Params> {

    private final WorkspaceRepository workspaceRepository;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

    @Inject
    public GetWorkspaceUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                               @Named("scheduler.main_thread") Scheduler observingScheduler,
                               WorkspaceRepository workspaceRepository,
                               FilesUrl.Factory factory) {
        super(executionScheduler, observingScheduler);
        this.workspaceRepository = workspaceRepository;
        this.workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(factory);
    }

    @Override
    protected Single<Workspace> build(Params params) {
        // A stored copy that fails isUpToDate is dropped, and any read error becomes an empty
        // completion, so a stale or unreadable cache falls through to the network instead of
        // failing.
        final Maybe<WorkspaceEntity> dbWorkspaceFlow = workspaceRepository.getDbWorkspace(params.workspaceId, true)
                .filter(WorkspaceEntity::isUpToDate)
                .onErrorComplete();

        // The fetched entity is not emitted directly: after the save, the database read above runs
        // again, so the result passes the same up-to-date filter and may come out empty. Network
        // and save errors are not swallowed.
        final Maybe<WorkspaceEntity> netWorkspaceFlow = workspaceRepository.getNetWorkspace(params.workspaceId, true)
                .flatMap(workspaceRepository::saveDbWorkspace)
                .flatMapMaybe(aLong -> dbWorkspaceFlow);

        // With forceReload the cache is skipped, and an empty result fails with
        // NoSuchElementException. Otherwise concat subscribes to the network only if the cache is
        // empty, and firstOrError fails when both are empty.
        final Single<WorkspaceEntity> sourceSingle = params.forceReload
                ? netWorkspaceFlow.toSingle()
                : Maybe.concat(dbWorkspaceFlow, netWorkspaceFlow).firstOrError();

        return sourceSingle
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    public static final class Params {
        private final String workspaceId;
        private final boolean forceReload;

        public Params(String workspaceId, boolean forceReload) {
            this.workspaceId = workspaceId;
            this.forceReload = forceReload;
        }
    }
}
