/*
 * Creates a folder on the server under a given parent and records it in the local database. build
 * first syncs the parent folder's local copy, then creates the folder remotely and fetches it
 * again with access levels by the returned id. It saves that result under the parent, and the
 * chain completes once the save succeeds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.FileRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateFolderUseCase extends CompletableUseCase<CreateFolderUseCase.Params> {

    private final FileRepository fileRepository;

    @Inject
    public CreateFolderUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            FileRepository fileRepository) {
        super(executionScheduler, observingScheduler);
        this.fileRepository = fileRepository;
    }

    @Override
    protected Completable build(Params params) {
        // andThen does not subscribe to the creation Single until the sync completes; a sync error
        // ends the chain before the create, fetch and save steps are subscribed.
        return performDbSync(params.parentFileId)
                .andThen(fileRepository.createNetFolder(params.parentFileId, params.folderName)
                        .flatMap(r -> fileRepository.getNetFileWithAccessLevels(r.id()))
                        .flatMap(r -> fileRepository.saveDbFile(params.parentFileId, r))
                        .toCompletable());
    }

    private Completable performDbSync(String fileId) {
        return fileRepository.syncDbFolder(fileId);
    }

    /**
     * The constructor takes parentFileId first and folderName second. Both are Strings, so a call
     * with them swapped still compiles.
     */
    public static class Params {
        private final String folderName;
        private final String parentFileId;

        public Params(String parentFileId, String folderName) {
            this.parentFileId = parentFileId;
            this.folderName = folderName;
        }
    }
}
