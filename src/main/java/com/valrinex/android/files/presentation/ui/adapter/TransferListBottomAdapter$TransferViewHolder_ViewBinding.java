/*
 * Connects a TransferListBottomAdapter.TransferViewHolder to its row's views with ButterKnife. The
 * constructor finds six children by id and stores them in the holder, and unbind nulls those
 * fields so the holder no longer refers to the row. Construction must come before unbind, and
 * unbind works once.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TransferListBottomAdapter$TransferViewHolder_ViewBinding implements Unbinder {
  private TransferListBottomAdapter.TransferViewHolder target;

  @UiThread
  public TransferListBottomAdapter$TransferViewHolder_ViewBinding(
      TransferListBottomAdapter.TransferViewHolder target, View source) {
    this.target = target;

    target.transferTitleText = Utils.findRequiredViewAsType(source, R.id.transfer_title_text, "field 'transferTitleText'", TextView.class);
    // The view under this id is requested as MaterialProgressBar, so the row layout must use that
    // widget here or the lookup throws.
    target.transferProgressBar = Utils.findRequiredViewAsType(source, R.id.transfer_progress_bar, "field 'transferProgressBar'", MaterialProgressBar.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", ImageView.class);
    target.sizeTransferredText = Utils.findRequiredViewAsType(source, R.id.size_transferred_text, "field 'sizeTransferredText'", TextView.class);
    target.rateStatusText = Utils.findRequiredViewAsType(source, R.id.rate_status_text, "field 'rateStatusText'", TextView.class);
    target.transferIcon = Utils.findRequiredViewAsType(source, R.id.transfer_icon, "field 'transferIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferListBottomAdapter.TransferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind fails the check above
    // instead of running a second time.
    this.target = null;

    target.transferTitleText = null;
    target.transferProgressBar = null;
    target.actionIcon = null;
    target.sizeTransferredText = null;
    target.rateStatusText = null;
    target.transferIcon = null;
  }
}
