/*
 * Binds the RecyclerView and the empty-state ViewStub of a SendToExternalFragment from its
 * inflated root into the fragment's fields, and clears them on unbind. Each lookup fails if its id
 * is missing or the view is not of the expected type, and a second unbind throws.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class SendToExternalFragment_ViewBinding implements Unbinder {
  private SendToExternalFragment target;

  @UiThread
  public SendToExternalFragment_ViewBinding(SendToExternalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The stub must still be present in the hierarchy when binding runs, because lookup is by id
    // under the root.
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.empty_view_stub, "field 'emptyViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToExternalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so a repeated unbind is detected and throws.
    this.target = null;

    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
