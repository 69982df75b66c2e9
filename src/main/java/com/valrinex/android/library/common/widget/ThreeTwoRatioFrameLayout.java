/*
 * Forces height to one and a half times width by rewriting the height measure spec before
 * FrameLayout measures itself and its children.
 */
package com.valrinex.android.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height is always one and a half times its measured width (width to height
 * 2:3), whatever height its layout params ask for. A 200px wide cell is 300px tall.
 */
public class ThreeTwoRatioFrameLayout extends FrameLayout {

    public ThreeTwoRatioFrameLayout(Context context) {
        this(context, null);
    }

    public ThreeTwoRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeTwoRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is taken whatever the mode, so an unspecified width reported as 0 gives
        // height 0.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates: a 201px width gives 603 / 2 = 301px.
        int height = width * 3 / 2;
        // EXACTLY makes the frame, and children that match their parent, take exactly this height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
