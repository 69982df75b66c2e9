/*
 * Keeps transfers in two insertion-ordered maps keyed by id, one for those not yet SUCCEEDED and
 * one for succeeded ones. add picks the map by state. update changes only ids already present and
 * moves a transfer into the completed map once it reaches SUCCEEDED. getNextQueue picks the first
 * READY or TRANSFERRING entry and reorders the pending map so that entry leads.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.presentation.model.Transfer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Not thread safe class, use a wrapping synchronized/"thread-safe" class
 */
public class TransferQueueImpl implements TransferQueue {

    private final Map<Long, Transfer> queueMap;
    private final Map<Long, Transfer> completedMap;

    public TransferQueueImpl() {
        this.queueMap = new LinkedHashMap<>();
        this.completedMap = new LinkedHashMap<>();
    }

    @Override
    public void add(Transfer transfer) {
        // Putting an id that already exists replaces the value but keeps its original position in
        // the LinkedHashMap.
        if (transfer.state() != Transfer.State.SUCCEEDED) {
            queueMap.put(transfer.id(), transfer);
        } else {
            completedMap.put(transfer.id(), transfer);
        }
    }

    @Override
    public void remove(Transfer transfer) {
        completedMap.remove(transfer.id());
        queueMap.remove(transfer.id());
    }

    @Override
    public void update(Transfer transfer) {
        // Ids not held in either map are ignored, so update never inserts a new transfer.
        if (get(transfer.id()) != null) {
            if (transfer.state() != Transfer.State.SUCCEEDED) {
                queueMap.put(transfer.id(), transfer);
            } else {
                // remove clears the id from both maps before add stores it in completedMap, moving
                // it out of the pending queue.
                remove(transfer);
                add(transfer);
            }
        }
    }

    @Override
    public Transfer get(long id) {
        // The pending map is checked first, so it wins if an id were in both.
        if (queueMap.containsKey(id)) {
            return queueMap.get(id);
        } else if (completedMap.containsKey(id)) {
            return completedMap.get(id);
        }
        return null;
    }

    @Override
    public Transfer getNextQueue() {
        Transfer transfer = null;
        for (Map.Entry<Long, Transfer> entry : queueMap.entrySet()) {
            if (entry.getValue().state() == Transfer.State.READY
                    || entry.getValue().state() == Transfer.State.TRANSFERRING) {
                transfer = entry.getValue();
                break;
            }
        }
        if (transfer != null) {
            // move the found transfer to the head of the queue
            List<Transfer> oldQueue = new ArrayList<>(queueMap.values());
            // Re-putting an existing key keeps its slot, so inserting the found entry first and
            // then all old values turns order A,B,C with B found into B,A,C.
            queueMap.clear();
            queueMap.put(transfer.id(), transfer);
            for (Transfer t : oldQueue) {
                queueMap.put(t.id(), t);
            }
        }
        return transfer;
    }

    @Override
    public List<Transfer> getAll() {
        // Pending transfers come first, then completed ones, each group in insertion order.
        List<Transfer> transfers = new ArrayList<>(queueMap.values());
        transfers.addAll(completedMap.values());
        return transfers;
    }

    @Override
    public List<Transfer> getQueue() {
        return new ArrayList<>(queueMap.values());
    }

    @Override
    public void clearCompleted() {
        completedMap.clear();
    }

    @Override
    public int getCountAll() {
        return queueMap.size() + completedMap.size();
    }

    @Override
    public int getCountQueue() {
        return queueMap.size();
    }

}
