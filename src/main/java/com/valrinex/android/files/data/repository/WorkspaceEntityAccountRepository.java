/*
 * Serves workspaces from a local database cache backed by the network, deciding on each call which
 * source answers. For a single workspace the cached row wins if it reports itself up to date;
 * otherwise the network result is saved and read back, so callers get the database form either
 * way. For the workspace list, freshness comes from a timestamp in AccountPreferencesManager:
 * within an hour of the last successful fetch the database list is used. A network fetch replaces
 * the cache, deletes rows the server no longer returns and resets that timestamp.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WorkspaceEntityAccountRepository implements WorkspaceRepository {

    private final NetWorkspaceEntityAccountDataStore netWorkspaceEntityDataStore;
    private final DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore;
    /**
     * Holds the time of the last successful workspace list fetch, which decides whether the cached
     * list may be served.
     */
    private final AccountPreferencesManager accountPreferencesManager;

    @Inject
    public WorkspaceEntityAccountRepository(DbWorkspaceEntityAccountDataStore dbWorkspaceEntityDataStore,
                                            NetWorkspaceEntityAccountDataStore netWorkspaceEntityDataStore,
                                            AccountPreferencesManager accountPreferencesManager) {
        this.dbWorkspaceEntityDataStore = dbWorkspaceEntityDataStore;
        this.netWorkspaceEntityDataStore = netWorkspaceEntityDataStore;
        this.accountPreferencesManager = accountPreferencesManager;
    }

    @Override
    public Single<WorkspaceApiEntity> getNetWorkspace(String workspaceId, boolean detailed) {
        return netWorkspaceEntityDataStore.getWorkspace(workspaceId, detailed);
    }

    @Override
    public Single<WorkspaceEntity> getDbWorkspace(String workspaceId, boolean detailed) {
        return dbWorkspaceEntityDataStore.getWorkspace(workspaceId, detailed);
    }

    @Override
    public Single<WorkspaceEntity> getDbOrNetWorkspace(String workspaceId, boolean detailed, boolean forceNetwork) {
        // Emits the stored workspace only if isUpToDate holds; a stale row and any read error both
        // become an empty Maybe, so the caller falls through to the network.
        Maybe<WorkspaceEntity> dbOnlySource = getDbWorkspace(workspaceId, detailed)
                .filter(WorkspaceEntity::isUpToDate)
                .onErrorComplete();

        // Fetches, saves, then re-reads through dbOnlySource so the result comes from the
        // database; if the saved row is not up to date, this Maybe is empty too.
        Maybe<WorkspaceEntity> netFirstSource = getNetWorkspace(workspaceId, detailed)
                .flatMap(this::saveDbWorkspace)
                .onErrorResumeNext(throwable -> {
                    // A not-found response removes the local copy first and then re-emits the same
                    // error, so the missing workspace is not served from cache on later calls.
                    if ((throwable instanceof ApiException) && ((ApiException) throwable).isNotFoundError()) {
                        return deleteDbWorkspace(workspaceId).flatMap(aBoolean -> Single.error(throwable));
                    } else {
                        return Single.error(throwable);
                    }
                })
                .flatMapMaybe(savedWorkspaceId -> dbOnlySource);

        // toSingle fails with NoSuchElementException when the network path ends empty, for example
        // when the freshly saved row is not up to date.
        if (forceNetwork) {
            return netFirstSource.toSingle();
        } else {
            // concat subscribes in order, so the network is queried only when the database gives
            // nothing; firstOrError fails when both are empty, and a network error propagates.
            return Maybe.concat(dbOnlySource, netFirstSource).firstOrError();
        }
    }

    /**
     * The check runs inside fromCallable, so it reads the timestamp at subscription time, and
     * re-subscribing dbOnlySource after a fetch sees the new value. Example: a timestamp of
     * 1,000,000 ms gives a limit of 4,600,000; at 5,000,000 the list is expired and dbOnlySource
     * is empty, while at 4,000,000 the database list is returned, even an empty one.
     */
    @Override
    public Single<List<WorkspaceEntity>> getDbOrNetWorkspacesAndCache(boolean forceNetwork) {
        // Cached workspaces are used only if the last network query is less than an hour old
        Maybe<List<WorkspaceEntity>> dbOnlySource = Single.fromCallable(() ->
                accountPreferencesManager.getLastQueryWorkspacesTimestamp() + TimeUnit.HOURS.toMillis(1)
                        < System.currentTimeMillis())
                .filter(expired -> !expired)
                .flatMap(aBoolean -> getDbWorkspaces(true).toMaybe())
                .onErrorComplete();

        // The timestamp is written only after the cache update succeeds, so a failed save does not
        // mark the cache fresh; the final read returns the refreshed database list.
        Maybe<List<WorkspaceEntity>> netFirstSource = getNetWorkspaces(true)
                .flatMap(workspaces -> cacheDbWorkspaces(workspaces, true))
                .doOnSuccess(ignored -> accountPreferencesManager.setLastQueryWorkspacesTimestamp(System.currentTimeMillis()))
                .flatMapMaybe(ignored -> dbOnlySource);

        // As with a single workspace, a network error is not swallowed here; only the database
        // side turns errors into an empty result.
        if (forceNetwork) {
            return netFirstSource.toSingle();
        } else {
            return Maybe.concat(dbOnlySource, netFirstSource).firstOrError();
        }
    }

    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(boolean detailed) {
        return netWorkspaceEntityDataStore.getWorkspaces(detailed);
    }

    /**
     * Computes stale ids as the database ids minus the incoming ids, then saves every incoming
     * workspace and deletes the stale ones. Example: database a, b, c and server b, c, d give
     * stale [a]; b, c and d are upserted and a is deleted. The result is true when the incoming
     * list is non-empty, whatever was deleted; an empty list deletes every stored workspace and
     * yields false.
     */
    @Override
    public Single<Boolean> cacheDbWorkspaces(List<WorkspaceApiEntity> workspaces, boolean detailed) {
        return getDbWorkspaces(detailed)
                .map(dbWorkspaceEntities -> {
                    List<String> dbWorkspaceIds = new ArrayList<>();
                    for (WorkspaceEntity dbWorkspaceEntity : dbWorkspaceEntities) {
                        dbWorkspaceIds.add(dbWorkspaceEntity.id());
                    }
                    for (WorkspaceApiEntity workspace : workspaces) {
                        dbWorkspaceIds.remove(workspace.id());
                    }
                    return dbWorkspaceIds;
                })
                .flatMap(workspaceIds -> Observable.fromIterable(workspaces)
                        .flatMapSingle(this::saveDbWorkspace).toList()
                        .zipWith(dbWorkspaceEntityDataStore.deleteWorkspaces(workspaceIds),
                                (dbWorkspaces, deleted) -> workspaces.size() > 0)
                        .compose(RxHelper.executeInTransactionSingle(dbWorkspaceEntityDataStore.getDatabase())));
    }

    /**
     * The insertOrUpdate value is replaced by workspace.id(); getDbOrNetWorkspace uses that id
     * only as the signal to re-read.
     */
    @Override
    public Single<String> saveDbWorkspace(WorkspaceApiEntity workspace) {
        return dbWorkspaceEntityDataStore.insertOrUpdate(workspace)
                .map(success -> workspace.id());
    }

    @Override
    public Single<List<WorkspaceEntity>> getDbWorkspaces(boolean detailed) {
        return dbWorkspaceEntityDataStore.getWorkspaces(detailed);
    }

    /**
     * Called on a not-found network error to drop the local row.
     */
    @Override
    public Single<Boolean> deleteDbWorkspace(String workspaceId) {
        return dbWorkspaceEntityDataStore.deleteWorkspace(workspaceId);
    }

    /**
     * An Observable from the database store, for callers that follow changes rather than doing a
     * one-shot read.
     */
    @Override
    public Observable<List<WorkspaceEntity>> getDbWorkspacesStream(boolean detailed) {
        return dbWorkspaceEntityDataStore.getWorkspacesStream(detailed);
    }

    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(String teamId, boolean detailed) {
        return null;
    }
}
