/*
 * Stops a snackbar inside a CoordinatorLayout from covering the child view this behavior is
 * attached to. It does so by setting the snackbar's bottom margin to the part of the child still
 * on screen. The margin is updated whenever the parent asks whether the child depends on a view.
 */
package com.valrinex.android.files.util;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BottomNavigationViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public BottomNavigationViewBehavior() {
        super();
    }

    public BottomNavigationViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Besides declaring the dependency, this check also updates the snackbar's margin, so the
        // margin is recomputed each time the parent runs the check.
        if (dependency instanceof Snackbar.SnackbarLayout) {
            updateSnackbar(child, (Snackbar.SnackbarLayout) dependency);
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    public void updateSnackbar(View child, Snackbar.SnackbarLayout snackbarLayout) {
        // This is the on-screen part of the child: measured height minus the downward translation.
        // For example, a child 56 px tall, shifted down 20 px, gives a 36 px margin; fully hidden,
        // it gives 0.
        final int deltaBottom = (int) (child.getMeasuredHeight() - child.getTranslationY());
        if (Build.VERSION.SDK_INT < 21) {
            child.bringToFront();
        }
        // Only margin-based layout params can carry the offset; with any other params type the
        // snackbar is left unchanged.
        if (snackbarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, deltaBottom);
            snackbarLayout.requestLayout();
        }
    }
}
