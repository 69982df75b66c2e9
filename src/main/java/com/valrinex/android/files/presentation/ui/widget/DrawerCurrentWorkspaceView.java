/*
 * A workspace row for the current workspace. It differs from DrawerWorkspaceView only in giving
 * its title the fixed color R.color.T1.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.valrinex.android.files.R;

public class DrawerCurrentWorkspaceView extends DrawerWorkspaceView {

    public DrawerCurrentWorkspaceView(Context context) {
        this(context, null);
    }

    public DrawerCurrentWorkspaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerCurrentWorkspaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The color is set after super.init(), which applied the tint list. This single color
        // replaces that list, so the title no longer changes color with the checked state.
        super.init();
        text1.setTextColor(ContextCompat.getColor(getContext(), R.color.T1));
    }
}
