/*
 * Loads what a share screen needs for one file: its workspace, the file with its node, and the
 * file's permissions paired with the user or group each one names. build merges a ResultManager
 * emitter with a loading chain that runs the three lookups in sequence. Each step passes an
 * updated immutable Result through rm.updateSendAndReturn and continues with the Result it
 * returns. The chain emits nothing itself, so subscribers only ever see values sent through the
 * emitter. A link file is followed to its target, and file and permission calls use repositories
 * obtained per node through NodeDependencies.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.PermissionApiEntityToPermissionTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Group;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.google.auto.value.AutoValue;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class LoadShareFolderUseCase extends ObservableUseCase<LoadShareFolderUseCase.Result, LoadShareFolderUseCase.Params> {

    private final Context context;
    /**
     * Account used to reach each node's component and to look up the stored user id that marks the
     * caller's own user contact.
     */
    private final Account account;

    private final AccountManager accountManager;
    private final WorkspaceRepository workspaceRepository;
    private final UserRepository userRepository;
    private final GroupRepository groupRepository;
    private final NodeRepository nodeRepository;

    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;
    private final PermissionApiEntityToPermissionTransformer permissionApiEntityToPermissionTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

    @Inject
    public LoadShareFolderUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            Account account,

            AccountManager accountManager,
            WorkspaceRepository workspaceRepository,
            UserRepository userRepository,
            GroupRepository groupRepository,
            NodeRepository nodeRepository) {
        super(executionScheduler, observingScheduler);

        this.context = context;
        this.account = account;

        this.accountManager = accountManager;
        this.workspaceRepository = workspaceRepository;
        this.userRepository = userRepository;
        this.groupRepository = groupRepository;
        this.nodeRepository = nodeRepository;

        // The mappers are built here instead of injected, so one instance of each serves every run
        // of this use case.
        nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
        permissionApiEntityToPermissionTransformer = new PermissionApiEntityToPermissionTransformer();
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(null);
    }

    @Override
    protected Observable<Result> build(Params params) {
        // The starting Result has every field null, since all four properties are @Nullable and
        // none is set here; the loading steps fill them in order.
        ResultManager<Result> rm = new ResultManager<>(Result.builder().build());

        // Both sources subscribe on the io scheduler. loadData contributes no items, so every
        // Result reaches subscribers through rm.emitter(), and the merged stream completes once
        // loadData completes the emitter.
        return Observable.merge(
                rm.emitter().subscribeOn(executionScheduler),
                loadData(rm, params).subscribeOn(executionScheduler));
    }

    private Observable<Result> loadData(ResultManager<Result> rm, Params params) {
        // Each flatMapSingle waits for the step before it, because the permission step reads
        // node() and file() from the Result the node step returned; reordering the steps would
        // leave those null. An error in any step ends the chain, and doFinally still completes the
        // emitter.
        return Observable.just(true)
                .flatMapSingle(b -> getWorkspace(params.workspaceId).map(workspace -> rm.updateSendAndReturn(result -> result.toBuilder()
                        .workspace(workspace).build())))
                .flatMapSingle(result -> getNodeAndFile(params.nodeId, params.fileId).map(pair -> rm.updateSendAndReturn(result1 -> result1.toBuilder()
                        .node(pair.getValue0())
                        .file(pair.getValue1()).build())))
                .flatMapSingle(result -> getPermissionAndContactList(result.node(), result.file()).map(permissionAndContactList -> rm.updateSendAndReturn(result1 -> result1.toBuilder()
                        .permissionAndContactList(permissionAndContactList).build())))
                .flatMap(result -> Observable.<Result>empty())
                .doFinally(() -> rm.emitter().onComplete());
    }

    private Single<Workspace> getWorkspace(String workspaceId) {
        // Reads the workspace from the local database and maps it to the presentation model.
        return workspaceRepository.getDbWorkspace(workspaceId, false)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    private Single<Pair<Node, Afile>> getNodeAndFile(String nodeId, String fileId) {
        // Each file is looked up with the node it was reached through, so a link's target is
        // fetched through the target's own node.
        return getNode(nodeId)
                .flatMap(node -> getFile(node, fileId)
                        .flatMap(file -> {
                            // a link is resolved to its target, keeping the link on the target file
                            if (file.type() == Afile.Type.LINK) {
                                // Links are followed recursively and each level overwrites
                                // linkFile on the way back, so the first link requested wins. For
                                // link A to link B to file C, the inner call returns C with
                                // linkFile B, then this map sets linkFile A, giving C's node and C
                                // with linkFile A.
                                return getNodeAndFile(file.targetNodeId(), file.targetId())
                                        .map(pair -> Pair.with(
                                                pair.getValue0(),
                                                pair.getValue1().toBuilder().linkFile(file).build()));
                            }
                            return Single.just(Pair.with(node, file));
                        }));
    }

    private Single<Node> getNode(String nodeId) {
        // The node comes only from the local database, with no network refresh.
        return nodeRepository.getDbNode(nodeId)
                .map(nodeEntityToNodeTransformer::transform);
    }

    private Single<Afile> getFile(Node node, String fileId) {
        // The repository comes from the node's own component, so which repository serves the file
        // depends on the node passed in.
        NodeDependencies nodeDependencies = getNodeDependencies(node);
        // The database copy must exist first: its parent_id is reused when saving the network
        // copy, and if that lookup fails no network call is made. retry(1) allows two network
        // attempts in all, and the saved row is read back so the result matches what is stored.
        return nodeDependencies.fileRepository.getDbFile(fileId)
                .flatMap(oldFileEntity -> nodeDependencies.fileRepository.getNetFileWithAccessLevels(fileId)
                        .retry(1)
                        .flatMap(newFileEntity -> nodeDependencies.fileRepository.saveDbFile(oldFileEntity.parent_id(), newFileEntity))
                        .flatMap(id -> nodeDependencies.fileRepository.getDbFile(fileId)))
                .map(new FileEntityToAfileTransformer(nodeDependencies.nodeUrlFactory)::transform);
    }

    private NodeDependencies getNodeDependencies(Node node) {
        // A new holder is filled on every call from the component for this account and node, so
        // getFile and getPermissionAndContactList each get their own.
        NodeDependencies nodeDependencies = new NodeDependencies();
        AsperaApplication.get(context)
                .DI()
                .getNodeComponent(account, node)
                .inject(nodeDependencies);
        return nodeDependencies;
    }

    private Single<List<Pair<Permission, Contact>>> getPermissionAndContactList(Node node, Afile file) {
        NodeDependencies nodeDependencies = getNodeDependencies(node);
        // Permissions are fetched with one retry. Contact lookups then run in parallel on the io
        // scheduler, and a permission whose lookup fails is dropped instead of failing the whole
        // list. The list is sorted by contact name because parallel completion order varies:
        // contacts named B and A give [A, B] whichever lookup finishes first.
        return nodeDependencies.fileRepository.getNetPermissionsForFile(file.id())
                .retry(1)
                .flatMapPublisher(Flowable::fromIterable)
                // permissions tagged as URL tokens are left out
                .filter(preParsedPermissionEntity -> {
                    // A permission is kept when tags or urlToken is null; only an explicit true
                    // leaves it out.
                    return !(preParsedPermissionEntity.tags() != null &&
                            preParsedPermissionEntity.tags().urlToken() != null &&
                            preParsedPermissionEntity.tags().urlToken());
                })
                .map(permissionApiEntityToPermissionTransformer::transform)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(permission -> getContactForPermission(permission)
                        .map(contact -> Pair.with(permission, contact))
                        .toFlowable()
                        .onErrorResumeNext((Throwable throwable) -> Flowable.empty()))
                .sequential()
                .toSortedList((e1, e2) -> e1.getValue1().name().compareTo(e2.getValue1().name()));
    }

    private Single<Contact> getContactForPermission(Permission permission) {
        // accessType decides the source: user ids go to the user repository and group ids to the
        // group repository, each with one retry.
        switch (permission.accessType()) {
            case USER:
                // isSelf is true when the fetched user id equals the value stored under
                // account_user_id in this account's user data.
                return userRepository.getNetUser(permission.accessId())
                        .retry(1)
                        .map(userApiEntity -> Contact.create(User.builder()
                                .id(userApiEntity.id())
                                .firstName(userApiEntity.firstName())
                                .lastName(userApiEntity.lastName())
                                .email(userApiEntity.email())
                                .isSelf(userApiEntity.id().equals(accountManager.getUserData(account, "account_user_id")))
                                .build()));
            case GROUP:
                return groupRepository.getNetGroup(permission.accessId())
                        .retry(1)
                        .map(groupApiEntity -> Contact.create(Group.builder()
                                .id(groupApiEntity.id())
                                .name(groupApiEntity.name())
                                .build()));
        }
        return null;
    }

    public static final class Params {
        private final String workspaceId;
        private final String nodeId;
        private final String fileId;

        public Params(@NonNull String workspaceId, @NonNull String nodeId, @NonNull String fileId) {
            this.workspaceId = workspaceId;
            this.nodeId = nodeId;
            this.fileId = fileId;
        }
    }

    /**
     * Holder filled by the node component's injection. The fields are package-visible so the
     * members injector in this package can set them directly.
     */
    static public final class NodeDependencies {
        @Inject NodeUrl.Factory nodeUrlFactory;
        @Inject Node node;
        @Inject FileRepository fileRepository;
    }

    /**
     * Immutable snapshot of loading progress. Each property stays null until its step completes,
     * and toBuilder copies the current values so a step changes only its own fields.
     */
    @AutoValue
    public static abstract class Result {
        public static Builder builder() {
            return new AutoValue_LoadShareFolderUseCase_Result.Builder();
        }

        public abstract Builder toBuilder();

        @Nullable
        public abstract Workspace workspace();

        @Nullable
        public abstract Node node();

        @Nullable
        public abstract Afile file();

        @Nullable
        public abstract List<Pair<Permission, Contact>> permissionAndContactList();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder workspace(Workspace workspace);

            public abstract Builder node(Node node);

            public abstract Builder file(Afile file);

            public abstract Builder permissionAndContactList(List<Pair<Permission, Contact>> permissionAndContactList);

            public abstract Result build();

        }
    }

}
