/*
 * Bottom onboarding bar that inflates a layout holding a get-started button and the dot indicator,
 * then ties the indicator to a ViewPager. setViewAdapter registers this view as the pager's
 * page-change listener, so each scroll event is forwarded to the indicator's setProgress. Button
 * clicks go to the optional listener.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;

public class OnboardingNavigationView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Never reassigned in this class, so setViewAdapter always moves the pager to page 0.
     */
    private int currentPage = 0;

    private ViewPager viewAdapter;

    @BindView(R.id.get_started_button)
    Button getStartedButton;
    @BindView(R.id.onboardingNavigationDrawView)
    OnboardingNavigationDrawView onboardingNavigationDrawView;

    private OnBoardingNavigationListener listener;

    public OnboardingNavigationView(Context context) {
        this(context, null);
    }

    public OnboardingNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    public OnboardingNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.include_onboarding_bottom, this);
        // Binding must happen before the click listener is set, since getStartedButton stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, rootView);

        getStartedButton.setOnClickListener(view -> {
            if (listener != null) listener.onGetStartedButtonClicked();
        });
    }

    /**
     * The pager must already have an adapter, because its page count is read here. Call this
     * before the indicator is measured so it lays out the right number of dots and has positions
     * ready for scroll events.
     */
    public void setViewAdapter(ViewPager viewAdapter) {
        this.viewAdapter = viewAdapter;
        this.viewAdapter.setCurrentItem(currentPage, false);
        this.viewAdapter.addOnPageChangeListener(this);
        onboardingNavigationDrawView.setInitialState(this.viewAdapter.getCurrentItem(),
                this.viewAdapter.getAdapter().getCount());
    }

    public void setOnBoardingListener(OnBoardingNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onboardingNavigationDrawView.setProgress(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnBoardingNavigationListener {
        void onGetStartedButtonClicked();
    }
}
