/*
 * Presenter for SignInView with no dependencies; its behaviour is inherited from
 * BaseMainPresenter.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.ui.view.SignInView;

import javax.inject.Inject;

public class SignInPresenter extends BaseMainPresenter<SignInView> {

    @Inject
    public SignInPresenter() {
    }
}
