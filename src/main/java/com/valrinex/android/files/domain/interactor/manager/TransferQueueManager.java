/*
 * Manager contract over transfer queues: it takes progress, state and creation updates for a
 * Transfer, accepts new transfer batches with two add signatures, and exposes queue control,
 * lookup, counts, network configuration and status. Listeners registered through addQueueListener
 * receive single-item updates, batch updates and status changes.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.presentation.model.Transfer;

import java.util.List;
import java.util.UUID;

public interface TransferQueueManager {

    /**
     * Callback set split into one changed transfer, a changed list and a new overall Status.
     */
    interface QueueListener {
        void onItemUpdated(Transfer transfer);

        void onItemsUpdated(List<Transfer> transfers);

        void onStatusUpdated(Status status);
    }

    /**
     * Overall queue states, including separate waits for any connection and for a Wi-Fi
     * connection.
     */
    enum Status {NONE, READY, RUNNING, WAITING_CONNECTION, WAITING_WIFI_CONNECTION, COMPLETED}

    /**
     * Progress figures are boxed Longs, so callers may pass null.
     */
    void setProgress(Transfer transfer, Long completed, Long total, Long speed, Long avgSpeed);

    void setState(Transfer transfer, TransferEntity.State state, String message);

    void setCreated(Transfer transfer, String id, String source, String destination);

    /**
     * The credentials parameter here stands in for the accountName and urlTokenValue parameters of
     * the deprecated variant below.
     */
    void add(UUID uuid,
             TransferEntity.State state,
             TransferEntity.Direction direction,
             Credentials credentials,
             String packageId,
             String packageName,
             String dataParentId,
             String dataParentNodeId,
             List<String> data,
             String workspaceId);

    /**
     * @deprecated use the add variant taking {@link Credentials}
     */
    @Deprecated
    void add(UUID uuid,
             TransferEntity.State state,
             TransferEntity.Direction direction,
             String accountName,
             String urlTokenValue,
             String packageId,
             String packageName,
             String dataParentId,
             String dataParentNodeId,
             List<String> data,
             String workspaceId);

    void retryQueue();

    void cancelQueue();

    void remove(Transfer transfer);

    void query();

    void addQueueListener(QueueListener listener);

    void removeQueueListener(QueueListener listener);

    /**
     * Looks up the manager's own entry for the given transfer and returns a Transfer.
     */
    Transfer get(Transfer transfer);

    List<Transfer> getAll();

    int getAllCount();

    NetworkConfig getNetworkConfig();

    Status getStatus();

    /**
     * Writes a queue status separate from getStatus, which has no matching setter in this
     * contract.
     */
    void setQueueStatus(Status status);

    Status getQueueStatus();

    Transfer getNext();

}
