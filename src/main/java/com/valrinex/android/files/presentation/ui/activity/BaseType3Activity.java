/*
 * Swaps BaseType2Activity's shell for the full-screen layout. Binding, the toolbar setup and the
 * component are inherited unchanged.
 */
package com.valrinex.android.files.presentation.ui.activity;

import com.valrinex.android.files.R;

/**
 * Base for full-screen screens: the fragment container fills the window and the toolbar is laid
 * over it, in a coordinator layout for snackbars. Subclasses add their fragment to R.id.container.
 */
public abstract class BaseType3Activity
        extends BaseType2Activity {

    @Override
    protected int getContentLayout() {
        // The layout must still contain the four ids that BaseType2Activity binds.
        return R.layout.activity_base_type_3;
    }
}
