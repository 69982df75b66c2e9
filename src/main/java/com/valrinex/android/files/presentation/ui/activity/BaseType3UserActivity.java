/*
 * Gives an account-bound screen the full-screen layout. All account handling is inherited from
 * BaseType2UserActivity.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.R;

/**
 * BaseType2UserActivity on the full-screen shell of BaseType3Activity: one account's screen whose
 * fragment container fills the window under the toolbar.
 */
public abstract class BaseType3UserActivity
        extends BaseType2UserActivity {

    @Override
    protected int getContentLayout() {
        // Repeats BaseType3Activity's layout, since this class does not extend it.
        return R.layout.activity_base_type_3;
    }
}
