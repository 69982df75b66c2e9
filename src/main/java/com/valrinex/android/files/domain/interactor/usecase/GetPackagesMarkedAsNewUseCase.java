/*
 * Builds, for one inbox id, a single result holding the inbox, its workspace and the inbox's
 * packages marked as new, each read from the repositories' database side and turned into
 * presentation models. The inbox is loaded first because the workspace lookup needs its workspace
 * id. The workspace and package reads are then subscribed together and joined into a Triplet of
 * workspace, inbox and package list. The superclass receives the scheduler named for I/O as the
 * execution scheduler and the one named for the main thread as the observing scheduler. A failure
 * in any of the three reads makes the whole Single fail.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.InboxEntityFullToInboxTransformer;
import com.valrinex.android.files.domain.mapper.PackageEntityFullToPackageTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Triplet;

public class GetPackagesMarkedAsNewUseCase extends SingleUseCase<Triplet<Workspace, Inbox, List<Package>>, GetPackagesMarkedAsNewUseCase.Params> {

    private final PackageRepository packageRepository;
    private final InboxRepository inboxRepository;
    private final WorkspaceRepository workspaceRepository;

    /**
     * Built in the constructor from the injected FilesUrl factory rather than injected themselves;
     * the package transformer also receives the active account's user id read there.
     */
    private final InboxEntityFullToInboxTransformer inboxEntityFullToInboxTransformer;
    private final PackageEntityFullToPackageTransformer packageEntityFullToPackageTransformer;
    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

    @Inject
    protected GetPackagesMarkedAsNewUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                            @Named("scheduler.main_thread") Scheduler observingScheduler,
                                            PackageRepository packageRepository,
                                            InboxRepository inboxRepository,
                                            WorkspaceRepository workspaceRepository,
                                            Account activeAccount,
                                            AccountManager accountManager,
                                            FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.packageRepository = packageRepository;
        this.inboxRepository = inboxRepository;
        this.workspaceRepository = workspaceRepository;

        // Read only once, at construction, from the active account's user data under the
        // "account_user_id" key, and handed only to the package transformer, so a later change to
        // that account data is not seen by an existing instance.
        final String myUserId = accountManager.getUserData(activeAccount, "account_user_id");
        inboxEntityFullToInboxTransformer = new InboxEntityFullToInboxTransformer(filesUrlFactory);
        packageEntityFullToPackageTransformer = new PackageEntityFullToPackageTransformer(myUserId, filesUrlFactory);
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
    }

    @Override
    protected Single<Triplet<Workspace, Inbox, List<Package>>> build(Params params) {
        // flatMap keeps the mapped inbox in scope so the zip function can place it in the middle
        // slot; zip emits only after both the workspace and the package list succeed.
        return getInbox(params.inboxId)
                .flatMap(inbox -> Single.zip(
                        getWorkspace(inbox.workspaceId()),
                        getPackagesMarkedAsNew(params.inboxId),
                        (workspace, packageList) -> Triplet.with(workspace, inbox, packageList)));
    }

    private Single<Inbox> getInbox(long inboxId) {
        return inboxRepository.getDbInboxFull(inboxId)
                .map(inboxEntityFullToInboxTransformer::transform);
    }

    private Single<Workspace> getWorkspace(String workspaceId) {
        // The id comes from the mapped Inbox rather than from the request params.
        return workspaceRepository.getDbWorkspace(workspaceId, true)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    private Single<List<Package>> getPackagesMarkedAsNew(long inboxId) {
        // The repository yields the whole list in one Single, and the transformer converts it in a
        // single call into the list of Package models.
        return packageRepository.getDbPackagesForInboxNewOrdered(inboxId)
                .map(packageEntityFullToPackageTransformer::transform);
    }

    public final static class Params {
        /**
         * A primitive long, so an id is always present; the same value drives both the inbox and
         * the package lookups.
         */
        public final long inboxId;

        public Params(long inboxId) {
            this.inboxId = inboxId;
        }
    }
}
