/*
 * Onboarding page fragment. newInstance stores a layout resource id in the arguments, and
 * onCreateView inflates exactly that layout. Pages in the pager therefore differ only by that id,
 * and a recreated page shows the same layout again.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.presenter.OnBoardingPresenter;
import com.valrinex.android.files.presentation.ui.view.OnBoardingView;

/**
 * One page of the onboarding pager: shows the step layout it was created with.
 */
public class OnBoardingFragment extends BaseMainFragment<OnBoardingPresenter> implements OnBoardingView {

    private static final String ARG_LAYOUT_ID = "argLayoutId";

    /**
     * Use this instead of the constructor, because onCreateView reads the id from the arguments.
     */
    public static OnBoardingFragment newInstance(@LayoutRes int layoutId) {
        OnBoardingFragment fragment = new OnBoardingFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments set through newInstance; a fragment created without them gets null
        // from getArguments.
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT_ID), container, false);
    }
}
