/*
 * Connects the progress-bar field of the infinite-scroll view holder to the view with id progress
 * inside the row, and clears that field again on unbind.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PackageListAdapter$InfiniteScrollProgressViewHolder_ViewBinding implements Unbinder {
  private PackageListAdapter.InfiniteScrollProgressViewHolder target;

  @UiThread
  public PackageListAdapter$InfiniteScrollProgressViewHolder_ViewBinding(
      PackageListAdapter.InfiniteScrollProgressViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a row whose layout lacks this id, or holds a different view type
    // there, fails here instead of leaving the field null.
    target.infiniteScrollProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'infiniteScrollProgressBar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.InfiniteScrollProgressViewHolder target = this.target;
    // Moving the target into a local and nulling the field first makes any second unbind throw,
    // rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infiniteScrollProgressBar = null;
  }
}
