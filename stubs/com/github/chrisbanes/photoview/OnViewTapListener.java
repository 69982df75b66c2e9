/*
 * Stand-in for com.github.chrisbanes.photoview.OnViewTapListener (PhotoView 2.x, not served
 * here).
 */
package com.github.chrisbanes.photoview;

import android.view.View;

/**
 * Told of single taps on a {@link PhotoView}.
 */
public interface OnViewTapListener {

    /**
     * @param x where the tap was, in view coordinates
     * @param y where the tap was, in view coordinates
     */
    void onViewTap(View view, float x, float y);
}
