/*
 * Binds the option row's one text view into its holder when the row is created, and drops that
 * reference on unbind so the holder no longer points at the view. The lookup throws if the row
 * layout has no TextView with that id.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class FileListBottomSheetFragment$MenuAdapter$OptionViewHolder_ViewBinding
  implements Unbinder
{
  private FileListBottomSheetFragment.MenuAdapter.OptionViewHolder target;
  
  @UiThread
  public FileListBottomSheetFragment$MenuAdapter$OptionViewHolder_ViewBinding(FileListBottomSheetFragment.MenuAdapter.OptionViewHolder target, View view)
  {
    this.target = target;
    target.textView = Utils.findRequiredViewAsType(view, R.id.text1, "field 'textView'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FileListBottomSheetFragment.MenuAdapter.OptionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes any later unbind call fail with the exception
    // above.
    this.target = null;
    target.textView = null;
  }
}
