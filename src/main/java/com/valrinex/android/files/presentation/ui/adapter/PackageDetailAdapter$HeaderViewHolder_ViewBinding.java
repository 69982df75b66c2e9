/*
 * Attaches a PackageDetailAdapter.HeaderViewHolder to the views of its header layout and later
 * releases them. The constructor looks up nine views by id and stores each one in the matching
 * holder field, so every one of those ids must exist in the inflated layout. unbind sets the same
 * fields to null so the holder no longer references the views, and it may be called only once.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class PackageDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PackageDetailAdapter.HeaderViewHolder target;

  @UiThread
  public PackageDetailAdapter$HeaderViewHolder_ViewBinding(PackageDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing or the view has a different type,
    // and it names the field in the message. A layout mismatch therefore shows up when the header
    // is created, not when the field is first used.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.senderRecipientText = Utils.findRequiredViewAsType(source, R.id.sender_recipient_text, "field 'senderRecipientText'", TextView.class);
    target.bccText = Utils.findRequiredViewAsType(source, R.id.bcc_text, "field 'bccText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.attachmentsInfoTextView = Utils.findRequiredViewAsType(source, R.id.attachments_info_text_view, "field 'attachmentsInfoTextView'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later second call fails at the
    // null check above.
    this.target = null;

    target.titleText = null;
    target.senderRecipientText = null;
    target.bccText = null;
    target.dateText = null;
    target.icon = null;
    target.noteText = null;
    target.attachmentsInfoTextView = null;
    target.emptyLayout = null;
    target.emptyText = null;
  }
}
