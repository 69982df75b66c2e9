/*
 * Connects a FileInfoAdapter.FileInfoViewHolder to the four views of its row through the Butter
 * Knife Unbinder contract. The constructor looks each view up by id and stores it in the holder's
 * fields, and unbind() sets those fields back to null.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class FileInfoAdapter$FileInfoViewHolder_ViewBinding implements Unbinder {
  private FileInfoAdapter.FileInfoViewHolder target;

  @UiThread
  public FileInfoAdapter$FileInfoViewHolder_ViewBinding(FileInfoAdapter.FileInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    target.subInfoText = Utils.findRequiredViewAsType(source, R.id.sub_info_text, "field 'subInfoText'", TextView.class);
    target.showMoreButton = Utils.findRequiredViewAsType(source, R.id.show_more_button, "field 'showMoreButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInfoAdapter.FileInfoViewHolder target = this.target;
    // A second unbind() throws because target has already been cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryText = null;
    target.infoText = null;
    target.subInfoText = null;
    target.showMoreButton = null;
  }
}
