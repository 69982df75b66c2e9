/*
 * Binds the single StatefulLayout of a PackageListNoAccountFragment from its inflated root into
 * the fragment's field, and nulls the field on unbind. The lookup fails if the id is missing or
 * the view has the wrong type, and a second unbind throws.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class PackageListNoAccountFragment_ViewBinding implements Unbinder {
  private PackageListNoAccountFragment target;

  @UiThread
  public PackageListNoAccountFragment_ViewBinding(PackageListNoAccountFragment target, View source) {
    this.target = target;

    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.package_list_no_account_layout, "field 'statefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListNoAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target before the field is cleared, so any later unbind call sees it
    // as done.
    this.target = null;

    target.statefulLayout = null;
  }
}
