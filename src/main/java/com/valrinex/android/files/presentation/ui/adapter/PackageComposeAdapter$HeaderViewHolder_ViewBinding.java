/*
 * Connects the header holder's widget fields to views under a source view, looked up by ID, and
 * releases them on unbind. The constructor finds each required view and assigns it to the matching
 * public field, cast to that field's declared class. unbind() clears the target reference and then
 * sets every field back to null, so a second call fails.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.PackageComposeHeaderLayout;
import com.valrinex.android.library.chiplayout.ChipLayout;

public class PackageComposeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays set until unbind(), and null means the bindings have already
   * been cleared.
   */
  private PackageComposeAdapter.HeaderViewHolder target;

  @UiThread
  public PackageComposeAdapter$HeaderViewHolder_ViewBinding(PackageComposeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an error naming the field's description string if the ID is not
    // found under the source, or if the view is not of the requested class.
    target.workspaceName = Utils.findRequiredViewAsType(source, R.id.workspace_name, "field 'workspaceName'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", PackageComposeHeaderLayout.class);
    target.chipLayoutContainer = Utils.findRequiredViewAsType(source, R.id.chip_layout_container, "field 'chipLayoutContainer'", LinearLayout.class);
    target.sendToChipLayout = Utils.findRequiredViewAsType(source, R.id.chips_layout, "field 'sendToChipLayout'", ChipLayout.class);
    target.bccButton = Utils.findRequiredViewAsType(source, R.id.bcc_button, "field 'bccButton'", Button.class);
    // This divider, like chipLayoutDividerView, is looked up without a type, so it stays a plain
    // View.
    target.sendToBccDivider = Utils.findRequiredView(source, R.id.send_to_bcc_divider, "field 'sendToBccDivider'");
    target.bccChipLayout = Utils.findRequiredViewAsType(source, R.id.chips_layout_bcc, "field 'bccChipLayout'", ChipLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", EditText.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", EditText.class);
    target.attachmentsEmptyView = Utils.findRequiredViewAsType(source, R.id.attachments_empty_view, "field 'attachmentsEmptyView'", LinearLayout.class);
    target.chipLayoutDividerView = Utils.findRequiredView(source, R.id.chips_layout_divider_view, "field 'chipLayoutDividerView'");
    target.attachmentsTextView = Utils.findRequiredViewAsType(source, R.id.attachments_text, "field 'attachmentsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the clearing starts, so a repeated unbind()
    // hits the IllegalStateException instead of clearing the fields a second time.
    PackageComposeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping these views reachable after unbind.
    target.workspaceName = null;
    target.contentLayout = null;
    target.chipLayoutContainer = null;
    target.sendToChipLayout = null;
    target.bccButton = null;
    target.sendToBccDivider = null;
    target.bccChipLayout = null;
    target.titleText = null;
    target.messageText = null;
    target.attachmentsEmptyView = null;
    target.chipLayoutDividerView = null;
    target.attachmentsTextView = null;
  }
}
