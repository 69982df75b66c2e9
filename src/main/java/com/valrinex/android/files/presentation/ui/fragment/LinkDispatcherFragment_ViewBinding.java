/*
 * ButterKnife binding for LinkDispatcherFragment. The constructor finds the progress bar in the
 * inflated view and stores it in the fragment; unbind clears that field so the fragment no longer
 * holds the view.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

/**
 * Binds the progress bar. The lookup throws if the inflated view lacks that id or holds another
 * type.
 */
public class LinkDispatcherFragment_ViewBinding implements Unbinder {
  private LinkDispatcherFragment target;

  @UiThread
  public LinkDispatcherFragment_ViewBinding(LinkDispatcherFragment target, View source) {
    this.target = target;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkDispatcherFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
