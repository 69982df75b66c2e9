/*
 * Connects a TransferListBottomAdapter.HeaderViewHolder to the views of its inflated row through
 * ButterKnife. The constructor looks up six child views by resource id and writes each into the
 * matching holder field, and unbind sets those fields back to null. The two calls are paired, and
 * unbind works only once per instance.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class TransferListBottomAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TransferListBottomAdapter.HeaderViewHolder target;

  @UiThread
  public TransferListBottomAdapter$HeaderViewHolder_ViewBinding(
      TransferListBottomAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view found has another type.
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.buttonPrimary = Utils.findRequiredViewAsType(source, R.id.buttonPrimary, "field 'buttonPrimary'", Button.class);
    target.buttonSecondary = Utils.findRequiredViewAsType(source, R.id.buttonSecondary, "field 'buttonSecondary'", Button.class);
    target.successIcon = Utils.findRequiredViewAsType(source, R.id.success_icon, "field 'successIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferListBottomAdapter.HeaderViewHolder target = this.target;
    // The holder reference is dropped on the first call, so a second unbind ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.text1 = null;
    target.progressBar = null;
    target.buttonPrimary = null;
    target.buttonSecondary = null;
    target.successIcon = null;
  }
}
