/*
 * Resolves a single workspace for the URL-token flow by combining a local database store with a
 * network store. Reads go through getDbOrNetWorkspace, which tries an up-to-date local copy first
 * or the network first, depending on netFirst. A network result is written to the database and
 * then read back, so callers always receive the database form of the entity. A not-found API error
 * also removes the local row before the error is passed on.
 */
package com.valrinex.android.files.data.repository;

import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * The type WorkspaceEntity repository.
 */
@UrlTokenScope
public class WorkspaceEntityUrlTokenRepository implements WorkspaceRepository {

    /**
     * Used only by getNetWorkspace, which fetches a single workspace by name.
     */
    @NonNull
    private final NetWorkspaceEntityUrlTokenDataStore netWorkspaceEntityDataStore;
    /**
     * Backs the reads, writes and deletes used by getDbOrNetWorkspace.
     */
    @NonNull
    private final DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore;

    @Inject
    public WorkspaceEntityUrlTokenRepository(@NonNull DbWorkspaceEntityUrlTokenDataStore dbWorkspaceEntityDataStore,
                                             @NonNull NetWorkspaceEntityUrlTokenDataStore netWorkspaceEntityDataStore) {
        this.dbWorkspaceEntityDataStore = dbWorkspaceEntityDataStore;
        this.netWorkspaceEntityDataStore = netWorkspaceEntityDataStore;
    }

    // region unneeded methods

    @NonNull
    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(boolean forceNetIfHas) {
        return null;
    }

    @NonNull
    @Override
    public Single<List<WorkspaceEntity>> getDbWorkspaces(boolean sortAlphaAscending) {
        return null;
    }

    @NonNull
    @Override
    public Observable<List<WorkspaceEntity>> getDbWorkspacesStream(boolean sortAlphaAscending) {
        return null;
    }

    @NonNull
    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(@NonNull String organizationSubdomain, boolean forceNetIfHas) {
        return null;
    }

    @NonNull
    @Override
    public Single<List<WorkspaceEntity>> getDbOrNetWorkspacesAndCache(boolean forceNetIfHas) {
        return null;
    }

    @NonNull
    @Override
    public Single<Boolean> cacheDbWorkspaces(@NonNull List<WorkspaceApiEntity> workspaces, boolean clearPreviousWorkspaces) {
        return null;
    }

    // endregion unneeded methods

    @NonNull
    @Override
    public Single<String> saveDbWorkspace(@NonNull WorkspaceApiEntity workspace) {
        // The workspace id is emitted whatever boolean insertOrUpdate returns. An error from the
        // store still fails the Single.
        return dbWorkspaceEntityDataStore.insertOrUpdate(workspace)
                .map(wasSaved -> workspace.id());
    }

    @NonNull
    @Override
    public Single<WorkspaceApiEntity> getNetWorkspace(@NonNull String name, boolean tryTrimmedName) {
        // Only the name reaches the store; tryTrimmedName is not passed on.
        return netWorkspaceEntityDataStore.getWorkspace(name);
    }

    @NonNull
    @Override
    public Single<WorkspaceEntity> getDbWorkspace(@NonNull String name, boolean tryTrimmedName) {
        // The store is always queried with false as its second argument, whatever tryTrimmedName
        // holds.
        return dbWorkspaceEntityDataStore.getWorkspace(name, false);
    }

    @NonNull
    @Override
    public Single<WorkspaceEntity> getDbOrNetWorkspace(@NonNull String id, boolean forceNetIfHas, boolean netFirst) {
        // Local branch: a stored entity is kept only if isUpToDate returns true, and a lookup
        // error becomes an empty result. A missing or stale row therefore lets concat move on to
        // the network instead of failing.
        Maybe<WorkspaceEntity> local = getDbWorkspace(id, forceNetIfHas)
                .filter(WorkspaceEntity::isUpToDate)
                .onErrorComplete();

        // Network branch: fetch, save, then read the row back through the local branch. If the
        // saved row does not pass isUpToDate, this branch ends empty.
        Maybe<WorkspaceEntity> network = getNetWorkspace(id, forceNetIfHas)
                .flatMap(this::saveDbWorkspace)
                .onErrorResumeNext(error -> {
                    // On a not-found API error, the local row for this id is deleted first, and
                    // then the same error is re-emitted. The caller still sees the not-found
                    // error, but the stale copy is gone. If the delete fails, its error is emitted
                    // instead.
                    if (error instanceof ApiException
                            && ((ApiException) error).isNotFoundError()) {
                        return deleteDbWorkspace(id)
                                .flatMap(wasDeleted -> Single.error(error));
                    } else {
                        return Single.error(error);
                    }
                })
                .flatMapMaybe(workspaceName -> local);

        if (netFirst) {
            // An empty network branch becomes a NoSuchElementException from toSingle.
            return network.toSingle();
        } else {
            // concat subscribes to the network branch only after local completes empty. If the
            // cached row is up to date, the network is never contacted, and firstOrError fails
            // only if both branches end empty.
            return Maybe.concat(local, network)
                    .firstOrError();
        }
    }

    @NonNull
    @Override
    public Single<Boolean> deleteDbWorkspace(@NonNull String id) {
        // Returns the store's Single unchanged. getDbOrNetWorkspace relies on it when clearing a
        // workspace that the API reports as not found.
        return dbWorkspaceEntityDataStore.deleteWorkspace(id);
    }

}
