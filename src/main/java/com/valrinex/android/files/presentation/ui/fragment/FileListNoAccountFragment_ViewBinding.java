/*
 * Binds the no-account fragment's stateful layout from an inflated view and clears it on unbind. A
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class FileListNoAccountFragment_ViewBinding implements Unbinder {
  private FileListNoAccountFragment target;

  @UiThread
  public FileListNoAccountFragment_ViewBinding(FileListNoAccountFragment target, View source) {
    this.target = target;
    // Fails with a message naming the field if the id is absent or the view is not a
    // StatefulLayout.
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.file_list_no_account_layout, "field 'statefulLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListNoAccountFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind fail the null check.
    this.target = null;

    target.statefulLayout = null;
  }
}
