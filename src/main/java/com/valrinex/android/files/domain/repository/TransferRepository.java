/*
 * Declares the locally stored record of file transfers and how it is read, updated and removed. A
 * transfer is created with its state, direction, account, package and data references, and the
 * other methods address one transfer by a long id. Progress and state updates go through separate
 * calls, and the transfer list can be watched as an Observable stream.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.TransferEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

public interface TransferRepository {
    /**
     * Create transfers.
     */
    Single<Long> createDbTransfer(UUID uuid, TransferEntity.State state,
                                  TransferEntity.Direction direction,
                                  String accountName, String urlTokenValue, String packageId, String packageName,
                                  String dataParentId, String dataParentNodeId, List<String> data, String workspaceId);

    /**
     * Observable, so subscribers can receive the completed list again as it changes.
     */
    Observable<List<TransferEntity>> getDbTransfersCompletedObservable();

    Observable<List<TransferEntity>> getDbTransfersObservable();

    /**
     * One-shot read of transfers that have not completed.
     */
    Single<List<TransferEntity>> getDbTransfersNotCompleted();

    /**
     * Delete transfer by id.
     */
    Single<Boolean> deleteDbTransfer(long id);

    /**
     * Delete all completed transfers.
     *
     * @return rows count
     */
    Single<Integer> deleteDbSuccessfulTransfer();

    /**
     * Update transfer state and error status.
     */
    Single<Boolean> updateDbTransferState(long id, TransferEntity.State state, String error);

    /**
     * Update transfer progress.
     */
    Single<Boolean> updateDbTransferProgress(long id, Long bytesTransferred, Long bytesTotal,
                                             Long bytesSecond, Long bytesRemaining);

    /**
     * Fetches a single transfer by the same long id used for updates and deletion.
     */
    Single<TransferEntity> getDbTransferById(long id);

    /**
     * Fills in the package, account and workspace for a transfer once its package exists on the
     * server.
     */
    Single<Integer> updateDbTransferAfterPackageCreated(long id, String packageId, String accountName, String workspaceId);

    /**
     * Applies the account name to the transfers of the given workspace.
     */
    Completable updateDbTransferAccountName(String accountName, String workspaceId);

    /**
     * Removes the transfers stored for one account name.
     */
    Completable deleteDbTransfers(String accountName);
}
