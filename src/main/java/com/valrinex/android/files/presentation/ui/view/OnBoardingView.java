package com.valrinex.android.files.presentation.ui.view;

/**
 * An interface representing a onboarding view. In normal circumstances it can be the OnBoardingFragment itself.
 *
 */
public interface OnBoardingView extends BaseMainView {
    // Nothing for now.
}
