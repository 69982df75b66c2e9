/*
 * View contract that renders transfers, shows or hides an empty view and reports whether its list
 * is empty.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Transfer;

import java.util.List;

public interface TransferListView extends BaseMainView {

  void showEmptyView(boolean show);

  boolean isTransferListEmpty();

  void renderTransfers(List<Transfer> transfers);
}
