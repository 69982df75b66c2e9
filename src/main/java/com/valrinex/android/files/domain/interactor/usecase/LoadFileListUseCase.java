/*
 * Loads one folder's file listing for a workspace, first from the local database and then, when
 * the cached folder is stale or a reload is forced, from the network, and reports progress as a
 * series of immutable Result snapshots. build creates a ResultManager that holds the current
 * snapshot and merges its emitter with the loading pipeline. The pipeline's own items are all
 * discarded, so subscribers only see snapshots pushed through updateSendAndReturn. Each load
 * resolves the workspace, then walks the AfilePath list into a parent chain of Afile objects,
 * caching per-node repositories in a shared ConcurrentHashMap keyed by node id. Link entries get
 * their target files attached last.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.exception.WorkspaceNotBrowsableException;
import com.valrinex.android.files.data.exception.WorkspaceNotFoundException;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.util.ApiErrorHelper;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase.Result.State;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.library.common.util.NetworkUtils;
import com.google.auto.value.AutoValue;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

/**
 * Builds on ObservableUseCase, whose executionScheduler is used here for every subscribeOn and for
 * every parallel rail.
 */
public class LoadFileListUseCase extends ObservableUseCase<LoadFileListUseCase.Result,
        LoadFileListUseCase.Params> {

    /**
     * Page size for the name search in assertNetChildOfParentFileHierarchy. Only page 1 is
     * requested, so a child must be among the first 20 name-prefix matches to be confirmed.
     */
    private static final int ITEM_PER_PAGE = 20;

    /**
     * Decides in getNodeDependencies which DI node component, account or URL token, builds each
     * node's repositories.
     */
    private final Credentials credentials;
    private final Context context;
    private final WorkspaceRepository workspaceRepository;
    private final NodeRepository nodeRepository;

    /**
     * Both transformers are built in the constructor rather than injected; the workspace one needs
     * the FilesUrl factory.
     */
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;

    @Inject
    public LoadFileListUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler postExecutionScheduler,
            Credentials credentials,
            Context context,
            WorkspaceRepository workspaceRepository,
            NodeRepository nodeRepository,
            FilesUrl.Factory filesUrlFactory) {

        // Both schedulers go to the base class; this class only references executionScheduler
        // directly.
        super(executionScheduler, postExecutionScheduler);
        this.credentials = credentials;
        this.context = context;
        this.workspaceRepository = workspaceRepository;
        this.nodeRepository = nodeRepository;
        this.workspaceEntityToWorkspaceTransformer = new
                WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        this.nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
    }

    @Override
    protected Observable<Result> build(Params params) {
        // A fresh manager per build call, so separate loads never share a snapshot. The seed state
        // is DB and online, and every nullable field is still null.
        ResultManager<LoadFileListUseCase.Result> resultManager = new ResultManager<>(
                Result
                        .builder()
                        .isOffline(false)
                        .state(State.DB)
                        .build()
        );

        // Both sides run on the IO scheduler. The manager's emitter carries the visible results,
        // while loadData only drives side effects and then completes or errors.
        return Observable.merge(
                resultManager.emitter().subscribeOn(executionScheduler),
                loadData(resultManager, params).subscribeOn(executionScheduler)
        );
    }

    /**
     * Runs the DB pass, decides whether the cache is stale, optionally runs the network pass, then
     * hands over to the live DB stream. Both branches end in loadDbFilesStream, so the network
     * pass only refreshes the database and the snapshot that the stream then reads.
     */
    private Observable<Result> loadData(ResultManager<Result> resultManager, Params params) {
        // Shared by every step of this load: it maps a node id to that node's repository, URL
        // factory and Node. It is concurrent because parallel rails write to it.
        Map<String, NodeDependencies> nodeDependenciesMap = new ConcurrentHashMap<>();

        // Any error from the DB pass or the expiry check is turned into "expired", including
        // WorkspaceNotBrowsableException or a hierarchy missing from the DB. A cold cache
        // therefore falls through to the network pass instead of failing.
        return loadDbFiles(resultManager, params, nodeDependenciesMap)
                .flatMap(this::isExpired)
                .onErrorResumeNext(throwable -> Single.just(true))
                .flatMapObservable(isExpired -> {
                    // forceReload overrides a fresh cache. Example: the folder is up to date
                    // (isExpired false) but forceReload is true, so the network pass still runs.
                    if (isExpired || params.forceReload) {
                        return loadNetFiles(resultManager, params, nodeDependenciesMap)
                                .flatMapObservable(result ->
                                        loadDbFilesStream(
                                                params.loadType,
                                                params.query,
                                                resultManager,
                                                nodeDependenciesMap
                                        )
                                );
                    } else {
                        // The cache is fresh and no reload was asked for, so the snapshot left by
                        // loadDbFiles stays and the stream takes over.
                        return loadDbFilesStream(
                                params.loadType,
                                params.query,
                                resultManager,
                                nodeDependenciesMap
                        );
                    }
                });
    }

    /**
     * Fills the snapshot strictly from the database in four steps: state DB, then workspace, then
     * node plus parent chain, then the filtered children of the last parent. Each step writes into
     * the manager and the next step reads the returned snapshot, so a failure midway leaves the
     * earlier fields set.
     */
    private Single<Result> loadDbFiles(ResultManager<Result> resultManager, Params params, Map<String,
            NodeDependencies> nodeDependenciesMap) {
        return Single.just(resultManager.updateSendAndReturn(r ->
                r.toBuilder()
                        .state(State.DB)
                        .build()
        )).flatMap(r ->
                getDbWorkspace(params.workspaceId)
                        .map(workspace -> resultManager.updateSendAndReturn(res ->
                                res.toBuilder()
                                        .workspace(workspace)
                                        .build()
                        )).map(res -> {
                            // With no path the home folder is used, which needs both home ids. An
                            // empty path on a workspace lacking either id fails here before any
                            // hierarchy lookup.
                            if (params.afilePathList.size() == 0) {
                                if (res.workspace().homeNodeId() == null || res
                                        .workspace().homeFileId() == null) {
                                    throw new WorkspaceNotBrowsableException();
                                }
                            }
                            return res;
                        })
        ).flatMap(r ->
                getDbFileHierarchyAndNode(r.workspace(), params.afilePathList, nodeDependenciesMap)
                        .map(pair -> resultManager.updateSendAndReturn(res ->
                                res.toBuilder()
                                        .node(pair.getValue1())
                                        .parents(pair.getValue0())
                                        .build()
                        ))
        ).flatMap(r ->
                getDbFiles(
                        params.loadType,
                        params.query,
                        r.node(),
                        r.parents().get(r.parents().size() - 1).id()
                ).map(files -> resultManager.updateSendAndReturn(res ->
                        res.toBuilder()
                                .files(files)
                                .build()
                ))
        );
    }

    /**
     * Same step order as loadDbFiles, but every lookup may hit the network. Once the hierarchy is
     * known, the current folder is synced in the DB, then its children are fetched, cached and the
     * folder is marked complete. The Single yields the snapshot, not file lists; the files are
     * read back later by loadDbFilesStream.
     */
    private Single<Result> loadNetFiles(ResultManager<Result> resultManager, Params params,
                                        Map<String, NodeDependencies> nodeDependenciesMap) {
        // State NET is emitted before any network call, so observers can tell which pass is
        // running.
        return Single.just(resultManager.updateSendAndReturn(r ->
                r.toBuilder()
                        .state(State.NET)
                        .build()
        )).flatMap(r ->
                getDbOrNetWorkspace(params.workspaceId, params.forceReload)
                        .map(workspace -> resultManager.updateSendAndReturn(res ->
                                res.toBuilder()
                                        .workspace(workspace)
                                        .build()
                        )).map(res -> {
                            // Same home-id rule as the DB pass. If the DB pass already appended
                            // the home entry to the list, the list is no longer empty here.
                            if (params.afilePathList.isEmpty()) {
                                if (res.workspace().homeNodeId() == null || res
                                        .workspace().homeFileId() == null) {
                                    throw new WorkspaceNotBrowsableException();
                                }
                            }
                            return res;
                        })
        ).flatMap(r ->
                getDbOrNetFileHierarchyAndNode(
                        r.workspace(),
                        params.afilePathList,
                        params.forceReload,
                        nodeDependenciesMap
                )
                        .map(pair -> resultManager.updateSendAndReturn(res ->
                                res.toBuilder()
                                        .node(pair.getValue1())
                                        .parents(pair.getValue0())
                                        .build()
                        ))
        ).flatMap(r ->
                performDbSync(r.node(), r.parents().get(r.parents().size() - 1).id())
                        .andThen(Single.just(r))
        ).flatMap(r ->
                getNetFiles(r.node(), r.parents().get(r.parents().size() - 1).id())
                        .toSingleDefault(r)
        ).onErrorResumeNext(throwable -> {
            // A node whose status is not OK counts as an offline cause even when the error itself
            // is unrelated. The node is non-null only once a hierarchy step, in this pass or the
            // DB pass, has succeeded.
            boolean isCurrentNodeBad = resultManager.get().node() != null && resultManager.get
                    ().node().status() != Node.Status.OK;

            // An IOException only counts as offline when the device also reports no connection;
            // with connectivity it is handled as a real error.
            boolean isNetIssue = throwable instanceof IOException && !NetworkUtils.isConnected
                    (context);

            // parents being set means a chain is already in the snapshot, so loadDbFilesStream has
            // a folder to read.
            boolean hasFilesToShow = resultManager.get().parents() != null;

            // Example: an IOException with no network and parents set emits an offline snapshot,
            // the Single succeeds and the DB stream starts. The same case with parents null emits
            // the offline snapshot and then the original error.
            if (isCurrentNodeBad || isNetIssue) {
                Single<Result> result = Single.just(resultManager.updateSendAndReturn(res ->
                        res.toBuilder()
                                .isOffline(true)
                                .build()
                ));

                if (hasFilesToShow) {
                    return result;
                }

                return result.flatMap(res -> Single.error(throwable));
            }

            // Errors tied neither to node status nor to lost connectivity, such as
            // WorkspaceNotFoundException, propagate unchanged.
            return Single.error(throwable);
        });
    }

    /**
     * Requires the snapshot's node and parents to be set and the node id to be in the map; both
     * passes leave it that way on success. For every emission of the DB stream, the children are
     * mapped, filtered and joined with DB targets, emitted as COMPLETED, then joined with network
     * targets and emitted again. The final flatMap swallows all items.
     */
    private Observable<Result> loadDbFilesStream(LoadType loadType, String query,
                                                 ResultManager<Result> resultManager,
                                                 Map<String, NodeDependencies>
                                                         nodeDependenciesMap) {
        // get() returns the current snapshot after the passes; node() must be non-null here.
        NodeDependencies nodeDependencies =
                nodeDependenciesMap.get(resultManager.get().node().id());

        // Children of the last parent, which is the current folder. Each database change emits a
        // new full list and restarts filtering and association for it.
        return nodeDependencies.fileRepository
                .getDbFilesAsStream(resultManager.get().parents().get(resultManager.get().parents()
                        .size() - 1).id())
                .map(new FileEntityToAfileTransformer(nodeDependencies.nodeFactory)::transform)
                .flatMapSingle(files -> filterAfileIfNeeded(loadType, query, files))
                .flatMapSingle(files -> associateWithDbTargetFiles(files, nodeDependenciesMap))
                .map(files -> resultManager.updateSendAndReturn(r ->
                        r.toBuilder()
                                .files(files)
                                .state(State.COMPLETED)
                                .isOffline(!NetworkUtils.isConnected(context))
                                .build()
                ))
                .flatMapSingle(r -> associateWithNetTargetFiles(r.files(),
                        nodeDependenciesMap))
                .map(files -> resultManager.updateSendAndReturn(r ->
                        r.toBuilder()
                                .files(files)
                                .state(State.COMPLETED)
                                .isOffline(!NetworkUtils.isConnected(context))
                                .build()
                ))
                .flatMap(r -> Observable.empty());
    }

    /**
     * Expired when the snapshot lacks a node or parent chain; otherwise expired when the current
     * folder's DB row is not marked content-up-to-date. A missing row makes this Single error,
     * which loadData also treats as expired.
     */
    private Single<Boolean> isExpired(Result result) {
        if (result.parents() == null || result.node() == null) {
            return Single.just(true);
        } else {
            // Builds a fresh NodeDependencies for the node instead of reading the shared map.
            return getNodeDependencies(result.node()).fileRepository
                    .getDbFile(result.parents().get(result.parents().size() - 1).id())
                    .map(folder -> !folder.isContentUpToDate());
        }
    }

    /**
     * Local-only read; the repository receives false for its flag.
     */
    private Single<Workspace> getDbWorkspace(String workspaceId) {
        return workspaceRepository.getDbWorkspace(workspaceId, false)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    /**
     * retry(1) gives two attempts. On an API not-found error the workspace list is reloaded and
     * the load fails with WorkspaceNotFoundException carrying the transformed list; any other
     * error passes through.
     */
    private Single<Workspace> getDbOrNetWorkspace(String workspaceId, boolean forceRequest) {
        return workspaceRepository.getDbOrNetWorkspace(workspaceId, false, forceRequest)
                .retry(1)
                .onErrorResumeNext(throwable -> {
                    if (ApiErrorHelper.isApiNotFoundError(throwable)) {
                        return workspaceRepository.getDbOrNetWorkspacesAndCache(true)
                                .map(workspaceEntityToWorkspaceTransformer::transform)
                                .flatMap(workspacesList -> Single.error(new WorkspaceNotFoundException(workspacesList)));
                    } else {
                        return Single.error(throwable);
                    }
                })
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    /**
     * Resolves the whole path from the database. Node dependencies are loaded first because
     * getDbFileHierarchy reads repositories from the map, then the chain is walked. It succeeds
     * only when every path entry was found. Example: a path of 3 with only 2 entries in the DB
     * empties the filter, toSingle errors, and loadData switches to the network pass.
     */
    private Single<Pair<List<Afile>, Node>> getDbFileHierarchyAndNode(Workspace workspace,
                                                                      List<AfilePath> afilePathList,
                                                                      Map<String, NodeDependencies> nodeDependenciesMap) {
        // Mutates the caller's Params list: the home folder becomes its single entry, so later
        // steps see a non-empty path.
        if (afilePathList.size() == 0) {
            afilePathList.add(AfilePath.create(workspace.homeNodeId(),
                    workspace.homeFileId()));
        }

        return cacheDbNodeDependencies(nodeDependenciesMap, getNodeIdsFromParentList
                (afilePathList))
                .andThen(getDbFileHierarchy(nodeDependenciesMap, afilePathList))
                .filter(realParents -> realParents.size() == afilePathList.size())
                .toSingle()
                .map(fileRealParentList -> Pair.with(fileRealParentList,
                        nodeDependenciesMap.get(afilePathList.get(afilePathList.size() - 1).nodeId()).node));
    }

    /**
     * Network-capable twin of getDbFileHierarchyAndNode. It accepts a chain partly rebuilt from
     * the network and does not check its length. The current folder is the last path entry; its
     * node, and its link node when the folder is reached through a link, is force-refreshed when
     * forceRequest is set.
     */
    protected Single<Pair<List<Afile>, Node>> getDbOrNetFileHierarchyAndNode(Workspace workspace,
                                                                             List<AfilePath> afilePathList,
                                                                             boolean forceRequest,
                                                                             Map<String, NodeDependencies> nodeDependenciesMap) {
        if (afilePathList.size() == 0) {
            afilePathList.add(AfilePath.create(workspace.homeNodeId(),
                    workspace.homeFileId()));
        }

        // Captured before the async work so that the final map lookup uses the current folder's
        // node.
        String currentFolderNodeId = afilePathList.get(afilePathList.size() - 1).nodeId();
        String currentFolderLinkNodeId = afilePathList.get(afilePathList.size() - 1)
                .linkNodeId();

        return cacheDbOrNetNodeDependencies(nodeDependenciesMap, getNodeIdsFromParentList
                (afilePathList), currentFolderNodeId, currentFolderLinkNodeId, forceRequest)
                .andThen(getDbOrNetFileHierarchy(nodeDependenciesMap, afilePathList, forceRequest))
                .map(fileRealParentList -> Pair.with(fileRealParentList,
                        nodeDependenciesMap.get(currentFolderNodeId).node));
    }

    /**
     * Loads each node from the database on parallel rails and stores a new NodeDependencies per
     * node id. sequentialDelayError lets all rails finish before a failure is reported; the list
     * is collected only to wait for completion. A duplicate id is loaded again and the last put
     * wins.
     */
    private Completable cacheDbNodeDependencies(final Map<String, NodeDependencies> nodeDependencies,
                                                List<String> nodeIdList) {
        return Flowable.fromIterable(nodeIdList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(currentNodeId -> getDbNode(currentNodeId)
                        .doOnSuccess(currentNode -> {
                            // Keyed by the loaded node's own id.
                            NodeDependencies cachedNode = nodeDependencies.put(
                                    currentNode.id(),
                                    getNodeDependencies(currentNode)
                            );
                        }).toFlowable()
                )
                .sequentialDelayError()
                .toList()
                .toCompletable();
    }

    /**
     * Like cacheDbNodeDependencies, but nodes may come from the network. Only the current folder's
     * node and its link node get forceRequest. With null folder ids, as
     * associateWithNetTargetFiles passes, no node is forced.
     */
    private Completable cacheDbOrNetNodeDependencies(final Map<String, NodeDependencies> nodeDependenciesMap,
                                                     List<String> nodeIdList, String currentFolderNodeId,
                                                     String currentFolderLinkNodeId, boolean forceRequest) {
        return Flowable.fromIterable(nodeIdList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(currentNodeId -> {
                    boolean isPriorityNode = currentNodeId.equals(currentFolderNodeId) ||
                            currentNodeId.equals(currentFolderLinkNodeId);

                    // Example: path nodes [A, B], where the current folder in B is reached through
                    // a link stored in A, with forceRequest true. Both A and B are forced, as B is
                    // the folder node and A is the link node; without a link only B would be.
                    return getDbOrNetNode(currentNodeId, forceRequest && isPriorityNode)
                            .doOnSuccess(currentNode -> {
                                NodeDependencies cachedNode = nodeDependenciesMap.put(
                                        currentNode.id(),
                                        getNodeDependencies(currentNode)
                                );
                            }).toFlowable();
                })
                .sequentialDelayError()
                .toList()
                .toCompletable();
    }

    private Single<Node> getDbNode(String nodeId) {
        return nodeRepository.getDbNode(nodeId)
                .map(nodeEntityToNodeTransformer::transform);
    }

    /**
     * Two attempts before failing; the DB-only variant has no retry.
     */
    private Single<Node> getDbOrNetNode(String nodeId, boolean forceRequest) {
        return nodeRepository.getDbOrNetNode(nodeId, forceRequest)
                .retry(1)
                .map(nodeEntityToNodeTransformer::transform);
    }

    // Returns as much parents as found in the local database
    private Single<List<Afile>> getDbFileHierarchy(Map<String, NodeDependencies>
                                                           nodeDependenciesMap, List<AfilePath>
                                                           afilePathList) {
        // Shared flag read by takeWhile. The first failing entry sets it to false, so later
        // indexes are not started.
        final AtomicBoolean keepGoing = new AtomicBoolean();
        keepGoing.set(true);
        return Observable.range(0, afilePathList.size())
                .takeWhile(current -> keepGoing.get())
                .flatMapMaybe(i -> {
                    Single<Afile> parentFile;
                    // The first entry has no parent to check and only has to be a folder. filter
                    // followed by toSingle turns a non-folder into a NoSuchElementException, which
                    // the walk handles as a stop.
                    if (i == 0) {
                        parentFile = getDbFile(nodeDependenciesMap, afilePathList.get(i))
                                .filter(currentFile -> currentFile.type().equals(Afile.Type.FOLDER))
                                .toSingle();
                    } else {
                        // A plain entry must be a folder whose node and parentId match the
                        // previous entry's node and file id. Example: with previous (A, f1) and
                        // current (A, f2), the entry passes only if f2 is a folder in A whose
                        // parent is f1.
                        if (!afilePathList.get(i).isTargetOfALink()) {
                            parentFile = getDbFile(nodeDependenciesMap, afilePathList.get(i))
                                    .filter(currentFile -> currentFile.type().equals(Afile
                                            .Type.FOLDER))
                                    .filter(currentFile -> afilePathList.get(i - 1)
                                            .nodeId().equals(currentFile.nodeId())
                                            && afilePathList.get(i - 1).fileId().equals
                                            (currentFile.parentId()))
                                    .toSingle();
                        } else {
                            // For an entry reached through a link, the link row is read from
                            // linkNodeId and linkFileId. It must be a LINK inside the previous
                            // entry that targets this entry's node and file; only then is the
                            // target read and returned with linkFile set.
                            parentFile = getDbFileLink(nodeDependenciesMap, afilePathList.get(i))
                                    .filter(currentFile -> currentFile.type().equals(Afile
                                            .Type.LINK))
                                    .filter(currentFile -> afilePathList.get(i - 1)
                                            .nodeId().equals(currentFile.nodeId())
                                            && afilePathList.get(i - 1).fileId().equals
                                            (currentFile.parentId()))
                                    .filter(currentFile -> currentFile.targetNodeId().equals
                                            (afilePathList.get(i).nodeId())
                                            && currentFile.targetId().equals(afilePathList.get(i)
                                                    .fileId()))
                                    .flatMapSingle(linkFile -> getDbFile(nodeDependenciesMap,
                                            afilePathList.get(i))
                                            .map(currentFile -> currentFile.toBuilder().linkFile
                                                    (linkFile).build()));
                        }
                    }
                    // A missing or mismatching parent stops the walk
                    return parentFile
                            .toMaybe()
                            .doOnError(throwable -> keepGoing.set(false))
                            .onErrorComplete();
                })
                .toList();
    }

    /**
     * The entry's node must already be in the map, or get returns null and this call fails.
     */
    private Single<Afile> getDbFile(final Map<String, NodeDependencies> nodeDependenciesMap,
                                    AfilePath afilePath) {
        return nodeDependenciesMap.get(afilePath.nodeId()).fileRepository
                .getDbFile(afilePath.fileId())
                .map(new FileEntityToAfileTransformer(nodeDependenciesMap.get(afilePath
                        .nodeId()).nodeFactory)::transform);
    }

    /**
     * Same as getDbFile but for the link side of an entry, so linkNodeId must be cached too;
     * getNodeIdsFromParentList provides this by listing link node ids.
     */
    private Single<Afile> getDbFileLink(final Map<String, NodeDependencies> nodeDependenciesMap, AfilePath afilePath) {
        return nodeDependenciesMap.get(afilePath.linkNodeId()).fileRepository
                .getDbFile(afilePath.linkFileId())
                .map(new FileEntityToAfileTransformer(nodeDependenciesMap.get(afilePath.linkNodeId()).nodeFactory)::transform);
    }

    /**
     * Keeps what the DB already holds, fetches the rest from the network, checks that each fetched
     * entry is really listed under its parent, saves it, and returns the combined chain.
     */
    private Single<List<Afile>> getDbOrNetFileHierarchy(final Map<String, NodeDependencies> nodeDependenciesMap,
                                                        List<AfilePath> afilePathList, boolean forceRequest) {
        return getDbFileHierarchy(nodeDependenciesMap, afilePathList)
                .doOnSuccess(realParents -> {
                    // Example: a path of 3, all found in the DB, with forceRequest: 2 are kept, so
                    // the current folder is fetched from the network again while its ancestors
                    // come from the DB.
                    if (forceRequest && realParents.size() == afilePathList.size()) {
                        realParents.remove(realParents.size() - 1);
                    }
                })
                .flatMap(realParentList -> getNetFileHierarchy(nodeDependenciesMap, afilePathList, realParentList)
                        .flatMap(netFileHierarchy -> assertNetChildOfParentFileHierarchy(
                                nodeDependenciesMap,
                                afilePathList,
                                netFileHierarchy,
                                realParentList
                        ).andThen(saveNetFileHierarchy(nodeDependenciesMap, afilePathList,
                                realParentList, netFileHierarchy))));
    }

    /**
     * Returns a list aligned with afilePathList: null for indexes already found in the DB, and the
     * fetched entities for the rest.
     */
    private Single<List<FileApiEntity>> getNetFileHierarchy(
            final Map<String, NodeDependencies> nodeDependenciesMap,
            List<AfilePath> afilePathList, List<Afile> realParentList) {

        final int realParentListSize = realParentList.size();

        // Only the missing tail is fetched, in parallel, and each result is tagged with its index
        // so that sorting restores path order. For a link entry the link file is fetched too and
        // must target this entry; otherwise the filter empties, toSingle errors and the whole
        // fetch fails.
        return Flowable.range(0, afilePathList.size())
                .skip(realParentListSize)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(i -> nodeDependenciesMap.get(afilePathList.get(i).nodeId()).fileRepository
                        .getNetFileWithAccessLevels(afilePathList.get(i).fileId())
                        .retry(1)
                        .flatMap(currentFile -> {
                            if (!afilePathList.get(i).isTargetOfALink()) {
                                return Single.just(currentFile);
                            } else {
                                return nodeDependenciesMap.get(afilePathList.get(i).linkNodeId()).fileRepository
                                        .getNetFileWithAccessLevels(afilePathList.get(i).linkFileId())
                                        .retry(1)
                                        .filter(linkFile -> linkFile.targetNodeId().equals(afilePathList.get(i).nodeId())
                                                && linkFile.targetId().equals(afilePathList.get(i).fileId()))
                                        .map(linkFile -> currentFile.toBuilder().linkFile(linkFile).build())
                                        .toSingle();
                            }
                        })
                        .map(netFile -> Pair.with(i, netFile))
                        .toFlowable()
                )
                .sequential()
                .toSortedList((pair1, pair2) -> pair1.getValue0().compareTo(pair2.getValue0()))
                .map(sortedNetFileHierarchy -> {
                    // Padding with nulls keeps index i pointing at path entry i. Example: 4
                    // entries with 2 real ones gives [null, null, net2, net3], and later code
                    // reads netFileHierarchy.get(i) directly.
                    List<FileApiEntity> netFileHierarchy = new ArrayList<>(Collections.<FileApiEntity>nCopies(realParentListSize, null));

                    for (Pair<Integer, FileApiEntity> sortedNetFileHierarchyEntry : sortedNetFileHierarchy) {
                        netFileHierarchy.add(sortedNetFileHierarchyEntry.getValue1());
                    }

                    return netFileHierarchy;
                });
    }

    /**
     * Confirms each fetched entry is listed under its parent by searching the parent's children
     * for a name prefix (the name plus "*") and matching the id. firstOrError fails when no match
     * is in the first page, and that failure fails the hierarchy.
     */
    private Completable assertNetChildOfParentFileHierarchy(
            final Map<String, NodeDependencies> nodeDependenciesMap,
            List<AfilePath> afilePathList, List<FileApiEntity> netFileHierarchy, List<Afile> realParentList) {

        // Index 0 is never checked because it has no parent, so with no real parents the skip is 1
        // instead of 0. Example: 0 real of 3 checks indexes 1 and 2; 2 real of 3 checks only index
        // 2.
        final int realParentListSize = realParentList.size() > 0 ? realParentList.size() : 1;

        return Flowable.range(0, afilePathList.size())
                .skip(realParentListSize)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(i -> {
                    // Plain entry: its own name is searched in the parent and the match is made on
                    // its file id. The condition also requires the parent entry and this entry to
                    // share a node.
                    if (!afilePathList.get(i).isTargetOfALink()) {
                        return nodeDependenciesMap.get(afilePathList.get(i - 1).nodeId()).fileRepository
                                .getNetFilesWithName(afilePathList.get(i - 1).fileId(), 1, ITEM_PER_PAGE, netFileHierarchy.get(i).name() + "*")
                                .retry(1)
                                .flatMapObservable(Observable::fromIterable)
                                .filter(childFile -> afilePathList.get(i - 1).nodeId().equals(afilePathList.get(i).nodeId())
                                        && childFile.id().equals(afilePathList.get(i).fileId()))
                                .firstOrError()
                                .toFlowable();
                    } else {
                        // Link entry: the link file's name is searched in the parent and the match
                        // is made on linkFileId. The parent's node must equal this entry's
                        // linkNodeId.
                        return nodeDependenciesMap.get(afilePathList.get(i - 1).nodeId()).fileRepository
                                .getNetFilesWithName(afilePathList.get(i - 1).fileId(), 1, ITEM_PER_PAGE, netFileHierarchy.get(i).linkFile().name() + "*")
                                .retry(1)
                                .flatMapObservable(Observable::fromIterable)
                                .filter(childFile -> afilePathList.get(i - 1).nodeId().equals(afilePathList.get(i).linkNodeId())
                                        && childFile.id().equals(afilePathList.get(i).linkFileId()))
                                .firstOrError()
                                .toFlowable();
                    }
                })
                .sequential()
                .toList()
                .toCompletable();
    }

    /**
     * Saves each fetched entry beyond the real prefix, reads it back from the DB, and appends
     * those results after the real parents.
     */
    private Single<List<Afile>> saveNetFileHierarchy(
            final Map<String, NodeDependencies> nodeDependenciesMap,
            List<AfilePath> afilePathParentList,
            List<Afile> realParentList,
            List<FileApiEntity> netApiParentList) {

        final int realParentListSize = realParentList.size();

        // Each entry is saved with the previous path entry as parent, or with null for index 0,
        // and reads its entity from the index-aligned network list.
        return Observable.range(0, afilePathParentList.size())
                .skip(realParentListSize)
                .flatMapSingle(i -> saveNetFile(nodeDependenciesMap,
                        i > 0 ? afilePathParentList.get(i - 1) : null,
                        afilePathParentList.get(i),
                        netApiParentList.get(i))
                )
                .toList()
                .map(dbRealParentList -> {
                    ArrayList<Afile> newRealParentList = new ArrayList<>();
                    newRealParentList.addAll(realParentList);
                    newRealParentList.addAll(dbRealParentList);
                    return newRealParentList;
                });
    }

    /**
     * Three save modes. With no parent the entity is saved with a null parent. A plain child is
     * saved under the parent's file id in its own node. A link target first saves the link row
     * under the parent in the link node, then saves the target with no parent in its own node.
     */
    private Single<Afile> saveNetFile(final Map<String, NodeDependencies> nodeDependenciesMap, AfilePath parentAfilePath, AfilePath afilePath, FileApiEntity fileApi) {
        Single<Boolean> fileDatabaseSync;

        if (parentAfilePath == null) {
            fileDatabaseSync = nodeDependenciesMap.get(afilePath.nodeId()).fileRepository.saveDbFile(null, fileApi);
        } else if (!afilePath.isTargetOfALink()) {
            fileDatabaseSync = nodeDependenciesMap.get(afilePath.nodeId()).fileRepository.saveDbFile(parentAfilePath.fileId(), fileApi);
        } else {
            fileDatabaseSync = nodeDependenciesMap.get(afilePath.linkNodeId()).fileRepository.saveDbFile(parentAfilePath.fileId(), fileApi.linkFile())
                    .flatMap(b -> nodeDependenciesMap.get(afilePath.nodeId()).fileRepository.saveDbFile(null, fileApi));
        }

        // The result is read back from the DB, so the returned Afile reflects stored data; for
        // link targets the stored link file is attached as well.
        return fileDatabaseSync.flatMap(b -> {
            if (!afilePath.isTargetOfALink()) {
                return getDbFile(nodeDependenciesMap, afilePath);
            } else {
                return getDbFile(nodeDependenciesMap, afilePath)
                        .flatMap(dbFile -> getDbFileLink(nodeDependenciesMap, afilePath)
                                .map(linkFile -> dbFile.toBuilder().linkFile(linkFile).build()));
            }
        });
    }

    /**
     * Runs the repository's folder sync for the current folder; loadNetFiles does this before
     * fetching its children from the network.
     */
    private Completable performDbSync(Node currentNode, String parentId) {
        return getNodeDependencies(currentNode).fileRepository.syncDbFolder(parentId);
    }

    /**
     * One-off read of the folder's children for the DB pass, mapped with this node's URL factory,
     * then filtered by load type and query.
     */
    private Single<List<Afile>> getDbFiles(LoadType loadType, String query, Node currentNode, String parentId) {
        NodeDependencies nodeDependencies = getNodeDependencies(currentNode);

        return nodeDependencies.fileRepository
                .getDbFiles(parentId)
                .map(new FileEntityToAfileTransformer(nodeDependencies.nodeFactory)::transform)
                .flatMap(files -> filterAfileIfNeeded(loadType, query, files));
    }

    /**
     * Fetches the folder's children with two attempts, writes them into the DB cache, then marks
     * the folder's cached content complete; completes without a value.
     */
    private Completable getNetFiles(Node currentNode, String parentId) {
        NodeDependencies nodeDependencies = getNodeDependencies(currentNode);

        return nodeDependencies.fileRepository
                .getNetFilesWithAccessLevels(parentId)
                .retry(1)
                .flatMap(netFiles -> nodeDependencies.fileRepository
                        .cacheDbFiles(parentId, netFiles)
                )
                .flatMap(success -> nodeDependencies.fileRepository
                        .updateDbFileAsCacheContentCompleted(parentId)
                )
                .toCompletable();
    }

    /**
     * SHARED_FILES keeps only links and matches the query case-sensitively. ALL_FILES keeps every
     * type, matches case-insensitively and skips untitled files. Example: the query "Rep" keeps
     * "report.pdf" under ALL_FILES but not under SHARED_FILES. An empty or null query applies no
     * title filter.
     */
    private Single<List<Afile>> filterAfileIfNeeded(LoadType loadType, String filterString,
                                                    List<Afile> folderFilesList) {
        switch (loadType) {
            case SHARED_FILES:
                if (TextUtils.isEmpty(filterString)) {
                    return Observable.fromIterable(folderFilesList)
                            .filter(file -> file.type() == Afile.Type.LINK)
                            .toList();
                }
                return Observable.fromIterable(folderFilesList)
                        .filter(file -> file.type() == Afile.Type.LINK && file.title()
                                .contains(filterString))
                        .toList();
            case ALL_FILES:
                if (TextUtils.isEmpty(filterString)) {
                    return Single.just(folderFilesList);
                }
                return Observable.fromIterable(folderFilesList)
                        .filter(file -> file.title() != null && file.title()
                                .toLowerCase().contains(filterString.toLowerCase()))
                        .toList();
            default:
                return Single.error(new IllegalStateException("LoadType is not defined"));
        }
    }

    /**
     * Loads dependencies for target nodes not yet in the map, ignoring any failure, then attaches
     * DB targets where available. Any error returns the list as it was.
     */
    private Single<List<Afile>> associateWithDbTargetFiles(
            List<Afile> folderFilesList, Map<String, NodeDependencies> nodesScope) {
        return Observable.fromIterable(getNodeIdsFromFileList(folderFilesList))
                .filter(targetNodeId -> !nodesScope.containsKey(targetNodeId))
                .toList()
                .flatMapCompletable(dbTargetNodeIdList -> cacheDbNodeDependencies(nodesScope, dbTargetNodeIdList).onErrorComplete())
                .andThen(associateWithDbTargetFilesIfAvailable(folderFilesList, nodesScope))
                .onErrorReturnItem(folderFilesList);
    }

    /**
     * Processes, in parallel, only links whose target node is in the map. A target missing from
     * the DB just leaves that link unchanged. Replacements are written into the given list by
     * index after sequential merges the rails, and the same list instance is returned.
     */
    private Single<List<Afile>> associateWithDbTargetFilesIfAvailable(List<Afile> folderFilesList,
                                                                      Map<String, NodeDependencies> nodesScope) {
        return Flowable.range(0, folderFilesList.size())
                .parallel()
                .runOn(executionScheduler)
                .filter(i -> folderFilesList.get(i).type() == Afile.Type.LINK)
                .filter(i -> nodesScope.containsKey(folderFilesList.get(i).targetNodeId()))
                .flatMap(i -> getDbFile(nodesScope, AfilePath.create(folderFilesList.get(i).targetNodeId(), folderFilesList
                        .get(i).targetId()))
                        .toFlowable()
                        .map(targetFile -> Pair.with(i,
                                folderFilesList.get(i)
                                        .toBuilder()
                                        .targetFile(targetFile)
                                        .build())
                        )
                        .onErrorResumeNext(Flowable.empty())
                )
                .sequential()
                .doOnNext(pair -> folderFilesList.set(pair.getValue0(), pair.getValue1()))
                .ignoreElements()
                .toSingleDefault(folderFilesList);
    }

    /**
     * Network counterpart of associateWithDbTargetFiles. Nodes for unknown targets may be loaded
     * from the network without forcing, then links still lacking a targetFile after the DB step
     * are fetched.
     */
    private Single<List<Afile>> associateWithNetTargetFiles(List<Afile> folderFilesList,
                                                            Map<String, NodeDependencies>
                                                                    nodesScope) {
        return Observable.fromIterable(getNodeIdsFromFileList(folderFilesList))
                .filter(targetNodeId -> !nodesScope.containsKey(targetNodeId))
                .toList()
                .flatMapCompletable(nodeIds -> cacheDbOrNetNodeDependencies(nodesScope, nodeIds,
                        null, null, false).onErrorComplete())
                .andThen(associateWithNetTargetFilesIfAvailable(folderFilesList, nodesScope))
                .onErrorReturnItem(folderFilesList);
    }

    /**
     * For each link without a target, the target is fetched (two attempts), saved with no parent,
     * read back from the DB and attached. A failure drops only that item, and results are written
     * back by index into the same list.
     */
    private Single<List<Afile>> associateWithNetTargetFilesIfAvailable(List<Afile> folderFilesList,
                                                                       Map<String, NodeDependencies> nodesScope) {
        return Flowable.range(0, folderFilesList.size())
                .parallel()
                .runOn(executionScheduler)
                .filter(i -> folderFilesList.get(i).type() == Afile.Type.LINK)
                .filter(i -> folderFilesList.get(i).targetFile() == null)
                .filter(i -> nodesScope.containsKey(folderFilesList.get(i).targetNodeId()))
                .flatMap(i -> nodesScope.get(folderFilesList.get(i).targetNodeId()).fileRepository
                        .getNetFileWithAccessLevels(folderFilesList.get(i).targetId())
                        .retry(1)
                        .flatMap(file -> nodesScope.get(folderFilesList.get(i).targetNodeId()).fileRepository
                                .saveDbFile(null, file))
                        .flatMap(r -> getDbFile(nodesScope, AfilePath.create
                                (folderFilesList.get(i).targetNodeId(), folderFilesList.get(i).targetId())))
                        .toFlowable()
                        .map(file -> Pair.with(i,
                                folderFilesList.get(i)
                                        .toBuilder()
                                        .targetFile(file)
                                        .build())
                        )
                        .onErrorResumeNext(Flowable.empty())
                )
                .sequential()
                .doOnNext(pair -> folderFilesList.set(pair.getValue0(), pair.getValue1()))
                .ignoreElements()
                .toSingleDefault(folderFilesList);
    }

    /**
     * Collects the nodeId and linkNodeId of each entry in order, without removing duplicates.
     * Example: [(A, home), (B, reached via a link in A)] gives [A, B, A], so A is loaded twice by
     * the caching methods.
     */
    private List<String> getNodeIdsFromParentList(List<AfilePath> afilePathList) {
        List<String> nodeIdList = new ArrayList<>();
        for (AfilePath afilePath : afilePathList) {
            if (afilePath.nodeId() != null) {
                nodeIdList.add(afilePath.nodeId());
            }
            if (afilePath.linkNodeId() != null) {
                nodeIdList.add(afilePath.linkNodeId());
            }
        }
        return new ArrayList<>(nodeIdList);
    }

    /**
     * Distinct target node ids of the given files. The set drops their order, and both callers
     * only filter and cache these ids.
     */
    private List<String> getNodeIdsFromFileList(List<Afile> afileList) {
        Set<String> nodeIdSet = new HashSet<>();

        for (Afile afile : afileList) {
            if (afile.targetNodeId() != null) {
                nodeIdSet.add(afile.targetNodeId());
            }
        }
        return new ArrayList<>(nodeIdSet);
    }

    /**
     * Builds a new holder on each call and lets the node component for the current credentials
     * inject the repository, URL factory and Node into it. If the credentials type matches neither
     * case, the fields stay null.
     */
    private NodeDependencies getNodeDependencies(Node node) {
        NodeDependencies nodeDependencies = new NodeDependencies();

        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(context)
                        .DI()
                        .getNodeComponent(credentials.account(), node)
                        .inject(nodeDependencies);
                break;

            case URL_TOKEN:
                AsperaApplication.get(context)
                        .DI()
                        .getNodeComponent(credentials.urlTokenCredentials(), node)
                        .inject(nodeDependencies);
                break;
        }

        return nodeDependencies;
    }

    /**
     * Input of one load. afilePathList is the chain of folders leading to the current folder: its
     * first entry has no parent and its last entry is the folder to list. The load may mutate the
     * list by appending the home entry when it is empty. query may be null.
     */
    public static final class Params {
        private final LoadType loadType;
        private final String workspaceId;
        private final List<AfilePath> afilePathList;
        private final boolean forceReload;
        private final String query;

        public Params(@NonNull LoadType loadType, @NonNull String workspaceId, @NonNull List<AfilePath>
                afilePathList, boolean forceReload, String query) {
            this.loadType = loadType;
            this.workspaceId = workspaceId;
            this.afilePathList = afilePathList;
            this.forceReload = forceReload;
            this.query = query;
        }
    }

    /**
     * ALL_FILES lists every child; SHARED_FILES lists only links.
     */
    public enum LoadType {
        ALL_FILES,
        SHARED_FILES
    }

    /**
     * Immutable snapshot generated by AutoValue; every change goes through toBuilder, which starts
     * a new builder from the current values. The nullable fields stay null until the matching step
     * of loadDbFiles or loadNetFiles sets them.
     */
    @AutoValue
    public static abstract class Result {
        @Nullable
        public abstract List<Afile> files();

        @Nullable
        public abstract Workspace workspace();

        @Nullable
        public abstract Node node();

        @Nullable
        public abstract List<Afile> parents();

        /**
         * Set to true after a network-pass failure attributed to a bad node or a lost connection.
         * The stream also sets it whenever the device reports no connection.
         */
        public abstract boolean isOffline();

        public abstract State state();


        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AutoValue_LoadFileListUseCase_Result.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder files(List<Afile> files);

            public abstract Builder workspace(Workspace workspace);

            public abstract Builder node(Node node);

            public abstract Builder parents(List<Afile> parents);

            public abstract Builder isOffline(boolean isOffline);

            public abstract Builder state(State state);

            public abstract Result build();
        }

        /**
         * DB while the local pass runs, NET during the network pass, and COMPLETED once the stream
         * has emitted files.
         */
        public enum State {
            DB,
            NET,
            COMPLETED
        }
    }

    /**
     * Per-node bundle filled by field injection in getNodeDependencies. The fields are
     * package-private so that the generated injector can set them.
     */
    public static final class NodeDependencies {
        @Inject
        FileRepository fileRepository;
        @Inject
        NodeUrl.Factory nodeFactory;
        @Inject
        Node node;
    }

}
