/*
 * Supplies a pager with one onboarding fragment per layout id in the given array, in array order.
 * The page count is the array's length, and each page is built from its own layout id.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrinex.android.files.presentation.ui.fragment.OnBoardingFragment;

public class OnboardingStepListAdapter extends FragmentPagerAdapter {
    private final int[] fragmentLayoutIdList;

    public OnboardingStepListAdapter(FragmentManager fragmentManager, int[] fragmentLayoutIdList) {
        super(fragmentManager);
        this.fragmentLayoutIdList = fragmentLayoutIdList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie inside the array. For example, with three ids the valid positions are
        // 0 to 2.
        return OnBoardingFragment.newInstance(fragmentLayoutIdList[position]);
    }

    @Override
    public int getCount() {
        return fragmentLayoutIdList.length;
    }
}
