/*
 * Builds a Single that yields a UrlTokenInvite for a shared-file URL token, and fails at once for
 * account credentials. It first reads the stored token from the local database. If that token is
 * up to date, it reads the workspace from the database and fetches the node and then the file over
 * the network, saving each one and reading it back, and joins them into the invite. If no usable
 * token is stored, it fetches the token over the network, fetches and saves the organization and
 * the workspace, saves the token with the organization id, and then runs the database path again.
 * The file repository is obtained for each node through a dependency-injection component.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.UrlTokenEntityFullToUrlTokenInviteTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetUrlTokenInviteForFileListViewUseCase extends SingleUseCase<UrlTokenInvite, Void> {

    /**
     * Used only to reach the application's dependency graph in getNodeDependencies.
     */
    private final Context context;
    /**
     * Decides whether build may run at all, and supplies the URL-token credentials for the
     * per-node component.
     */
    private final Credentials credentials;

    private final UrlTokenRepository urlTokenRepository;

    private final OrganizationRepository organizationRepository;
    private final WorkspaceRepository workspaceRepository;
    private final NodeRepository nodeRepository;

    /**
     * The four transformers are created in the constructor rather than injected, so each use-case
     * instance owns its own.
     */
    private final UrlTokenEntityFullToUrlTokenInviteTransformer urlTokenEntityFullToUrlTokenInviteTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;
    private final FileEntityToAfileTransformer fileEntityToAfileTransformer;

    @Inject
    public GetUrlTokenInviteForFileListViewUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                   @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                   Context context,
                                                   Credentials credentials,
                                                   UrlTokenRepository urlTokenRepository,
                                                   OrganizationRepository organizationRepository,
                                                   WorkspaceRepository workspaceRepository,
                                                   NodeRepository nodeRepository,
                                                   FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.credentials = credentials;
        this.urlTokenRepository = urlTokenRepository;
        this.organizationRepository = organizationRepository;
        this.workspaceRepository = workspaceRepository;
        this.nodeRepository = nodeRepository;

        urlTokenEntityFullToUrlTokenInviteTransformer = new UrlTokenEntityFullToUrlTokenInviteTransformer();
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
        fileEntityToAfileTransformer = new FileEntityToAfileTransformer(null);
    }

    @Override
    protected Single<UrlTokenInvite> build(Void params) {

        // Returned as an error Single rather than thrown, so the subscriber receives it through
        // onError.
        if (credentials.type() == Credentials.Type.ACCOUNT) {
            return Single.error(new IllegalStateException("UseCase not compatible with account credentials"));
        }

        // This Maybe is subscribed twice: once directly, and again after the network token is
        // saved. It completes empty when no token is stored, when the stored token is not up to
        // date, or when reading or filtering fails. onErrorComplete sits before flatMap, so errors
        // raised while building the invite still propagate.
        final Maybe<UrlTokenInvite> dbUrlTokenInvite = urlTokenRepository.getDbUrlTokenFull()
            .filter(urlTokenEntityFull -> urlTokenEntityFull.urlToken().isUpToDate())
            .onErrorComplete() // continue in case of error
            .flatMap(urlTokenEntityFull -> {
                // Any purpose other than VIEW_SHARED_FILE emits an error instead of completing
                // empty, so concat does not fall through to the network path.
                switch (urlTokenEntityFull.urlToken().purpose()) {

                    case VIEW_SHARED_FILE:


                        final Single<Workspace> getWorkspace = workspaceRepository
                            .getDbWorkspace(urlTokenEntityFull.urlToken().data().workspaceId(), false)
                                .map(workspaceEntityToWorkspaceTransformer::transform);

                        // The node is needed first because getNodeDependencies builds the
                        // component that provides the file repository from it.
                        final Single<Afile> getFileResult = getNetNode(urlTokenEntityFull.urlToken().data().nodeId())
                            .map(this::getNodeDependencies)
                            .flatMap(nodeDependencies -> getNetFile(nodeDependencies, urlTokenEntityFull.urlToken().data().fileId()));

                        // zip waits for both the workspace and the file, and an error from either
                        // fails the whole invite. The workspace and file are set on top of the
                        // transformed token.
                        return Single.zip(getWorkspace, getFileResult, (workspace, file) ->
                            urlTokenEntityFullToUrlTokenInviteTransformer.transform(urlTokenEntityFull)
                                .toBuilder()
                                .workspace(workspace)
                                .afile(file)
                                .build())
                                .toMaybe();

                    default:
                        return Maybe.error(new IllegalStateException("Invalid urlToken: _Purpose_ is not VIEW_SHARED_FILE"));
                }
            });

        // concat subscribes to the network source only if the database Maybe completes empty. For
        // example, with nothing stored, the token is fetched and saved and the database Maybe is
        // read again. If that second read is also empty, firstOrError signals
        // NoSuchElementException.
        return Maybe.concat(
            dbUrlTokenInvite,
            urlTokenRepository.getNetUrlToken()
                .flatMap(this::getAndSaveNetUrlTokenEntityFull)
                .flatMapMaybe(ignored -> dbUrlTokenInvite)
        ).firstOrError();
    }

    /* ---------- URL ---------- */

    private Single<String> getAndSaveNetUrlTokenEntityFull(UrlTokenApiEntity urlTokenApiEntity) {
        // Only VIEW_SHARED_FILE tokens are enriched and saved; anything else fails the chain.
        switch (urlTokenApiEntity.purpose()) {
            case VIEW_SHARED_FILE:


                // Both fetches must succeed before the token is saved. Only the organization id is
                // copied into the token; the workspace only has to be saved so that the database
                // path can read it later.
                final Single<UrlTokenApiEntity> getUrlToken = Single.zip(
                    getNetOrganisation(),
                    getNetWorkspace(urlTokenApiEntity.data().workspaceId()),
                    (orgId, workspaceId) -> urlTokenApiEntity.toBuilder().orgId(orgId).build()
                );
                // The String emitted by the save is ignored by build, which then re-reads the
                // database.
                return getUrlToken
                    .flatMap(urlTokenRepository::saveDbUrlTokenFull);

            default:
                return Single.error(new IllegalStateException("Invalid urlToken: _Purpose_ is not VIEW_SHARED_FILE"));
        }
    }

    /* ---------- Organization ---------- */

    private Single<String> getNetOrganisation() {
        // The String emitted by saveOrganization is what getAndSaveNetUrlTokenEntityFull stores as
        // the token's orgId.
        return organizationRepository.getNetOrganization()
            .flatMap(organizationRepository::saveOrganization);
    }

    /* ---------- Workspace ---------- */

    private Single<String> getNetWorkspace(String workspaceId) {
        return workspaceRepository.getNetWorkspace(workspaceId, false)
            .flatMap(workspaceRepository::saveDbWorkspace);
    }

    /* ---------- File ---------- */

    private Single<Afile> getNetFile(NodeDependencies nodeDependencies, final String fileId) {
        // The file is fetched with its access levels, saved, and then re-read by id, so the Afile
        // is built from the stored entity and not from the API response.
        return nodeDependencies.fileRepository.getNetFileWithAccessLevels(fileId)
            .flatMap(fileApiEntity -> nodeDependencies.fileRepository.saveDbFile(null, fileApiEntity))
            .flatMap(ignored -> nodeDependencies.fileRepository.getDbFile(fileId))
            .map(fileEntityToAfileTransformer::transform);
    }

    /* ---------- Node ---------- */

    private Single<Node> getNetNode(final String nodeId) {
        // retry(1) resubscribes once on error, so the node fetch is attempted at most twice. The
        // saved node is then read back from the database.
        return nodeRepository.getNetNode(nodeId)
            .retry(1)
            .flatMap(nodeRepository::saveDbNode)
            .flatMap(ignored -> nodeRepository.getDbNode(nodeId))
            .map(nodeEntityToNodeTransformer::transform);
    }

    /* ---------- Node & Dependencies ---------- */

    private NodeDependencies getNodeDependencies(Node node) {
        // A fresh holder is built on every call, so each node gets the file repository bound to
        // its own component.
        NodeDependencies nodeDependencies = new NodeDependencies();
        AsperaApplication.get(context).DI()
            .getNodeComponent(credentials.urlTokenCredentials(), node)
            .inject(nodeDependencies);
        return nodeDependencies;
    }

    /**
     * Holds the field injected by the node component; the field is package-private so that the
     * members injector in the same package can assign it.
     */
    public static final class NodeDependencies {

        @Inject
        FileRepository fileRepository;

    }

}
