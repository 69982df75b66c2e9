/*
 * ButterKnife binding for BaseType2Activity. The constructor looks up the four views and writes
 * them into the activity's fields, and unbind clears them again. One binding object covers exactly
 * one bind/unbind pair.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

/**
 * Binds the views of BaseType2Activity; every lookup is required, so a layout missing any of these
 * ids, or with the wrong type, fails at bind time.
 */
public class BaseType2Activity_ViewBinding implements Unbinder {
  private BaseType2Activity target;

  @UiThread
  public BaseType2Activity_ViewBinding(BaseType2Activity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseType2Activity_ViewBinding(BaseType2Activity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or has
    // another type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseType2Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object lives on.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.containerLayout = null;
  }
}
