/*
 * Wires the edit fragment's five view fields to views in its inflated layout, and clears them
 * again later. The constructor looks up each view by id in the given root and casts it, failing if
 * a view is missing or of the wrong type. The layout ids and field types must therefore stay in
 * step with the @BindView annotations.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class SettingsAccountEditFragment_ViewBinding implements Unbinder {
  private SettingsAccountEditFragment target;

  @UiThread
  public SettingsAccountEditFragment_ViewBinding(SettingsAccountEditFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", TextInputEditText.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.first_name_edit_text, "field 'firstNameEditText'", TextInputEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'lastNameEditText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAccountEditFragment target = this.target;
    // Unbinding works only once: target is nulled after the first call, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.icon = null;
    target.emailEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
  }
}
