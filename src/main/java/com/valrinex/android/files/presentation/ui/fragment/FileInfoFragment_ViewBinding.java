/*
 * ButterKnife binding for FileInfoFragment. The constructor finds the list view in the inflated
 * layout and stores it in the fragment's field. unbind clears both that field and the binding's
 * own target.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

/**
 * Binds the file info list; ButterKnife also uses it for the account and url token subclasses,
 * which add no bindings of their own.
 */
public class FileInfoFragment_ViewBinding implements Unbinder {
  private FileInfoFragment target;

  @UiThread
  public FileInfoFragment_ViewBinding(FileInfoFragment target, View source) {
    this.target = target;

    // Fails at bind time, naming the field, when recycler_view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    this.target = null;

    target.recyclerView = null;
  }
}
