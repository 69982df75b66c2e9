/*
 * Marks a list of packages archived or unarchived in the local database, and starts
 * SyncPackagesService for the signed-in account when any row changed. build first rejects
 * URL-token credentials and credentials without an account. It returns an error Completable in
 * those cases instead of throwing, so the failure reaches the subscriber through onError.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.service.SyncPackagesService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SetPackageAsArchivedUseCase extends CompletableUseCase<SetPackageAsArchivedUseCase.Params> {

    private final Context context;
    private final Credentials credentials;
    private final PackageRepository packageRepository;

    @Inject
    public SetPackageAsArchivedUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            Credentials credentials,
            PackageRepository packageRepository
    ) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.credentials = credentials;
        this.packageRepository = packageRepository;
    }

    @Override
    protected Completable build(Params params) {
        // Both checks run before the database write. Without the account check, the sync start
        // below would dereference a null account.
        if (credentials.type() == Credentials.Type.URL_TOKEN) {
            return Completable.error(new IllegalStateException("UseCase not compatible with url token credentials"));
        }

        if (credentials.account() == null) {
            return Completable.error(new IllegalStateException("Credentials does not have associated account"));
        }

        return packageRepository.updateDbPackagesAsArchived(params.packageIdList, params.archived)
                .doOnSuccess(updatedCount -> {
                    // Example: archiving three ids where two rows change gives a count of 2, which
                    // starts a sync. A count of 0 leaves the sync service untouched.
                    if (updatedCount > 0) {
                        SyncPackagesService.start(context, credentials.account().name);
                    }})
                .toCompletable();
    }

    public static final class Params {
        private final List<String> packageIdList;
        private final boolean archived;

        /**
         * archived is forwarded unchanged to the repository, so the caller picks the value the
         * rows are set to.
         */
        public Params(List<String> packageIdList, boolean archived) {
            this.packageIdList = packageIdList;
            this.archived = archived;
        }
    }
}
