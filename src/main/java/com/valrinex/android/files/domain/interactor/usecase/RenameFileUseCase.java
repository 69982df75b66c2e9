/*
 * Renames a file in the local database and then starts the sync service for the parent folder.
 * build updates the stored name first, and only when that completes does it start SyncFilesService
 * with the injected credentials, the node's id and the parent id. Credentials and node are final
 * injected fields, so one instance always works against the same node.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.service.SyncFilesService;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Use case for changing a remote and local FileEntity name.
 */
public class RenameFileUseCase extends CompletableUseCase<RenameFileUseCase.Params> {

    private final Context context;
    private final FileRepository fileRepository;

    private final Credentials credentials;
    /**
     * Only its id is used, passed to the sync service on each rename.
     */
    private final Node node;

    @Inject
    public RenameFileUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                             @Named("scheduler.main_thread") Scheduler observingScheduler,
                             Context context,
                             FileRepository fileRepository,
                             Credentials credentials,
                             Node node) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.fileRepository = fileRepository;
        this.credentials = credentials;
        this.node = node;
    }

    /**
     * Build Observable which will be used when the user calls this use case.
     *
     * @param params the value passed to this use case when the user calls it.
     */
    @Override
    protected Completable build(final Params params) {
        // If the database update fails, the error ends the Completable and the service is never
        // started.
        return fileRepository
                .updateDbFileName(params.fileId, params.newName)
                .andThen(runSyncService(params.parentFileId));
    }

    private Completable runSyncService(String parentFileId) {
        // fromAction defers starting the service until the chain reaches it after the update,
        // instead of starting it while build assembles the chain.
        return Completable.fromAction(() -> SyncFilesService.start(context, credentials, node.id(), parentFileId));
    }

    /**
     * Use Case's parameters representation.
     */
    public static class Params {

        /**
         * The fields are private but read by the enclosing use case, which Java allows for nested
         * classes.
         */
        private final String parentFileId;
        private final String fileId;
        private final String newName;

        public Params(String parentFileId, String fileId, String newName) {
            this.parentFileId = parentFileId;
            this.fileId = fileId;
            this.newName = newName;
        }
    }
}
