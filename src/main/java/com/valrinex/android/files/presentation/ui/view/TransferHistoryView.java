/*
 * View contract that renders a list of transfers, receives one progress update at a time, and
 * shows or hides an empty view.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.model.TransferProgress;

import java.util.List;

public interface TransferHistoryView extends BaseMainView {

  void renderTransferItems(List<Transfer> transfers);

  void onTransferProgress(TransferProgress transferProgress);

  void showEmptyView(boolean show);
}
