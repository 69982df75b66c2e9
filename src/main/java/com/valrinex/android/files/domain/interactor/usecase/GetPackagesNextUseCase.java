/*
 * Fetches the next page of older packages for one inbox from the network, stores it, and emits
 * whether that page held anything. It first reads the inbox row from the database. A finished
 * sync-down ends with false and no network call; otherwise the inbox type picks which repository
 * request to make. The page is saved before the boolean is emitted, so subscribers see the result
 * only after the save completes.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

public class GetPackagesNextUseCase extends SingleUseCase<Boolean, GetPackagesNextUseCase.Params> {

    /**
     * Used both as the request size and as the page size handed to the save, so the repository is
     * told the size that was asked for.
     */
    private static final int ITEM_PER_PAGE = 20;

    private final InboxRepository inboxRepository;
    private final PackageRepository packageRepository;

    @Inject
    protected GetPackagesNextUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                     @Named("scheduler.main_thread") Scheduler observingScheduler,
                                     InboxRepository inboxRepositoryDb,
                                     PackageRepository packageRepository) {
        super(executionScheduler, observingScheduler);
        this.inboxRepository = inboxRepositoryDb;
        this.packageRepository = packageRepository;
    }

    @Override
    protected Single<Boolean> build(Params params) {
        return inboxRepository.getDbInbox(params.inboxId)
                .flatMap(entity -> {
                    // Once sync-down is marked completed nothing older is requested, and callers
                    // get the same false as for an empty page.
                    if (entity.sync_down_completed()) {
                        return Single.just(false);
                    } else {
                        return loadNextPage(entity);
                    }
                });
    }

    /**
     * The page number is fixed at 1, so successive calls reach different packages only if the
     * inbox's sync_down_date changes between them. For example, a sync-down date of 12:00:05 asks
     * for up to 20 packages bounded by 12:00:04, and an empty reply emits false.
     */
    private Single<Boolean> loadNextPage(InboxEntity entity) {
        // request the page of packages older than one second before the last sync-down date
        return getNetPackages(entity, entity.sync_down_date().minusSeconds(1L), 1, ITEM_PER_PAGE)
                .flatMap(n -> packageRepository.saveDbPackagesPageFromInbox(n, entity.id(), ITEM_PER_PAGE)
                        .andThen(Single.just(n.size() != 0)));
    }

    private Single<List<PackageApiEntity>> getNetPackages(InboxEntity entity,
                                                    Instant syncDownDate,
                                                    int pageNum,
                                                    int perPage) {
        // Each inbox type maps to its own repository request, all bounded by the same adjusted
        // date and keyed by the workspace id.
        switch (entity.type()) {
            case ALL_INBOXES:{
                return packageRepository.getNetPackagesAllInboxesBefore(entity.workspace_id(), syncDownDate, pageNum, perPage);
            }
            case MY_INBOX:{
                return packageRepository.getNetPackagesMyInboxBefore(entity.workspace_id(), syncDownDate, pageNum, perPage);
            }
            case SENT:{
                return packageRepository.getNetPackagesSentBefore(entity.workspace_id(), syncDownDate, pageNum, perPage);
            }
            case ARCHIVED:{
                return packageRepository.getNetPackagesArchivedBefore(entity.workspace_id(), syncDownDate, pageNum, perPage);
            }
            case TRASHED:{
                return packageRepository.getNetPackagesTrashedBefore(entity.workspace_id(), syncDownDate, pageNum, perPage);
            }
            case DROPBOX_ID:{
                // Only this case also passes the dropbox id and calls an After variant instead of
                // a Before one.
                return packageRepository.getNetPackagesDropboxAfter(entity.workspace_id(), syncDownDate, entity.dropbox_id(), pageNum, perPage);
            }
            default:
                // Returned as an error Single rather than thrown, so the failure reaches the
                // subscriber through the stream.
                return Single.error(new IllegalStateException("InboxEntity.Type is invalid"));
        }
    }

    public final static class Params {
        /**
         * A boxed Long, passed unchanged to the database inbox lookup.
         */
        private final Long inboxId;

        public Params(Long inboxId) {
            this.inboxId = inboxId;
        }
    }
}
