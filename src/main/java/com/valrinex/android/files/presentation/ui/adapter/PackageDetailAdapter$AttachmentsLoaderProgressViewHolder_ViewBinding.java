/*
 * Links an AttachmentsLoaderProgressViewHolder to the progress bar inside its row view and later
 * detaches it. The constructor fills the holder's one field and unbind clears it again, and unbind
 * may run only once per binding.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PackageDetailAdapter$AttachmentsLoaderProgressViewHolder_ViewBinding implements Unbinder {
  private PackageDetailAdapter.AttachmentsLoaderProgressViewHolder target;

  @UiThread
  public PackageDetailAdapter$AttachmentsLoaderProgressViewHolder_ViewBinding(PackageDetailAdapter.AttachmentsLoaderProgressViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not a MaterialProgressBar; the
    // quoted field name appears in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailAdapter.AttachmentsLoaderProgressViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
