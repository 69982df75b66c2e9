/*
 * Fills the icon, the two text fields and the menu button of the share-folder row holder from the
 * row view, and nulls them on unbind. The holder's own constructor calls ButterKnife.bind, which
 * finds this class by its name and so runs this constructor.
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

public class ShareFolderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShareFolderAdapter.ItemViewHolder target;

  @UiThread
  public ShareFolderAdapter$ItemViewHolder_ViewBinding(ShareFolderAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The field is named text but reads the view with id text1, matching the holder's BindView
    // annotation, so the two must change together.
    target.text = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menuButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind the target is null, so calling unbind again throws instead of
    // clearing a holder a second time.
    ShareFolderAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.text2 = null;
    target.menuButton = null;
  }
}
