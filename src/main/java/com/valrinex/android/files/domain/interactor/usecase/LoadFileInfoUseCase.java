/*
 * Loads a file's details for one node id and file id and emits progressively filled Result
 * snapshots. build merges a ResultManager's emitter with loadData. loadData first resolves the
 * node and file, following link files to their targets, then counts the file's permissions. Each
 * stage records its update through the ResultManager. Node and file lookups use database rows and
 * refresh them from the network with one retry when needed, saving before re-reading. Per-node
 * repositories come from a node component chosen by the credentials type.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.google.auto.value.AutoValue;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class LoadFileInfoUseCase extends ObservableUseCase<LoadFileInfoUseCase.Result, LoadFileInfoUseCase.Params> {

    private final Credentials credentials;
    private final Context context;
    private final NodeRepository nodeRepository;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;

    @Inject public LoadFileInfoUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                @Named("scheduler.main_thread") Scheduler observingScheduler,
                                Context context,
                                Credentials credentials,
                                NodeRepository nodeRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.credentials = credentials;
        this.nodeRepository = nodeRepository;
        nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
    }

    @Override protected Observable<Result> build(@NonNull Params params) {
        // Starts from an empty Result, which is why every Result property is nullable.
        ResultManager<Result> rm = new ResultManager<>(Result.builder().build());
        // Both sources subscribe on the execution scheduler; an error from loadData ends the
        // merged stream, while its normal completion adds no items of its own.
        return Observable.merge(
                rm.emitter().subscribeOn(executionScheduler),
                loadData(rm, params).subscribeOn(executionScheduler)
        );
    }

    private Observable<Result> loadData(ResultManager<Result> rm, Params params) {
        // A failure while resolving the node or file has no fallback and errors the stream; a
        // failure while counting permissions is caught by onErrorReturn, which keeps the
        // first-stage result so collaborators and sharedLinks stay null.
        return Observable.just(true)
                .flatMapSingle(event -> getNodeAndFile(params.nodeId, params.fileId)
                        .map(pair -> rm.updateSendAndReturn(result -> result.toBuilder()
                                .node(pair.getValue0())
                                .file(pair.getValue1())
                                .build()))
                )
                .flatMapSingle(result -> getNetCollaboratorsAndSharedLinksCount(result.node(), result.file().id())
                        .map(pair -> rm.updateSendAndReturn(r -> r.toBuilder()
                                .collaborators(pair.getValue0())
                                .sharedLinks(pair.getValue1())
                                .build()))
                        .onErrorReturn(error -> result)
                )
                .flatMap(result -> Observable.empty());
    }

    private Single<Pair<Node, Afile>> getNodeAndFile(final String nodeId, final String fileId) {
        return getNode(nodeId)
                .flatMap(node -> getFile(node, fileId)
                        .flatMap(file -> {
                            // Links resolve recursively to their target: a link L on node A
                            // pointing at file F on node B yields (B, F) with L attached to F as
                            // linkFile, so the pair holds the target file's node.
                            if (file.type() == Afile.Type.LINK) {
                                return getNodeAndFile(file.targetNodeId(), file.targetId())
                                        .map(pair -> Pair.with(pair.getValue0(), pair.getValue1().toBuilder().linkFile(file).build()));
                            } else {
                                return Single.just(Pair.with(node, file));
                            }
                        })
                );
    }

    private Single<Node> getNode(final String nodeId) {
        Maybe<NodeEntity> dbNode = nodeRepository.getDbNode(nodeId)
                .filter(NodeEntity::isUpToDate)
                .onErrorComplete();
        Single<NodeApiEntity> netNode = nodeRepository.getNetNode(nodeId).retry(1);
        // concat subscribes to the network branch only when dbNode is empty; after saving, the
        // node is read back through the same up-to-date filter, and if that still yields nothing
        // firstOrError fails with NoSuchElementException.
        Flowable<NodeEntity> nodeFlowable = Maybe.concat(dbNode, netNode.flatMap(nodeRepository::saveDbNode).flatMapMaybe(event -> dbNode));
        return nodeFlowable.map(nodeEntityToNodeTransformer::transform).firstOrError();
    }

    private Single<Afile> getFile(final Node node, final String fileId) {
        NodeDependencies dependencies = getNodeDependencies(node);
        // Unlike getNode, an error from getDbFile is not caught here, so it fails the Single
        // without any network attempt.
        Single<FileEntity> dbFile = dependencies.fileRepository.getDbFile(fileId)
                .flatMap(file -> {
                    if (!file.isUpToDate()) {
                        return dependencies.fileRepository.getNetFileWithAccessLevels(fileId).retry(1)
                                .flatMap(f -> dependencies.fileRepository.saveDbFile(file.parent_id(), f))
                                .flatMap(b -> dependencies.fileRepository.getDbFile(fileId));
                    } else {
                        return Single.just(file);
                    }
                });
        // Built per call because its NodeUrl factory comes from this node's own dependencies.
        FileEntityToAfileTransformer fileEntityToAfileTransformer = new FileEntityToAfileTransformer(dependencies.nodeUrlFactory);
        return dbFile.map(fileEntityToAfileTransformer::transform);
    }

    private NodeDependencies getNodeDependencies(final Node node) {
        NodeDependencies nodeDependencies = new NodeDependencies();
        // Only ACCOUNT and URL_TOKEN inject anything; any other credentials type returns a holder
        // whose fields are null.
        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(context).DI().getNodeComponent(credentials.account(), node).inject(nodeDependencies);
                break;
            case URL_TOKEN:
                AsperaApplication.get(context).DI().getNodeComponent(credentials.urlTokenCredentials(), node).inject(nodeDependencies);
                break;
        }
        return nodeDependencies;
    }

    private Single<Pair<Integer, Integer>> getNetCollaboratorsAndSharedLinksCount(final Node node, final String fileId) {
        NodeDependencies dependencies = getNodeDependencies(node);
        // Example: three permissions, one with urlToken true, one with urlToken false and one with
        // no tags, count as 1 shared link and 2 collaborators; only an explicit true marks a
        // shared link.
        return dependencies.fileRepository.getNetPermissionsForFile(fileId).map(permissions -> {
                    int collaborators = 0;
                    int sharedLinks = 0;
                    for (PermissionApiEntity permission : permissions) {
                        if (permission.tags() != null && permission.tags().urlToken() != null
                                && permission.tags().urlToken()) {
                            sharedLinks++;
                        } else {
                            collaborators++;
                        }
                    }
                    return Pair.with(collaborators, sharedLinks);
                }
        );
    }

    /**
     * Carries the two ids that build passes on; it has no getters, so only the enclosing use case
     * reads them.
     */
    public static final class Params {
        private final String nodeId;
        private final String fileId;

        public Params(@NonNull String nodeId, @NonNull String fileId) {
            this.nodeId = nodeId;
            this.fileId = fileId;
        }
    }

    /**
     * Its fields are set by the node component's inject call in getNodeDependencies; the use case
     * reads only nodeUrlFactory and fileRepository.
     */
    public static final class NodeDependencies {
        @Inject Node node;
        @Inject NodeUrl.Factory nodeUrlFactory;
        @Inject FileRepository fileRepository;
    }

    /**
     * Immutable snapshot; each stage copies the current one with toBuilder, so values set by an
     * earlier stage carry into later snapshots.
     */
    @AutoValue
    public static abstract class Result {

        @Nullable
        public abstract Node node();
        @Nullable
        public abstract Afile file();
        @Nullable
        public abstract Integer collaborators();
        @Nullable
        public abstract Integer sharedLinks();

        public abstract Builder toBuilder();
        public static Builder builder() {
            return new AutoValue_LoadFileInfoUseCase_Result.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder node(Node value);
            public abstract Builder file(Afile value);
            public abstract Builder collaborators(Integer value);
            public abstract Builder sharedLinks(Integer value);
            public abstract Result build();
        }
    }
}
