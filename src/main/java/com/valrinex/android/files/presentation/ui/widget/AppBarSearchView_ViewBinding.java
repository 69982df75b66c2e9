/*
 * Binds AppBarSearchView's five view fields to children found by id, and clears them again. The
 * constructor looks up each id under the source view and fails, naming the field, if a view is
 * missing or has the wrong type. unbind sets every field to null and may run only once per
 * binding.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class AppBarSearchView_ViewBinding implements Unbinder {
  private AppBarSearchView target;

  @UiThread
  public AppBarSearchView_ViewBinding(AppBarSearchView target) {
    // With one argument, the target is also the view searched for the children.
    this(target, target);
  }

  @UiThread
  public AppBarSearchView_ViewBinding(AppBarSearchView target, View source) {
    this.target = target;

    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.search_view_layout, "field 'searchViewLayout'", FrameLayout.class);
    // No type check is needed because overlayView is a plain View.
    target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'searchBarLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBarSearchView target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchViewLayout = null;
    target.overlayView = null;
    target.searchBarLayout = null;
    target.backButton = null;
    target.searchText = null;
  }
}
