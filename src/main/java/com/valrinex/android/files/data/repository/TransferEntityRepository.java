/*
 * Implements TransferRepository as a thin layer over the transfer database store: reads, inserts
 * and most deletes are forwarded unchanged, while the progress update, state update and single
 * delete turn the store's affected-row count into a Boolean. The Observable methods pass through
 * the store's streams of transfer lists, whereas the Single methods yield one result.
 * updateDbTransferAccountName is the call the version 403 upgrade uses to move transfers to a
 * renamed account.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore;
import com.valrinex.android.files.domain.repository.TransferRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TransferEntityRepository implements TransferRepository {

    private final DbTransferEntityDataStore dbTransferEntityDataStore;

    @Inject
    public TransferEntityRepository(DbTransferEntityDataStore dbTransferEntityDataStore) {
        this.dbTransferEntityDataStore = dbTransferEntityDataStore;
    }

    @Override
    public Observable<List<TransferEntity>> getDbTransfersObservable() {
        // These Observables come straight from the store and emit whenever it does.
        return dbTransferEntityDataStore.getTransfersAsObservable();
    }

    @Override
    public Observable<List<TransferEntity>> getDbTransfersCompletedObservable() {
        return dbTransferEntityDataStore.getTransfersCompletedAsObservable();
    }

    @Override
    public Single<List<TransferEntity>> getDbTransfersNotCompleted() {
        return dbTransferEntityDataStore.getTransfersNotCompleted();
    }

    @Override
    public Single<TransferEntity> getDbTransferById(long id) {
        return dbTransferEntityDataStore.getTransferById(id);
    }

    @Override
    public Single<Boolean> updateDbTransferProgress(long id,
                                                    Long bytesComplete,
                                                    Long bytesTotal,
                                                    Long incrementFilesComplete,
                                                    Long incrementFilesTotal) {
        // The store reports how many rows changed; the result is true only for exactly one, so 0
        // (no transfer with that id) and any count above 1 both give false.
        return dbTransferEntityDataStore
                .updateTransferProgress(id, bytesComplete, bytesTotal, incrementFilesComplete, incrementFilesTotal)
                .map(integer -> integer == 1);
    }

    @Override
    public Single<Boolean> updateDbTransferState(long id, TransferEntity.State state, String message) {
        // Same rule as the progress update: a count of 1 gives true, anything else false.
        return dbTransferEntityDataStore.updateTransferState(id, state, message).map(integer -> integer == 1);
    }

    @Override
    public Single<Boolean> deleteDbTransfer(long id) {
        return dbTransferEntityDataStore.delete(id).map(integer -> integer == 1);
    }

    @Override
    public Completable deleteDbTransfers(String accountName) {
        // The number of deleted rows is dropped; the Completable only reports success or failure.
        return dbTransferEntityDataStore.deleteForAccountName(accountName).toCompletable();
    }

    @Override
    public Single<Integer> deleteDbSuccessfulTransfer() {
        // Unlike deleteDbTransfer, the raw count is passed through, so callers see how many
        // completed transfers were removed.
        return dbTransferEntityDataStore.deleteCompleted();
    }

    @Override
    public Single<Long> createDbTransfer(UUID uuid,
                                         TransferEntity.State state,
                                         TransferEntity.Direction direction,
                                         String accountName,
                                         String urlTokenValue,
                                         String packageId,
                                         String packageName,
                                         String dataParentId,
                                         String dataParentNodeId,
                                         List<String> data,
                                         String workspaceId) {
        // All arguments reach insert in the same order; the emitted Long is whatever the store
        // returns for the new row.
        return dbTransferEntityDataStore.insert(uuid, state, direction, accountName, urlTokenValue, packageId, packageName, dataParentId, dataParentNodeId, data, workspaceId);
    }

    @Override
    public Single<Integer> updateDbTransferAfterPackageCreated(long id, String packageId, String packageName, String packageUrl) {
        // Returns the store's raw Integer rather than converting it to a Boolean as the progress
        // and state updates do.
        return dbTransferEntityDataStore.updateTransferAfterCreated(id, packageId, packageName, packageUrl);
    }

    @Override
    public Completable updateDbTransferAccountName(String accountNameOld, String accountNameNew) {
        return dbTransferEntityDataStore.updateTransfersAccountName(accountNameOld, accountNameNew);
    }

}
