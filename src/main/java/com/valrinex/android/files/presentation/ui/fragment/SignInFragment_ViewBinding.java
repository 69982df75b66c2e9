/*
 * Butterknife binder for SignInFragment: the constructor copies the two views from the inflated
 * layout into the fragment's fields, and unbind clears them again so the fragment no longer holds
 * the old view tree.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.OnboardingNavigationView;

/**
 * Binds the pager and the onboarding navigation bar. The lookups throw if the inflated view lacks
 * those ids or holds other types.
 */
public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.onboardingNavigationView = Utils.findRequiredViewAsType(source, R.id.onboarding_navigation_view, "field 'onboardingNavigationView'", OnboardingNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any repeated call.
    this.target = null;

    target.viewPager = null;
    target.onboardingNavigationView = null;
  }
}
