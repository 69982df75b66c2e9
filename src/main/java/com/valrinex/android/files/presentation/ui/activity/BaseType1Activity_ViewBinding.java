/*
 * Connects BaseType1Activity's annotated view fields to views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, so it is meant for use after
 * setContentView; the two-argument form searches any given root view. Each lookup is required: a
 * missing id or a view of the wrong class throws at once, and the message names the field. unbind
 * sets every field and the stored target to null, so a second call throws.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.DrawerView;

public class BaseType1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also marks whether the bindings have already been
   * cleared.
   */
  private BaseType1Activity target;

  @UiThread
  public BaseType1Activity_ViewBinding(BaseType1Activity target) {
    // The decor view holds the whole hierarchy that setContentView inflated, so every id can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseType1Activity_ViewBinding(BaseType1Activity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomSheetLayout'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerView'", DrawerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", FrameLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseType1Activity target = this.target;
    // Guards against a double unbind; the target is cleared before the fields, so a repeat call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view reference, so the activity holds no views after unbind.
    target.drawerLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarContainer = null;
    target.toolbar = null;
    target.bottomSheetLayout = null;
    target.bottomNavigationView = null;
    target.drawerView = null;
    target.containerLayout = null;
    target.fab = null;
  }
}
