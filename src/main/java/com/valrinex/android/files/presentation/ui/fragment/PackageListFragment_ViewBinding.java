/*
 * Binds the two views a PackageListFragment needs from its inflated layout into the fragment's
 * fields, and clears them again on unbind. The constructor looks up each view by id under the
 * given root and fails if a view is missing or has the wrong type. unbind may be called only once
 * for each binding.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class PackageListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the binding as already cleared.
   */
  private PackageListFragment target;

  @UiThread
  public PackageListFragment_ViewBinding(PackageListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.packageListLayout = Utils.findRequiredViewAsType(source, R.id.package_list_layout, "field 'packageListLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListFragment target = this.target;
    // A second unbind on the same binding throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.packageListLayout = null;
  }
}
