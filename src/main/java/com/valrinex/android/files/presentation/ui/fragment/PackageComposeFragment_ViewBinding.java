/*
 * Binds a PackageComposeFragment's five view fields to views found by ID under a given root view,
 * and clears them again on unbind. Construct it only after the layout holding those IDs exists,
 * and call unbind once, when the views are no longer needed.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class PackageComposeFragment_ViewBinding implements Unbinder {
  private PackageComposeFragment target;

  @UiThread
  public PackageComposeFragment_ViewBinding(PackageComposeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, naming the quoted field
    // in the message, so the layout must contain all five views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sendNextButtonLayout = Utils.findRequiredViewAsType(source, R.id.send_next_button_layout, "field 'sendNextButtonLayout'", FrameLayout.class);
    target.sendNextButton = Utils.findRequiredViewAsType(source, R.id.send_next_button, "field 'sendNextButton'", Button.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.metadataLayout = Utils.findRequiredViewAsType(source, R.id.meta_data_layout, "field 'metadataLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one so that these five fields are nulled too.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageComposeFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sendNextButtonLayout = null;
    target.sendNextButton = null;
    target.sendButton = null;
    target.metadataLayout = null;
  }
}
