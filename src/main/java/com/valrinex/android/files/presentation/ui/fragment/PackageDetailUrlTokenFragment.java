/*
 * A PackageDetailFragment that changes only how it is injected: it takes the
 * SimpleActivityUrlTokenComponent from the host and has that component inject this fragment.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;

public class PackageDetailUrlTokenFragment extends PackageDetailFragment {
  public static PackageDetailUrlTokenFragment newInstance() {
    return new PackageDetailUrlTokenFragment();
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityUrlTokenComponent.class)
        .inject(this);
  }
}
