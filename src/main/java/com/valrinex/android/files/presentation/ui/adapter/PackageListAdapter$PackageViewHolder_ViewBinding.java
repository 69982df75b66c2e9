/*
 * Fills the seven view fields of the package row holder from the row view at construction, then
 * sets all seven to null on unbind. Unbind can run only once per binding, because it nulls its
 * stored target before clearing the fields.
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

public class PackageListAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PackageListAdapter.PackageViewHolder target;

  @UiThread
  public PackageListAdapter$PackageViewHolder_ViewBinding(PackageListAdapter.PackageViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all seven ids with matching view
    // types, or construction fails at the first one missing.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.newPackageIcon = Utils.findRequiredViewAsType(source, R.id.new_package_icon, "field 'newPackageIcon'", ImageView.class);
    // The five text fields map one-to-one onto the ids text1 through text5, so a field and its id
    // share the same number.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageListAdapter.PackageViewHolder target = this.target;
    // A second unbind on the same binding throws here, because the first call has already dropped
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.newPackageIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
  }
}
