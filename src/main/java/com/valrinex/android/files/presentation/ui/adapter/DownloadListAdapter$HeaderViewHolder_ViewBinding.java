/*
 * Binds the header text view of a DownloadListAdapter.HeaderViewHolder and releases it again. The
 * constructor finds R.id.header_text in the row view and stores it on the holder. unbind clears
 * both that field and the stored holder reference.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class DownloadListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DownloadListAdapter.HeaderViewHolder target;

  @UiThread
  public DownloadListAdapter$HeaderViewHolder_ViewBinding(DownloadListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView. The quoted string names the field
    // in that error.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListAdapter.HeaderViewHolder target = this.target;
    // A second unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
