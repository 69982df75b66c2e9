/*
 * Queues a download of package files authorised by a token value instead of Credentials. build
 * returns a Completable that, on each subscription, adds a READY DOWNLOAD entry under a fresh
 * random UUID to TransferQueueManager, passing null where the credential-based use cases pass
 * Credentials, then the token, package id and name, parent ids, item list and workspace id. The
 * class is marked deprecated.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public class CreateTransferDownloadForPackageFilesFromUrlTokenUseCase extends CompletableUseCase<CreateTransferDownloadForPackageFilesFromUrlTokenUseCase.Params> {

    /**
     * The only dependency: no Credentials are injected, and the add call gets null in their place.
     */
    private final TransferQueueManager transferQueueManager;

    @Inject
    public CreateTransferDownloadForPackageFilesFromUrlTokenUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                                                    @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                                                    TransferQueueManager transferQueueManager) {
        super(threadExecutor, postExecutionThread);
        this.transferQueueManager = transferQueueManager;
    }

    @Override
    protected Completable build(Params params) {
        // Eleven arguments, one more than the credential-based calls: the token sits right after
        // the null credentials.
        return Completable.fromAction(() ->
            transferQueueManager.add(
                UUID.randomUUID(),
                TransferEntity.State.READY,
                TransferEntity.Direction.DOWNLOAD,
                null,
                params.tokenValue,
                params.packageId,
                params.packageName,
                params.dataParentFileId,
                params.dataParentNodeId,
                params.data,
                params.workspaceId));

    }

    /**
     * The constructor takes tokenValue last, after the item list, unlike its place in the add
     * call; since six of the seven arguments are Strings, a misplaced one still compiles.
     */
    public static final class Params {
        private final String workspaceId;
        private final String tokenValue;
        public final String packageId;
        private final String packageName;
        public final String dataParentFileId;
        public final String dataParentNodeId;
        public final List<String> data;

        public Params(String workspaceId,
                      String packageId,
                      String packageName,
                      String dataParentFileId,
                      String dataParentNodeId,
                      List<String> data,
                      String tokenValue) {
            this.workspaceId = workspaceId;
            this.tokenValue = tokenValue;
            this.packageId = packageId;
            this.packageName = packageName;
            this.dataParentFileId = dataParentFileId;
            this.dataParentNodeId = dataParentNodeId;
            this.data = data;
        }
    }
}
