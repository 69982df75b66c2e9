/*
 * Builds one of two chains from Params. For a restore, each file id is unmarked and nothing else
 * runs. For a delete, the chain first waits delaySeconds on the execution scheduler, then marks
 * every id, and only after all marks succeed does it start SyncFilesService for the parent folder
 * with the injected node's id and credentials. Disposing the returned Completable during the wait
 * cancels the marking and the service start alike, which is what stopping a pending delete relies
 * on.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.service.SyncFilesService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Deletes files of one folder: after the given delay (while the undo is offered) they are marked
 * as deleted in the database, so the list stops showing them, and the folder is synced by
 * SyncFilesService, which sends the node API DELETE for rows marked so and then drops them.
 * Running it again with delete set to false, after disposing the pending run, restores the rows.
 */
public class DeleteFilesUseCase extends CompletableUseCase<DeleteFilesUseCase.Params> {

    private final Context context;
    private final FileRepository fileRepository;
    private final Node node;
    private final Credentials credentials;

    @Inject
    public DeleteFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                              @Named("scheduler.main_thread") Scheduler observingScheduler,
                              Context context,
                              FileRepository fileRepository,
                              Node node,
                              Credentials credentials) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.fileRepository = fileRepository;
        this.node = node;
        this.credentials = credentials;
    }

    @Override
    protected Completable build(Params params) {
        // No work is done while building. flatMapCompletable subscribes to every per-id update
        // without waiting for the previous one, completes when all have completed, and fails with
        // the first update that fails.
        Completable markFiles = Observable.fromIterable(params.fileIds)
                .flatMapCompletable(fileId -> fileRepository.updateDbFileAsDeleted(fileId, params.delete));

        // A restore returns here without a timer or a service start and only clears the marks. For
        // a delete, the timer below is passed executionScheduler so it fires on the io scheduler
        // instead of RxJava's default computation scheduler. With delaySeconds 5, the marks are
        // written 5 seconds after subscription.
        if (!params.delete) {
            return markFiles;
        }

        // The marking waits out the undo delay; the DELETE is left to the sync service.
        return Completable.timer(params.delaySeconds, TimeUnit.SECONDS, executionScheduler)
                .andThen(markFiles)
                .andThen(runSyncService(params.parentFileId));
    }

    /**
     * Deferred with fromAction so the service starts on subscription, not when the Completable is
     * built.
     */
    private Completable runSyncService(String parentFileId) {
        return Completable.fromAction(() -> SyncFilesService.start(context, credentials, node.id(), parentFileId));
    }

    /**
     * Use Case's parameters representation.
     */
    public static class Params {

        /**
         * Folder handed to SyncFilesService after marking; read only on the delete path.
         */
        private final String parentFileId;
        private final List<String> fileIds;
        private final boolean delete;
        /**
         * Read only when delete is true; a restore ignores it.
         */
        private final int delaySeconds;

        /**
         * @param delete       true to delete the files, false to restore files marked as deleted
         * @param delaySeconds seconds to wait before the files are deleted on the server
         */
        public Params(String parentFileId, List<String> fileIds, boolean delete, int delaySeconds) {
            this.parentFileId = parentFileId;
            this.fileIds = fileIds;
            this.delete = delete;
            this.delaySeconds = delaySeconds;
        }
    }
}
