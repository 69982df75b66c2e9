/*
 * Preview fragment that takes its dependencies from the activity's url-token component; all other
 * behaviour comes from FilePreviewFragment.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.v4.app.Fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;

public class FilePreviewUrlTokenFragment extends FilePreviewFragment {
  public static Fragment newInstance() {
    return new FilePreviewUrlTokenFragment();
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityUrlTokenComponent.class).inject(this);
  }
}
