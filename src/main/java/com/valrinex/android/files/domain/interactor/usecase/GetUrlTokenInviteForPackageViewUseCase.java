/*
 * Yields a UrlTokenInvite for viewing a received package, for non-account credentials only. build
 * first tries the stored url token, keeps it only when up to date, and pairs it with its stored
 * workspace and its package. If nothing usable is stored, it fetches the token from the network,
 * saves the organization and workspace, stores the token with the organization id, then runs the
 * same database read again. getNetOrDbPackage follows the same database-first, then
 * network-save-and-reread pattern for the package.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.PackageEntityToPackageTransformer;
import com.valrinex.android.files.domain.mapper.UrlTokenEntityFullToUrlTokenInviteTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetUrlTokenInviteForPackageViewUseCase extends SingleUseCase<UrlTokenInvite, Void> {

    private final Credentials credentials;
    private final UrlTokenRepository urlTokenRepository;
    private final OrganizationRepository organizationRepository;
    private final WorkspaceRepository workspaceRepository;
    private final PackageRepository packageRepository;
    /**
     * This field shares its type's simple name, so in build the expression
     * UrlTokenEntityFullToUrlTokenInviteTransformer.transform resolves to the field, since Java
     * prefers a variable over a type of the same name.
     */
    private final UrlTokenEntityFullToUrlTokenInviteTransformer UrlTokenEntityFullToUrlTokenInviteTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final PackageEntityToPackageTransformer packageEntityToPackageTransformer;

    @Inject
    public GetUrlTokenInviteForPackageViewUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                  @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                  Credentials credentials,
                                                  UrlTokenRepository urlTokenRepository,
                                                  OrganizationRepository organizationRepository,
                                                  WorkspaceRepository workspaceRepository,
                                                  PackageRepository packageRepository,
                                                  FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.credentials = credentials;
        this.urlTokenRepository = urlTokenRepository;
        this.organizationRepository = organizationRepository;
        this.workspaceRepository = workspaceRepository;
        this.packageRepository = packageRepository;

        // The three transformers are created here rather than injected; the package one gets null
        // as its first argument and the FilesUrl.Factory as its second.
        UrlTokenEntityFullToUrlTokenInviteTransformer = new UrlTokenEntityFullToUrlTokenInviteTransformer();
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        packageEntityToPackageTransformer = new PackageEntityToPackageTransformer(null, filesUrlFactory);
    }

    @Override
    protected Single<UrlTokenInvite> build(Void params) {
        // Account credentials end the flow at once with an error emitted through the Single, so
        // the subscriber receives it instead of a thrown exception.
        if (credentials.type() == Credentials.Type.ACCOUNT) {
            return Single.error(new IllegalStateException("UseCase not compatible with account credentials"));
        }

        // onErrorComplete sits before flatMap, so a failed read, like a stale token, becomes empty
        // and lets netObs run, while errors from the workspace or package lookups below still fail
        // the whole result.
        final Maybe<UrlTokenInvite> dbObs =
                urlTokenRepository.getDbUrlTokenFull()
                        .filter(urlTokenEntityFull -> urlTokenEntityFull.urlToken().isUpToDate())
                        .onErrorComplete()
                        .flatMap(urlTokenEntityFull -> {
                            switch (urlTokenEntityFull.urlToken().purpose()) {
                                case VIEW_RECEIVED_PACKAGE:
                                    // The workspace comes only from the database, while the
                                    // package may come from the network; zip waits for both and
                                    // the combiner copies the stored invite with both set.
                                    return Single.zip(
                                            workspaceRepository.getDbWorkspace(urlTokenEntityFull.urlToken().data().workspaceId(), false)
                                                    .map(workspaceEntityToWorkspaceTransformer::transform),
                                            getNetOrDbPackage(urlTokenEntityFull.urlToken().data().packageId()),
                                            (workspace, pkg) ->
                                                    UrlTokenEntityFullToUrlTokenInviteTransformer.transform(urlTokenEntityFull).toBuilder()
                                                            .workspace(workspace)
                                                            .pkg(pkg)
                                                            .build())
                                            .toMaybe();
                                default:
                                    // A stored token with another purpose is an error, not an
                                    // empty result, so concat in build stops here and the network
                                    // path is not tried.
                                    return Maybe.error(new IllegalStateException("Invalid urlToken: _Purpose_ is not VIEW_RECEIVED_PACKAGE"));
                            }
                        });

        // After fetching and saving the token from the network, read it back from the database
        final Maybe<UrlTokenInvite> netObs =
                urlTokenRepository.getNetUrlToken()
                        .flatMap(this::getAndSaveNetUrlTokenEntityFull)
                        .flatMapMaybe(urlTokenEntity -> dbObs);

        // concat subscribes to netObs only when dbObs completes empty, and firstOrError turns two
        // empty sources into a NoSuchElementException. Because dbObs is subscribed again inside
        // netObs, the database query runs twice on that path.
        return Maybe.concat(dbObs, netObs).firstOrError();
    }

    private Single<String> getAndSaveNetUrlTokenEntityFull(UrlTokenApiEntity urlToken) {
        switch (urlToken.purpose()) {
            case VIEW_RECEIVED_PACKAGE:
                // zip waits for both saves, so the workspace row exists before the token is saved
                // and the reread in build can find it; the workspace id result is only waited for,
                // not used.
                return Single.zip(
                        getNetOrganisation(),
                        getNetWorkspace(urlToken.data().workspaceId()),
                        (organizationId, workspaceId) -> urlToken.toBuilder()
                                .orgId(organizationId)
                                .build())
                        .flatMap(urlTokenRepository::saveDbUrlTokenFull);
            default:
                return Single.error(new IllegalStateException("Invalid urlToken: _Purpose_ is not VIEW_RECEIVED_PACKAGE"));
        }
    }

    private Single<String> getNetOrganisation() {
        // Emits whatever string saveOrganization yields, which the caller stores as the token's
        // orgId.
        return organizationRepository.getNetOrganization().flatMap(organizationRepository::saveOrganization);
    }

    private Single<String> getNetWorkspace(String workspaceId) {
        // Saves the fetched workspace; the caller ignores the emitted string and only waits for
        // it.
        return workspaceRepository.getNetWorkspace(workspaceId, false).flatMap(workspaceRepository::saveDbWorkspace);
    }

    private Single<Package> getNetOrDbPackage(String packageId) {
        // Here onErrorComplete follows map, so both a failed read and a failed transform count as
        // no stored package.
        final Maybe<Package> dbObs =
                packageRepository.getDbPackage(packageId)
                        .map(packageEntityToPackageTransformer::transform)
                        .toMaybe()
                        .onErrorComplete();

        // The network branch saves the package and reads it back through the same dbObs; if that
        // reread fails, the result is empty and firstOrError reports NoSuchElementException.
        return Maybe.concat(
                dbObs,
                packageRepository.getNetPackage(packageId)
                        .flatMap(packageRepository::saveDbPackage)
                        .flatMapMaybe(packageId1 -> dbObs))
                .firstOrError();
    }
}
