/*
 * Lets the general settings screen mark the transfer queue as READY through the injected
 * TransferQueueManager; the presenter keeps no other state, and each call sets that same status
 * again.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.ui.view.SettingsGeneralView;

import javax.inject.Inject;

/** Sets the transfer queue status to READY
 */
public class SettingsGeneralPresenter extends BaseMainPresenter<SettingsGeneralView> {

    private final TransferQueueManager transferQueueManager;

    @Inject
    public SettingsGeneralPresenter(TransferQueueManager transferQueueManager) {
        this.transferQueueManager = transferQueueManager;
    }

    public void notifyQueueManager(){
        transferQueueManager.setQueueStatus(TransferQueueManager.Status.READY);
    }
}
