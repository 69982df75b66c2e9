/*
 * Applies a batch of permission changes, made up of additions, access-level edits and removals.
 * build loads the node by id, converts it, and gets a node-specific FileRepository plus the node
 * itself through a component for the account and node. savePermissions then runs the three change
 * lists at the same time. Additions also load the workspace and the file, resolve or create each
 * contact, and send a new permission for the file carrying a tag built from workspace, file,
 * sharer, contact and node details. Each list is fanned out over the execution scheduler in
 * parallel rails, and the stream completes once every request has finished, with results
 * discarded.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.mapper.AccessLevelsToAccessLevelsApiEntityListTransformer;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.model.Workspace;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

//Use Case triggered when we are making changes to the permissions
public class SaveFolderPermissionsUseCase extends CompletableUseCase<SaveFolderPermissionsUseCase.Params> {
    private final WorkspaceRepository workspaceRepository;
    private final NodeRepository nodeRepository;
    private final ContactRepository contactRepository;

    private final Context context;
    /**
     * Used with the node to pick the DI component, and with accountManager to read the sharer's id
     * and email for the permission tag.
     */
    private final Account account;
    private final AccountManager accountManager;

    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    /**
     * Shared by additions and edits to turn a Permission's access levels into the API list form.
     */
    private final AccessLevelsToAccessLevelsApiEntityListTransformer accessLevelsToAccessLevelsApiEntityListTransformer;

    public static final class Params {
        private final String workspaceId;
        private final String nodeId;
        private final String fileId;
        /**
         * Each pair holds the permission with its access levels first and the target contact
         * second.
         */
        private final List<Pair<Permission, Contact>> permissionAddedList;
        private final List<Permission> permissionEditedList;
        private final List<Permission> permissionRemovedList;

        public Params(String workspaceId, String nodeId, String fileId,
                      List<Pair<Permission, Contact>> permissionAddedList,
                      List<Permission> permissionEditedList,
                      List<Permission> permissionRemovedList) {
            this.workspaceId = workspaceId;
            this.nodeId = nodeId;
            this.fileId = fileId;
            this.permissionAddedList = permissionAddedList;
            this.permissionEditedList = permissionEditedList;
            this.permissionRemovedList = permissionRemovedList;
        }
    }

    /**
     * Filled by field injection from the node component in getNodeDependencies. The fields are
     * package-visible, so the members injector in this package can assign them directly.
     */
    public static final class NodeDependencies {
        @Inject Node node;
        @Inject FileRepository fileRepository;
    }

    @Inject public SaveFolderPermissionsUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                              @Named("scheduler.main_thread") Scheduler observingScheduler, Context context, Account account, AccountManager accountManager,
                              WorkspaceRepository workspaceRepository, NodeRepository nodeRepository, ContactRepository contactRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.account = account;
        this.accountManager = accountManager;
        this.workspaceRepository = workspaceRepository;
        this.nodeRepository = nodeRepository;
        this.contactRepository = contactRepository;

        this.nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
        this.workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(null);
        this.accessLevelsToAccessLevelsApiEntityListTransformer = new AccessLevelsToAccessLevelsApiEntityListTransformer();
    }

    @Override protected Completable build(Params params) {
        // The node lookup must finish before anything else, because the FileRepository used by all
        // three change lists comes from that node's component.
        return getNode(params.nodeId).map(this::getNodeDependencies)
                .flatMapCompletable(nodeDependencies -> {
                    return savePermissions(params, nodeDependencies);
                });
    }

    private Single<Workspace> getWorkspace(String workspaceId) {
        // The converted workspace supplies the id and name written into each added permission's
        // tag.
        return workspaceRepository.getDbWorkspace(workspaceId, false).map(workspaceEntityToWorkspaceTransformer::transform);
    }

    private Single<Node> getNode(String nodeId) {
        return nodeRepository.getDbNode(nodeId).map(nodeEntityToNodeTransformer::transform);
    }

    private Single<Afile> getFile(NodeDependencies nodeDependencies, String fileId) {
        // A new transformer is made on each call; the file's title becomes the shareAs value in
        // each added permission's tag.
        return nodeDependencies.fileRepository.getDbFile(fileId).map(new FileEntityToAfileTransformer(null)::transform);
    }

    private Completable savePermissions(Params params, NodeDependencies nodeDependencies) {
        // mergeArray subscribes to all three at once, so additions, edits and removals are not
        // ordered relative to each other. The result completes when all three do and fails as soon
        // as any one fails.
        return Completable.mergeArray(savePermissionsAdded(nodeDependencies, params.workspaceId, params.fileId, params.permissionAddedList),
                savePermissionsEdited(nodeDependencies, params.permissionEditedList),
                savePermissionsRemoved(nodeDependencies, params.permissionRemovedList));
    }

    private Completable savePermissionsAdded(NodeDependencies nodeDependencies, String workspaceId, String fileId, List<Pair<Permission, Contact>> permissionAddedList) {
        // The workspace and file are loaded once and shared by every added permission. Both must
        // load, even when the added list is empty, or the whole save fails.
        return Single.zip(getWorkspace(workspaceId), getFile(nodeDependencies, fileId), Pair::with)
                .flatMapCompletable(workspaceAndFile -> Flowable.fromIterable(permissionAddedList)
                        .parallel()
                        .runOn(executionScheduler)
                        .flatMap(permissionContact ->
                                getOrCreateContact(workspaceId, permissionContact)
                                        .flatMap(permissionApiContact -> nodeDependencies.fileRepository.createNetPermissionForFile(fileId, permissionApiContact.getValue1(),
                                                accessLevelsToAccessLevelsApiEntityListTransformer.transform(permissionContact.getValue0().accessLevels()),
                                                TagEntity.builder()
                                                        .tagAspera(TagEntity.TagAspera.builder()
                                                                .files(TagEntity.TagAspera.TagAsperaFile.builder()
                                                                        .workspace(TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.builder()
                                                                                .id(workspaceAndFile.getValue0().id())
                                                                                .workspaceName(workspaceAndFile.getValue0().name())
                                                                                .shareAs(workspaceAndFile.getValue1().title())
                                                                                .sharedByUserId(accountManager.getUserData(account, "account_user_id"))
                                                                                .sharedByEmail(accountManager.getUserData(account, "account_user_email"))
                                                                                .sharedWithName(permissionContact.getValue1().name())//contact name
                                                                                .accessKey(nodeDependencies.node.accessKey())
                                                                                .node(nodeDependencies.node.name())
                                                                                .build())
                                                                .build())
                                                        .build())
                                                .build())).toFlowable())
                        .sequential()
                        .toList()
                        .toCompletable());
    }

    private Completable savePermissionsEdited(NodeDependencies nodeDependencies, List<Permission> permissionEditedList) {
        // Each edit sends only the permission id and its converted access levels. An empty list
        // completes at once, and the list must not be null.
        return Flowable.fromIterable(permissionEditedList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(permission -> nodeDependencies.fileRepository.updateNetPermission(permission.id(), accessLevelsToAccessLevelsApiEntityListTransformer.transform(permission.accessLevels())).toFlowable())
                .sequential()
                .toList()
                .toCompletable();
    }

    private Completable savePermissionsRemoved(NodeDependencies nodeDependencies, List<Permission> permissionRemovedList) {
        // Removals need only the permission id; requests run in parallel and finish in no fixed
        // order.
        return Flowable.fromIterable(permissionRemovedList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(permission -> nodeDependencies.fileRepository.deleteNetPermission(permission.id()).toFlowable())
                .sequential()
                .toList()
                .toCompletable();
    }

    /**
     * Injects into a new holder each time, so the node and repository come from the component for
     * this account and node.
     */
    private NodeDependencies getNodeDependencies(Node node) {
        NodeDependencies nodeDependencies = new NodeDependencies();
        AsperaApplication.get(context)
                .DI()
                .getNodeComponent(account, node)
                .inject(nodeDependencies);
        return nodeDependencies;
    }

    private Single<Pair<Permission, ContactApiEntity>> getOrCreateContact(String workspaceId, Pair<Permission, Contact> permissionContactToAdd) {
        // Only user and group contacts are handled; any other type falls through to the error
        // below.
        switch (permissionContactToAdd.getValue1().type()) {
            case USER:
                // A user without an id is first created as a contact from the user's email.
                // retry(1) resubscribes once on error, giving at most two attempts.
                if (permissionContactToAdd.getValue1().id() == null)
                    return contactRepository.createNetContact(workspaceId, permissionContactToAdd.getValue1().user().email(), false)
                            .retry(1)
                            .map(contactEntity -> Pair.with(permissionContactToAdd.getValue0(),  ContactApiEntity.createUser(contactEntity.sourceId())));
                // A user that already has an id is referenced by that id directly.
                return Single.just(Pair.with(permissionContactToAdd.getValue0(),  ContactApiEntity.createUser(permissionContactToAdd.getValue1().id())));
            case GROUP:
                // Groups are always referenced by their existing id, with no creation step.
                return Single.just(Pair.with(permissionContactToAdd.getValue0(),  ContactApiEntity.createGroup(permissionContactToAdd.getValue1().id())));
        }
        // This error fails that item's rail and, through the merge, the whole save.
        return Single.error(new IllegalStateException("Invalid contact"));
    }
}
