/*
 * Queues a download of files from a package with TransferQueueManager, using the injected
 * Credentials. build returns a Completable that, on each subscription, adds one READY DOWNLOAD
 * entry under a new random UUID with the package id and name, parent file and node ids, item list
 * and workspace id from Params.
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

public class CreateTransferDownloadForPackageFilesUseCase extends CompletableUseCase<CreateTransferDownloadForPackageFilesUseCase.Params> {

    /**
     * Injected once and attached to every package download this instance queues.
     */
    private final Credentials credentials;
    private final TransferQueueManager transferQueueManager;

    @Inject
    public CreateTransferDownloadForPackageFilesUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                                        @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                                        Credentials credentials,
                                                        TransferQueueManager transferQueueManager) {
        super(threadExecutor, postExecutionThread);

        this.credentials = credentials;
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // Same ten-argument add as the plain file download, but with package id and name where
        // that call passes null; subscribing twice queues two entries with different UUIDs.
        return Completable.fromAction(() -> transferQueueManager.add(UUID.randomUUID(),
            TransferEntity.State.READY,
            TransferEntity.Direction.DOWNLOAD,
            credentials,
            params.packageId,
            params.packageName,
            params.dataParentFileId,
            params.dataParentNodeId,
            params.data,
            params.workspaceId));
    }

    /**
     * All fields are public and stored as given; the list is kept by reference, so edits before
     * subscription change what add receives, and nulls are not checked here.
     */
    public static final class Params {
        public final String workspaceId;
        public final String packageId;
        public final String packageName;
        public final String dataParentFileId;
        public final String dataParentNodeId;
        public final List<String> data;

        public Params(String workspaceId,
                      String packageId,
                      String packageName,
                      String dataParentFileId,
                      String dataParentNodeId,
                      List<String> data) {
            this.workspaceId = workspaceId;
            this.packageId = packageId;
            this.packageName = packageName;
            this.dataParentFileId = dataParentFileId;
            this.dataParentNodeId = dataParentNodeId;
            this.data = data;
        }
    }
}
