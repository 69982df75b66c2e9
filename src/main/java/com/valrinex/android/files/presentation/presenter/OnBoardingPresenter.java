/*
 * Presenter for the onboarding view, with no state or logic beyond its injectable base.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.ui.view.OnBoardingView;

import javax.inject.Inject;

public class OnBoardingPresenter extends BaseMainPresenter<OnBoardingView> {

    @Inject
    public OnBoardingPresenter() {
    }

}
