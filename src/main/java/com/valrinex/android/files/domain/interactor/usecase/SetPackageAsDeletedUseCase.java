/*
 * Marks a list of packages as deleted in the local database, and starts SyncPackagesService for
 * the account when at least one row changed. Like the archive use case, it refuses URL-token
 * credentials and credentials without an account with an error Completable. The database is
 * touched only after both checks pass.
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

public class SetPackageAsDeletedUseCase extends CompletableUseCase<SetPackageAsDeletedUseCase.Params> {

    private final Context context;
    private final Credentials credentials;
    private final PackageRepository packageRepository;

    @Inject
    public SetPackageAsDeletedUseCase(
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
        // Returning an error instead of throwing keeps the failure inside the stream, so it
        // arrives through onError just as a database error would.
        if (credentials.type() == Credentials.Type.URL_TOKEN) {
            return Completable.error(new IllegalStateException("UseCase not compatible with url token credentials"));
        }

        if (credentials.account() == null) {
            return Completable.error(new IllegalStateException("Credentials does not have associated account"));
        }

        // The flag is always true, so this use case can only set packages as deleted, never clear
        // that mark.
        return packageRepository.updateDbPackagesAsDeleted(params.packageIdList, true)
                .doOnSuccess(updatedCount -> {
                    // Example: two ids with one changed row yield 1, which starts a sync; a count
                    // of 0 skips it.
                    if (updatedCount > 0) {
                        SyncPackagesService.start(context, credentials.account().name);
                    }})
                .toCompletable();
    }

    public static final class Params {
        private final List<String> packageIdList;

        public Params(List<String> packageIdList) {
            this.packageIdList = packageIdList;
        }
    }
}
