/*
 * A drawer row for workspaces whose height and icon size come from passing 48 and 32 through
 * ViewUtils.dpToPx. Its icon keeps its own colors instead of taking the tint list.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.valrinex.android.library.common.util.ViewUtils;

public class DrawerWorkspaceView extends DrawerItemView {

    public DrawerWorkspaceView(Context context) {
        this(context, null);
    }

    public DrawerWorkspaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerWorkspaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the base constructor, replacing the theme height and default icon size that
        // init already stored. onMeasure and setIcon read these values later.
        height = ViewUtils.dpToPx(48);
        mIconSize = ViewUtils.dpToPx(32);
    }

    @Override
    public void setIcon(Drawable icon) {
        // The icon is left untinted, so the drawable shows its own colors.
        setIconUsingTintList(icon, mIconSize, false);
    }
}
