/*
 * Resolves the URL token behind a package-submission invite into a UrlTokenInvite carrying its
 * workspace and either the target user or the target dropbox. build first tries the locally stored
 * token and, when it is absent, stale or unreadable, fetches the token from the network, saves its
 * organisation, workspace and user or dropbox records, then rereads the database. Network data is
 * never mapped straight into the result, so the database read is the only path that produces an
 * invite. The injected io and main-thread schedulers are handed to SingleUseCase.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.DropboxEntityToDropboxTransformer;
import com.valrinex.android.files.domain.mapper.UrlTokenEntityFullToUrlTokenInviteTransformer;
import com.valrinex.android.files.domain.mapper.UserEntityToUserTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetUrlTokenInviteForPackageSubmissionUseCase
        extends SingleUseCase<UrlTokenInvite, GetUrlTokenInviteForPackageSubmissionUseCase.Params> {

    private final Credentials credentials;
    private final UrlTokenRepository urlTokenRepository;
    private final OrganizationRepository organizationRepository;
    private final WorkspaceRepository workspaceRepository;
    private final UserRepository userRepository;
    private final DropboxRepository dropboxRepository;
    private final UrlTokenEntityFullToUrlTokenInviteTransformer urlTokenEntityFullToUrlTokenInviteTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final DropboxEntityToDropboxTransformer dropboxEntityToDropboxTransformer;
    private final UserEntityToUserTransformer userEntityToUserTransformer;

    /**
     * The four transformers are built here rather than injected; filesUrlFactory is used only to
     * construct the workspace, dropbox and user transformers.
     */
    @Inject
    public GetUrlTokenInviteForPackageSubmissionUseCase(
            @Named("scheduler.io") Scheduler workScheduler,
            @Named("scheduler.main_thread") Scheduler resultScheduler,
            Credentials credentials,
            UrlTokenRepository urlTokenRepository,
            OrganizationRepository organizationRepository,
            WorkspaceRepository workspaceRepository,
            UserRepository userRepository,
            DropboxRepository dropboxRepository,
            FilesUrl.Factory filesUrlFactory) {
        super(workScheduler, resultScheduler);
        this.credentials = credentials;
        this.urlTokenRepository = urlTokenRepository;
        this.organizationRepository = organizationRepository;
        this.workspaceRepository = workspaceRepository;
        this.userRepository = userRepository;
        this.dropboxRepository = dropboxRepository;
        urlTokenEntityFullToUrlTokenInviteTransformer = new UrlTokenEntityFullToUrlTokenInviteTransformer();
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        dropboxEntityToDropboxTransformer = new DropboxEntityToDropboxTransformer(filesUrlFactory);
        userEntityToUserTransformer = new UserEntityToUserTransformer(filesUrlFactory);
    }

    @Override
    protected Single<UrlTokenInvite> build(Params params) {
        // Only non-account credentials are accepted: with ACCOUNT credentials the Single fails at
        // once and no repository is touched.
        if (credentials.type() == Credentials.Type.ACCOUNT) {
            return Single.error(new IllegalStateException("UseCase not compatible with account credentials"));
        }

        // A stored token that is not up to date is filtered out, and a failed read becomes empty
        // through onErrorComplete, so in the concat below both cases fall through to the network.
        // onErrorComplete sits before flatMap, so failures while loading the related workspace,
        // user or dropbox are still propagated as errors.
        final Maybe<UrlTokenInvite> dbMaybe = urlTokenRepository
                .getDbUrlTokenFull()
                .filter(urlTokenEntityFull -> urlTokenEntityFull.urlToken().isUpToDate())
                .onErrorComplete()
                .flatMap(urlTokenEntityFull -> {
                    // A stored token whose purpose is neither package case produces an error
                    // rather than an empty result, so the network is not retried for it.
                    switch (urlTokenEntityFull.urlToken().purpose()) {
                        case SEND_PACKAGE_TO_USER:
                            // Both database reads must succeed; the invite is the transformed
                            // token entity with the workspace and user set on top of it through
                            // its builder.
                            return Single
                                    .zip(
                                            workspaceRepository
                                                    .getDbWorkspace(urlTokenEntityFull.urlToken().data().workspaceId(), false)
                                                    .map(workspaceEntityToWorkspaceTransformer::transform),
                                            userRepository
                                                    .getDbUser(urlTokenEntityFull.urlToken().data().userId())
                                                    .map(userEntityToUserTransformer::transform),
                                            (workspace, user) -> urlTokenEntityFullToUrlTokenInviteTransformer
                                                    .transform(urlTokenEntityFull)
                                                    .toBuilder()
                                                    .workspace(workspace)
                                                    .user(user)
                                                    .build())
                                    .toMaybe();
                        case SEND_PACKAGE_TO_DROPBOX:
                            // Same shape as the user case, but the second record comes from the
                            // dropbox tables and is set with dropbox() instead of user().
                            return Single
                                    .zip(
                                            workspaceRepository
                                                    .getDbWorkspace(urlTokenEntityFull.urlToken().data().workspaceId(), false)
                                                    .map(workspaceEntityToWorkspaceTransformer::transform),
                                            dropboxRepository
                                                    .getDbDropbox(urlTokenEntityFull.urlToken().data().dropboxId())
                                                    .map(dropboxEntityToDropboxTransformer::transform),
                                            (workspace, dropbox) -> urlTokenEntityFullToUrlTokenInviteTransformer
                                                    .transform(urlTokenEntityFull)
                                                    .toBuilder()
                                                    .workspace(workspace)
                                                    .dropbox(dropbox)
                                                    .build())
                                    .toMaybe();
                        default:
                            return Maybe.error(new IllegalStateException(
                                    "Invalid urlToken: _Purpose_ is neither SEND_PACKAGE_TO_DROPBOX or SEND_PACKAGE_TO_USER"));
                    }
                });
        // Fetch everything from the network, store it, then read the result back from the database
        Maybe<UrlTokenInvite> netMaybe = urlTokenRepository
                .getNetUrlToken()
                .flatMap(this::getAndSaveNetUrlTokenEntityFull)
                .flatMapMaybe(ignored -> dbMaybe);

        // With forceReload the cache is skipped; an empty network result surfaces as a
        // NoSuchElementException from toSingle.
        if (params.forceReload) {
            return netMaybe.toSingle();
        }
        // concat subscribes to netMaybe only if dbMaybe completes empty, so an up-to-date cached
        // token causes no network call; if both are empty, firstOrError fails with
        // NoSuchElementException.
        return Maybe
                .concat(dbMaybe, netMaybe)
                .firstOrError();
    }

    /**
     * Zips the organisation, workspace and dropbox or user fetch-and-save chains, so the token is
     * saved only after all three saves succeed and the later database reread can find every
     * related record. The zipper ignores the workspace and dropbox or user results and uses only
     * the organisation value, stamped into the token as orgId. Any single failure fails the whole
     * chain and nothing more is saved for the token.
     */
    private Single<String> getAndSaveNetUrlTokenEntityFull(UrlTokenApiEntity urlToken) {
        switch (urlToken.purpose()) {
            case SEND_PACKAGE_TO_DROPBOX:
                return Single
                        .zip(
                                getNetOrganisation(),
                                getNetWorkspace(urlToken.data().workspaceId()),
                                getNetDropbox(urlToken.data().dropboxId()),
                                (organisationId, workspaceId, dropboxId) -> urlToken.toBuilder().orgId(organisationId).build())
                        .flatMap(urlTokenRepository::saveDbUrlTokenFull);
            case SEND_PACKAGE_TO_USER:
                return Single
                        .zip(
                                getNetOrganisation(),
                                getNetWorkspace(urlToken.data().workspaceId()),
                                getNetUser(urlToken.data().userId()),
                                (organisationId, workspaceId, userId) -> urlToken.toBuilder().orgId(organisationId).build())
                        .flatMap(urlTokenRepository::saveDbUrlTokenFull);
            // Unlike the database path, this error is raised for the fetched token before anything
            // is saved.
            default:
                return Single.error(
                        new IllegalStateException("Invalid urlToken: _Purpose_ is neither dropbox or user"));
        }
    }

    /**
     * The String emitted by saveOrganization becomes the orgId written into the saved token.
     */
    private Single<String> getNetOrganisation() {
        return organizationRepository
                .getNetOrganization()
                .flatMap(organizationRepository::saveOrganization);
    }

    /**
     * The saved workspace's emitted value serves only as a completion signal in the zip above.
     */
    private Single<String> getNetWorkspace(String workspaceId) {
        return workspaceRepository
                .getNetWorkspace(workspaceId, false)
                .flatMap(workspaceRepository::saveDbWorkspace);
    }

    /**
     * Fetches the user and stores it so the database path can load it by userId; the emitted value
     * is ignored by the caller.
     */
    private Single<String> getNetUser(String userId) {
        return userRepository
                .getNetUser(userId)
                .flatMap(userRepository::saveDbUser);
    }

    /**
     * Stores the dropbox through saveDbDropboxFull, matching the getDbDropbox read on the database
     * path.
     */
    private Single<String> getNetDropbox(String dropboxId) {
        return dropboxRepository
                .getNetDropbox(dropboxId)
                .flatMap(dropboxRepository::saveDbDropboxFull);
    }

    /**
     * forceReload true bypasses the cached token and always goes to the network before reading
     * back.
     */
    public static final class Params {
        private final boolean forceReload;

        public Params(boolean forceReload) {
            this.forceReload = forceReload;
        }
    }
}
