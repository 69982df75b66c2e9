/*
 * Detail screen variant that differs from PackageDetailFragment only in injecting itself through
 * the account activity component.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;

public class PackageDetailAccountFragment extends PackageDetailFragment {

    public static PackageDetailAccountFragment newInstance() {
        return new PackageDetailAccountFragment();
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityAccountComponent.class).inject(this);
    }
}
