/*
 * Binds two views from an inflated layout onto a PackageDetailFragment's fields and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the expected type, and
 * ButterKnife throws if a required id is missing. unbind can succeed only once per binding.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class PackageDetailFragment_ViewBinding implements Unbinder {
  private PackageDetailFragment target;

  @UiThread
  public PackageDetailFragment_ViewBinding(PackageDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.metaDataLayout = Utils.findRequiredViewAsType(source, R.id.meta_data_layout, "field 'metaDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.metaDataLayout = null;
  }
}
