/*
 * Shows the onboarding steps in a swipeable pager with a dot indicator and passes the get-started
 * tap on to the host activity. onAttach captures the host as the listener, onCreateView inflates
 * and binds the pager and navigation bar, and onViewCreated wires the two together. That order
 * matters: the click lambda reads the listener, and the navigation view needs the pager's adapter
 * already set. The presenter is injected through the host's SimpleActivityComponent but never
 * called here.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.presenter.SignInPresenter;
import com.valrinex.android.files.presentation.ui.adapter.OnboardingStepListAdapter;
import com.valrinex.android.files.presentation.ui.view.SignInView;
import com.valrinex.android.files.presentation.ui.widget.OnboardingNavigationView;

/**
 * Onboarding pager with its page indicator; the get-started button hands sign-in to the host
 * activity.
 */
public class SignInFragment extends BaseMainFragment<SignInPresenter> implements SignInView {

    /**
     * One onboarding page per layout, in this order.
     */
    private static final int[] ONBOARDING_STEP_LAYOUT_IDS = {
            R.layout.fragment_onboarding_step_1,
            R.layout.fragment_onboarding_step_2,
            R.layout.fragment_onboarding_step_3
    };

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.onboarding_navigation_view)
    OnboardingNavigationView onboardingNavigationView;

    /**
     * Set in onAttach. The get-started lambda reads it at tap time, so it always points at the
     * host the fragment was last attached to.
     */
    private SignInListener activityListener;

    /**
     * Takes no arguments; the fragment needs nothing beyond the host listener.
     */
    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here exposes a host that cannot receive the get-started tap as soon as the
        // fragment attaches, not at the first click.
        if (!(context instanceof SignInListener)) {
            throw new IllegalStateException("Activity must implement listener");
        }
        activityListener = (SignInListener) context;
    }

    @Override
    protected void injectActivityComponent() {
        // Injection comes from the host's SimpleActivityComponent, so the host must offer that
        // component type.
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Fills viewPager and onboardingNavigationView through SignInFragment_ViewBinding; both
        // fields are null before this call.
        ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pages are children of this fragment, so they are restored with it.
        viewPager.setAdapter(new OnboardingStepListAdapter(getChildFragmentManager(), ONBOARDING_STEP_LAYOUT_IDS));
        // Needs the adapter set first: its count gives the number of dots.
        onboardingNavigationView.setViewAdapter(viewPager);
        // The lambda dereferences activityListener on every tap, which relies on onAttach having
        // run before onViewCreated.
        onboardingNavigationView.setOnBoardingListener(() -> activityListener.onGetStartedClicked());
    }

    /**
     * Implemented by the host activity; onAttach rejects any host that does not implement it.
     */
    public interface SignInListener {
        void onGetStartedClicked();
    }
}
