/*
 * Preview fragment that takes its dependencies from the activity's account component; all other
 * behaviour comes from FilePreviewFragment.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.v4.app.Fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;

public class FilePreviewAccountFragment extends FilePreviewFragment {
  public static Fragment newInstance() {
    return new FilePreviewAccountFragment();
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class).inject(this);
  }
}
