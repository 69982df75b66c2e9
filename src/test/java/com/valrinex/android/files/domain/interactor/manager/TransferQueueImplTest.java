/*
 * Checks TransferQueueImpl's ordering rules using transfers that differ only in id and state.
 * getNextQueue picks the first transfer in queue order that can run and moves it to the head,
 * leaving the rest in their order. update replaces a transfer by id, and a succeeded one leaves
 * the queue list but is still shown by getAll and get until clearCompleted drops it.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.presentation.model.Transfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Instant;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The in-memory queue the transfer manager keeps: queue order, the choice of the next runnable
 * transfer, and a succeeded transfer leaving the queue for the completed set.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferQueueImplTest {

    /**
     * The id doubles as the addedAt second and the UUID suffix, so transfers added in id order are
     * also in time order and each is distinct.
     */
    private static Transfer transfer(long id, Transfer.State state) {
        return Transfer.builder()
                .id(id)
                .direction(Transfer.Direction.DOWNLOAD)
                .state(state)
                .UUID("uuid-" + id)
                .addedAt(Instant.ofEpochSecond(id))
                .build();
    }

    @Test
    public void nextQueueIsTheFirstRunnableTransferMovedToTheHead() {
        TransferQueueImpl queue = new TransferQueueImpl();
        Transfer stopped = transfer(1, Transfer.State.STOPPED);
        Transfer failed = transfer(2, Transfer.State.FAILED);
        queue.add(stopped);
        queue.add(failed);
        // STOPPED and FAILED transfers are not runnable, so with only those queued there is no
        // next transfer.
        assertNull(queue.getNextQueue());

        Transfer ready = transfer(3, Transfer.State.READY);
        Transfer transferring = transfer(4, Transfer.State.TRANSFERRING);
        queue.add(ready);
        queue.add(transferring);
        assertEquals(Arrays.asList(stopped, failed, ready, transferring), queue.getQueue());

        // READY at index 2 is the first runnable one in queue order; it moves to index 0 and
        // stopped, failed and transferring keep their order behind it.
        assertSame(ready, queue.getNextQueue());
        assertEquals(Arrays.asList(ready, stopped, failed, transferring), queue.getQueue());
    }

    @Test
    public void updateMovesASucceededTransferToCompletedAndIgnoresUnknownIds() {
        TransferQueueImpl queue = new TransferQueueImpl();
        Transfer first = transfer(1, Transfer.State.TRANSFERRING);
        Transfer second = transfer(2, Transfer.State.READY);
        queue.add(first);
        queue.add(second);

        // Id 5 was never added, so the update changes nothing and the total stays 2.
        queue.update(transfer(5, Transfer.State.READY));
        assertEquals(2, queue.getCountAll());

        Transfer succeeded = first.toBuilder().state(Transfer.State.SUCCEEDED).build();
        // After this, getQueue drops the succeeded copy, getAll lists it after the queued
        // transfer, and get(1) returns the new instance rather than the original.
        queue.update(succeeded);
        assertEquals(Arrays.asList(second), queue.getQueue());
        assertEquals(Arrays.asList(second, first), queue.getAll());
        assertSame(succeeded, queue.get(1));
        assertEquals(1, queue.getCountQueue());
        assertEquals(2, queue.getCountAll());

        // Only completed transfers are removed; second, still queued, stays.
        queue.clearCompleted();
        assertNull(queue.get(1));
        assertEquals(Arrays.asList(second), queue.getAll());
    }
}
