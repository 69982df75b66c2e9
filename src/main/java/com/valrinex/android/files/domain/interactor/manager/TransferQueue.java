/*
 * Contract for holding transfers by id and handing out the next one to run, with separate counts
 * for the pending queue and for all transfers.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.presentation.model.Transfer;

import java.util.List;

public interface TransferQueue {

    void add(Transfer transfer);

    void update(Transfer transfer);

    void remove(Transfer transfer);

    Transfer get(long id);

    List<Transfer> getQueue();

    List<Transfer> getAll();

    Transfer getNextQueue();

    int getCountAll();

    int getCountQueue();

    void clearCompleted();

}
