/*
 * Reads and writes transfer rows through a shared BriteDatabase, wrapping each SQLDelight
 * statement in an RxJava type so no database work runs until something subscribes. The two list
 * observables are live queries on the transfer table. They re-emit whenever a write here passes
 * that same table name to executeInsert or executeUpdateDelete. The Single reads run once and hand
 * their cursor to CursorOperator for mapping. Each write builds a new compiled statement on the
 * writable database, binds values in the statement's own order, and emits the new row id or the
 * number of affected rows.
 */
package com.valrinex.android.files.data.repository.db.store;

import android.database.Cursor;

import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.data.entity.TransferModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.Instant;

@Singleton
public class DbTransferEntityDataStore {

    /**
     * One instance carries every read and write, so triggers raised by writes on "transfer" reach
     * the live queries built on the same object.
     */
    private final BriteDatabase briteDatabase;

    @Inject
    public DbTransferEntityDataStore(@Named("db.brite.application") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    /**
     * Stays subscribed: sqlbrite re-runs select_all_ordered and maps every row again after each
     * triggered write to "transfer", so each emission is a whole new list rather than a change
     * set.
     */
    public Observable<List<TransferEntity>> getTransfersAsObservable() {
        return briteDatabase.createQuery(
                        "transfer",
                        TransferEntity.FACTORY.select_all_ordered()
                )
                .mapToList(value -> TransferEntity.MAPPER.map(value));
    }

    /**
     * One-shot read: the cursor opens only on subscription, and later writes do not refresh the
     * result, unlike the observable variants.
     */
    public Single<List<TransferEntity>> getTransfersNotCompleted() {
        SqlDelightQuery notCompletedOrderedQuery = TransferEntity.FACTORY.select_not_completed_ordered();
        Single<Cursor> cursorSingle = Single.fromCallable(
                () -> briteDatabase.getReadableDatabase().query(notCompletedOrderedQuery)
        );
        return cursorSingle.lift(CursorOperator.mapToList(value -> TransferEntity.MAPPER.map(value)));
    }

    /**
     * Behaves like getTransfersAsObservable but is filtered by select_completed_ordered; it still
     * re-queries after any write to the transfer table, including writes to rows that are not
     * completed.
     */
    public Observable<List<TransferEntity>> getTransfersCompletedAsObservable() {
        SqlDelightQuery completedOrderedQuery = TransferEntity.FACTORY.select_completed_ordered();
        return briteDatabase.createQuery(
                        "transfer",
                        completedOrderedQuery
                )
                .mapToList(value -> TransferEntity.MAPPER.map(value));
    }

    /**
     * The id is bound into the query when this method is called, but the query runs only on
     * subscription; how a missing row is reported is up to CursorOperator.mapToOne.
     */
    public Single<TransferEntity> getTransferById(long id) {
        SqlDelightQuery selectByIdQuery = TransferEntity.FACTORY.select_by_id(id);
        Single<Cursor> cursorSingle = Single.fromCallable(
                () -> briteDatabase.getReadableDatabase().query(selectByIdQuery)
        );
        return cursorSingle.lift(CursorOperator.mapToOne(value -> TransferEntity.MAPPER.map(value)));
    }

    /**
     * Emits the new row id from executeInsert; the creation time comes from Instant.now() at
     * subscription, not at call time, and a null uuid fails the Single because toString is called
     * on it.
     */
    public Single<Long> insert(
            UUID uuid,
            TransferEntity.State state,
            TransferEntity.Direction direction,
            String accountName,
            String urlTokenValue,
            String packageId,
            String packageName,
            String dataParentId,
            String dataParentNodeId,
            List<String> data,
            String workspaceId
    ) {
        return Single.fromCallable(() -> {
                    TransferModel.Insert_row insertRow = new TransferModel.Insert_row(
                            briteDatabase.getWritableDatabase(),
                            TransferEntity.FACTORY
                    );
                    // Bind order follows the generated statement, not this method's parameters:
                    // dataParentId and data come before packageName and dataParentNodeId.
                    // Reordering the parameters here silently swaps columns.
                    insertRow.bind(
                            uuid.toString(),
                            Instant.now(),
                            state,
                            direction,
                            accountName,
                            urlTokenValue,
                            packageId,
                            dataParentId,
                            data,
                            packageName,
                            dataParentNodeId,
                            workspaceId
                    );
                    // Passing "transfer" here is what makes the live queries above re-emit with
                    // the new row.
                    return briteDatabase.executeInsert("transfer", insertRow);
                }
        );
    }

    /**
     * The counters are boxed Longs, so null can reach bind; id is bound last to match the
     * statement's parameter order, and 0 is emitted when no row has that id.
     */
    public Single<Integer> updateTransferProgress(long id, Long bytesSent, Long bytesTotal, Long filesSent, Long filesTotal) {
        return Single.fromCallable(() -> {
                    TransferModel.Update_transfer_progress updateProgress = new TransferModel.Update_transfer_progress(briteDatabase.getWritableDatabase());
                    updateProgress.bind(bytesSent, bytesTotal, filesSent, filesTotal, id);
                    return briteDatabase.executeUpdateDelete("transfer", updateProgress);
                }
        );
    }

    public Single<Integer> updateTransferState(long id, TransferEntity.State state, String error) {
        return Single.fromCallable(() -> {
                    TransferModel.Update_transfer_state update_transfer = new TransferModel.Update_transfer_state(
                            briteDatabase.getWritableDatabase(),
                            TransferEntity.FACTORY
                    );
                    // The completion time is set to now only for SUCCEEDED, and every other state
                    // binds null in that slot; for example, moving a transfer to any non-success
                    // state with an error text writes null there. A null state fails the Single
                    // with a NullPointerException from equals.
                    update_transfer.bind(
                            state,
                            state.equals(TransferEntity.State.SUCCEEDED) ? Instant.now() : null,
                            error,
                            id
                    );
                    return briteDatabase.executeUpdateDelete("transfer", update_transfer);
                }
        );
    }

    /**
     * Emits the number of rows removed, which is 0 when the id does not match any row.
     */
    public Single<Integer> delete(long id) {
        return Single.fromCallable(() -> {
                    TransferModel.Delete_by_id deleteById = new TransferModel.Delete_by_id(briteDatabase.getWritableDatabase());
                    deleteById.bind(id);
                    return briteDatabase.executeUpdateDelete("transfer", deleteById);
                }
        );
    }

    public Single<Integer> deleteForAccountName(String accountName) {
        return Single.fromCallable(() -> {
                    TransferModel.Delete_by_account_name deleteByAccountName = new TransferModel.Delete_by_account_name(briteDatabase.getWritableDatabase());
                    deleteByAccountName.bind(accountName);
                    return briteDatabase.executeUpdateDelete("transfer", deleteByAccountName);
                }
        );
    }

    public Single<Integer> deleteCompleted() {
        return Single.fromCallable(() -> {
                    TransferModel.Delete_successful deleteSuccessful = new TransferModel.Delete_successful(
                            briteDatabase.getWritableDatabase(),
                            TransferEntity.FACTORY
                    );
                    // Binds SUCCEEDED as the state to remove, so rows in any other state are kept.
                    deleteSuccessful.bind(TransferEntity.State.SUCCEEDED);
                    return briteDatabase.executeUpdateDelete("transfer", deleteSuccessful);
                }
        );
    }

    public Single<Integer> updateTransferAfterCreated(long id, String uuid, String createdURI, String createdURIHash) {
        return Single.fromCallable(() -> {
                    TransferModel.Update_transfer_with_created_package update_transfer_with_created_package =
                            new TransferModel.Update_transfer_with_created_package(
                                    briteDatabase.getWritableDatabase(),
                                    TransferEntity.FACTORY
                            );
                    // Along with the created package's uuid, URI and URI hash, the same statement
                    // sets the state to READY, so the row reaches READY only through this call.
                    update_transfer_with_created_package.bind(uuid, createdURI, createdURIHash, TransferEntity.State.READY, id);
                    return briteDatabase.executeUpdateDelete("transfer", update_transfer_with_created_package);
                }
        );
    }

    /**
     * Completable.fromCallable discards the affected-row count, so callers see only completion or
     * an error; the new login is bound before the old one to match the statement's parameter
     * order.
     */
    public Completable updateTransfersAccountName(String oldLogin, String login) {
        return Completable.fromCallable(() -> {
                    TransferModel.Update_account_name updateAccountName = new TransferModel.Update_account_name(briteDatabase.getWritableDatabase());
                    updateAccountName.bind(login, oldLogin);
                    return briteDatabase.executeUpdateDelete("transfer", updateAccountName);
                }
        );
    }

}
