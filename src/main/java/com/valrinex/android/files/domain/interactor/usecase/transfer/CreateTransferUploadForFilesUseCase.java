/*
 * Queues an upload transfer for loose files placed under a parent file and node, without creating
 * a package first. build wraps one TransferQueueManager.add call in Completable.fromAction, so
 * nothing is queued until the returned Completable is subscribed. The two named schedulers are
 * passed on to CompletableUseCase. Each attachment is reduced to a local file path by
 * getAttachmentUris before it is handed to the queue.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class CreateTransferUploadForFilesUseCase extends CompletableUseCase<CreateTransferUploadForFilesUseCase.Params> {

    /**
     * Injected once and passed unchanged into every add call this use case makes.
     */
    private final Credentials                credentials;
    private final TransferQueueManager transferQueueManager;

    @Inject
    public CreateTransferUploadForFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                               @Named("scheduler.main_thread") Scheduler observingScheduler,
                                               Credentials credentials, TransferQueueManager transferQueueManager) {
        super(executionScheduler, observingScheduler);
        this.credentials = credentials;
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // fromAction defers both the path conversion and the add call to subscription time, so an
        // exception from either surfaces as the Completable's error rather than being thrown from
        // build.
        return Completable.fromAction(() -> {
            // Compared with the package use case's call, the two nulls take the positions where
            // that one passes the uuid string and title, and the parent file and node ids take the
            // positions it leaves null.
            transferQueueManager.add(params.uuid, TransferEntity.State.READY, TransferEntity.Direction.UPLOAD,
                                                               credentials, null, null,
                                      params.dataParentFileId, params.dataParentNodeId,
                                      getAttachmentUris(params.attachmentList), params.workspaceId);
        });
    }

    private List<String> getAttachmentUris(List<Afile> attachmentList) {
        List<String> attachmentUris = null;
        if (attachmentList != null) {
            attachmentUris = new ArrayList<>();
            for (Afile afile : attachmentList) {
                attachmentUris.add(Uri.parse(afile.localUriString()).getPath());
            }
        }
        return attachmentUris;
    }

    public static class Params {
        private final UUID                     uuid;
        private final String                workspaceId;
        private final String                   dataParentFileId;
        private final String                   dataParentNodeId;
        private final List<Afile> attachmentList;

        public Params(@NonNull UUID uuid, @NonNull String workspaceId,
                      @NonNull String dataParentFileId,
                      @NonNull String dataParentNodeId,
                      @NonNull List<Afile> attachmentList) {
            this.uuid = uuid;
            this.workspaceId = workspaceId;
            this.dataParentFileId = dataParentFileId;
            this.dataParentNodeId = dataParentNodeId;
            this.attachmentList = attachmentList;
        }
    }
}
