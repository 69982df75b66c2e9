/*
 * Presenter for PackageListNoAccountView with an injectable no-argument constructor and an empty
 * init, adding no state over BaseMainPresenter.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.ui.view.PackageListNoAccountView;

import javax.inject.Inject;

public class PackageListNoAccountPresenter extends BaseMainPresenter<PackageListNoAccountView> {

    @Inject
    public PackageListNoAccountPresenter() {
    }

    public void init() {
    }

}
