/*
 * Queues a download of a list of files with TransferQueueManager, tagged with the injected
 * Credentials. build returns a Completable that adds one READY DOWNLOAD entry under a fresh random
 * UUID, taking the parent file and node ids, the item list and the workspace id from Params.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateTransferDownloadForFilesUseCase extends CompletableUseCase<CreateTransferDownloadForFilesUseCase.Params> {

    /**
     * Injected once and attached to every download this instance queues.
     */
    private final Credentials credentials;
    private final TransferQueueManager transferQueueManager;

    @Inject
    public CreateTransferDownloadForFilesUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                                 @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                                 Credentials credentials,
                                                 TransferQueueManager transferQueueManager) {
        super(threadExecutor, postExecutionThread);

        this.credentials = credentials;
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // Runs at subscription, once each time, so subscribing twice queues two entries with
        // different UUIDs; the two slots that the package use case fills with package id and name
        // are null here.
        return Completable.fromAction(() ->
            transferQueueManager.add(
                UUID.randomUUID(),
                TransferEntity.State.READY,
                TransferEntity.Direction.DOWNLOAD,
                credentials,
                null,
                null,
                params.dataParentFileId,
                params.dataParentNodeId,
                params.data,
                params.workspaceId));
    }

    /**
     * Fields are kept as given; the list is held by reference, so changes made to it before
     * subscription change what is passed to add.
     */
    public static class Params {

        private final String workspaceId;
        private final String dataParentFileId;
        private final String dataParentNodeId;
        private final List<String> data;

        public Params(String workspaceId,
                      String dataParentFileId,
                      String dataParentNodeId,
                      List<String> data) {
            this.workspaceId = workspaceId;
            this.dataParentFileId = dataParentFileId;
            this.dataParentNodeId = dataParentNodeId;
            this.data = data;
        }
    }
}
