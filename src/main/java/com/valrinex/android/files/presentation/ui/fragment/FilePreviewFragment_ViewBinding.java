/*
 * ButterKnife binding for FilePreviewFragment. The constructor looks up the base layout and the
 * pager in the inflated view and writes them into the fragment. unbind nulls both fields and drops
 * the target, so a binding can be used only once.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

/**
 * Binds the preview screen's base layout and pager; the pages bind their own views through
 * FilePreviewFragment$ItemViewHolder_ViewBinding.
 */
public class FilePreviewFragment_ViewBinding implements Unbinder {
  private FilePreviewFragment target;

  @UiThread
  public FilePreviewFragment_ViewBinding(FilePreviewFragment target, View source) {
    this.target = target;

    // Both views are required: a layout missing either id, or holding a view of the wrong type,
    // fails here with the field name in the message.
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views it held.
    target.baseLayout = null;
    target.viewPager = null;
  }
}
