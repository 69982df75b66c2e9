/*
 * Contract for a transfer panel that extends BaseView rather than BaseMainView. It can be shown or
 * hidden, receives queue status and single or bulk transfer updates, and opens settings.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.content.Context;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.model.Transfer;

import java.util.List;

public interface TransferListBottomView extends BaseView {

  Context getViewContext();

  void show();

  void hide();

  void onStatusUpdated(TransferQueueManager.Status status);

  void onItemUpdated(Transfer transfer);

  void onItemsUpdated(List<Transfer> transfers);

  void showSettings();

}
