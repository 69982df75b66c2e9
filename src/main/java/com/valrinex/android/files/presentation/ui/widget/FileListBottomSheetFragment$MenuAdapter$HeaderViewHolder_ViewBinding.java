/*
 * Looks up the header row's icon and text views inside an inflated row, stores them in the
 * holder's fields, and clears them again on unbind. Each lookup throws if the id is missing or the
 * view has another type, and the quoted field name appears in that exception's message.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class FileListBottomSheetFragment$MenuAdapter$HeaderViewHolder_ViewBinding
  implements Unbinder
{
  private FileListBottomSheetFragment.MenuAdapter.HeaderViewHolder target;
  
  @UiThread
  public FileListBottomSheetFragment$MenuAdapter$HeaderViewHolder_ViewBinding(FileListBottomSheetFragment.MenuAdapter.HeaderViewHolder target, View view)
  {
    this.target = target;
    target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(view, R.id.text1, "field 'textView'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FileListBottomSheetFragment.MenuAdapter.HeaderViewHolder target = this.target;
    // A second unbind call throws here, because the first one already cleared the target
    // reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.icon = null;
    target.textView = null;
  }
}
