/*
 * Loads one Package by id, reading the database first and falling back to the network. The
 * constructor sets up both transformers only for ACCOUNT credentials; for any other type both stay
 * null. build refuses URL_TOKEN credentials and credentials without an account before any loading
 * starts. On a database miss, the package is fetched from the network. Its workspace is then
 * loaded or fetched and saved the same way, the package is saved, and the stored row is read back.
 * The result is therefore always mapped from the database.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.PackageEntityToPackageTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetPackageUseCase extends SingleUseCase<Package, GetPackageUseCase.Params> {
    private final PackageRepository packageRepository;
    private final WorkspaceRepository workspaceRepository;
    /**
     * Read both in the constructor, to choose the transformers, and in build, to reject
     * unsupported credentials.
     */
    private final Credentials credentials;
    private final PackageEntityToPackageTransformer packageEntityToPackageTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

    @Inject
    protected GetPackageUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                PackageRepository packageRepository, WorkspaceRepository workspaceRepository,
                                Credentials credentials, AccountManager accountManager, FilesUrl.Factory filesUrlFactory) {
        super(threadExecutor, postExecutionThread);
        this.packageRepository = packageRepository;
        this.workspaceRepository = workspaceRepository;
        this.credentials = credentials;

        switch (credentials.type()) {
            case ACCOUNT:
                // The user id comes from the account's user data under "account_user_id" and is
                // passed to the package transformer; the workspace transformer gets null.
                String userId = accountManager.getUserData(credentials.account(), "account_user_id");
                packageEntityToPackageTransformer = new PackageEntityToPackageTransformer(userId, filesUrlFactory);
                workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(null);
                break;
            default:
                packageEntityToPackageTransformer = null;
                workspaceEntityToWorkspaceTransformer = null;
        }
    }

    public static final class Params {
        private final String packageId;

        public Params(String packageId) {
            this.packageId = packageId;
        }
    }

    @Override
    protected Single<Package> build(Params params) {
        // The checks return an error Single instead of throwing, so the failure reaches the
        // subscriber.
        if (credentials.type() == Credentials.Type.URL_TOKEN) {
            return Single.error(new IllegalStateException("UseCase not compatible with url token credentials"));
        }
        if (credentials.account() == null) {
            return Single.error(new IllegalStateException("Credentials does not have associated account"));
        }

        // dbPackage is subscribed to twice: first as the cached read, then again after the save,
        // to re-read the stored package. A failed read completes empty, so a database problem
        // leads to the network path.
        Maybe<Package> dbPackage = packageRepository.getDbPackage(params.packageId)
                .map(packageEntityToPackageTransformer::transform).toMaybe()
                .onErrorComplete(); // Ignore issues during loading from database
        // concat subscribes to the network branch only if dbPackage completes empty. If the
        // re-read after saving is also empty, firstOrError fails with NoSuchElementException;
        // network and save errors pass through as errors.
        return Maybe
                .concat(dbPackage, packageRepository.getNetPackage(params.packageId)
                        .flatMap(packageEntity -> getDbOrNetWorkspace(packageEntity.workspaceId())
                                .flatMap(workspace -> packageRepository.saveDbPackage(packageEntity))) // The workspace is stored before the package is saved
                        .flatMapMaybe(packageEntity -> dbPackage))
                .firstOrError();
    }

    /**
     * The workspace value is only used to sequence the steps: it makes sure the workspace is in
     * the database before build saves the package.
     */
    private Single<Workspace> getDbOrNetWorkspace(String workspaceId) {
        // Ignore issues during loading from database
        Maybe<Workspace> dbWorkspace = workspaceRepository.getDbWorkspace(workspaceId, false)
                .map(workspaceEntityToWorkspaceTransformer::transform)
                .toMaybe().onErrorComplete();
        // Same pattern as for the package: a cached read, or a fetch, a save and a second database
        // read, with firstOrError failing if that re-read is empty.
        return Maybe
                .concat(dbWorkspace,
                        workspaceRepository.getNetWorkspace(workspaceId, false)
                                .flatMap(workspaceRepository::saveDbWorkspace)
                                .flatMapMaybe(workspaceEntity -> dbWorkspace))
                .firstOrError();
    }
}
