/*
 * Lists the sync states with the integer codes stored in sync_state columns. valueOf(int) looks a
 * code up in a SparseArray filled from values(), and returns null for unknown codes.
 */
package com.valrinex.android.files.data.repository.db.entity;

import android.util.SparseArray;

public enum SyncState {
    NONE(0),
    CREATED(1),
    UPDATED(2),
    DELETED(3)
    ;

    final public int value;
    private static SparseArray<SyncState> map = new SparseArray<SyncState>();
    static {
        for (SyncState syncState : SyncState.values()) {
            map.put(syncState.value, syncState);
        }
    }
    SyncState(int value) {
        this.value = value;
    }

    public static SyncState valueOf(int syncState) {
        return map.get(syncState);
    }
}
