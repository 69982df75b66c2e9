/*
 * Frame layout whose nested Behavior makes it a bottom sheet inside a CoordinatorLayout, fitted
 * below an app bar and above a bottom navigation bar. The behavior declares both as dependencies
 * and shrinks the child's measured height by their heights. After the usual bottom-sheet layout,
 * it shifts the child up by the navigation bar's height.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class TransferQueueLayout extends FrameLayout {

    public TransferQueueLayout(@NonNull Context context) {
        super(context);
    }

    public TransferQueueLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TransferQueueLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TransferQueueLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * It is public and static with a (Context, AttributeSet) constructor, so CoordinatorLayout can
     * create it from a layout_behavior attribute.
     */
    public static class Behavior extends BottomSheetBehavior<TransferQueueLayout> {

        public Behavior() {
            super();
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, TransferQueueLayout child,
                                       View dependency) {
            // Returning true for these types makes the coordinator lay them out before the sheet
            // and list them in getDependencies, which measure and layout below rely on.
            return dependency instanceof AppBarLayout || dependency instanceof BottomNavigationView;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, TransferQueueLayout child,
                                      int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
                                      int heightUsed) {
            final int childLpHeight = child.getLayoutParams().height;
            if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT && // Only intercept this measurement if we're matching the parent
                    childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) // or wrapping its content
                return false;
            List<View> dependencies = parent.getDependencies(child);
            View overlapped = findFirstAppBarLayoutDependency(dependencies); // View which will be overlapped by this container
            int acceptableMeasuredHeight = 0; // Total height taken by our dependencies
            if (overlapped != null) acceptableMeasuredHeight += overlapped.getMeasuredHeight();
            BottomNavigationView bnv = findFirstBottomNavigationViewDependency(dependencies);
            if (bnv != null) acceptableMeasuredHeight += bnv.getMeasuredHeight();
            int childVerticalDimens = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // An unspecified height spec can carry size 0, in which case the coordinator's current
            // height is used instead.
            if (childVerticalDimens == 0) childVerticalDimens = parent.getHeight();
            // With a 1920px coordinator, a 168px app bar and a 168px navigation bar, the child
            // gets 1584px. That is an exact size for MATCH_PARENT and an upper bound for
            // WRAP_CONTENT.
            childVerticalDimens -= acceptableMeasuredHeight;
            final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    childVerticalDimens,
                    childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ?
                            View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            parent.onMeasureChild(child, parentWidthMeasureSpec,
                    widthUsed, heightMeasureSpec, heightUsed);
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, TransferQueueLayout child, int layoutDirection) {
            // Bottom-sheet layout runs first so its offset for the current state is in place
            // before the translation is added.
            Boolean retval = super.onLayoutChild(parent, child, layoutDirection);
            List<View> dependencies = parent.getDependencies(child);
            View bnv = findFirstBottomNavigationViewDependency(dependencies);
            if (bnv != null) {
                // Uses translation rather than a layout offset, so it stacks on the sheet's own
                // offset and raises it by exactly the navigation bar's height, for example 168px.
                child.setTranslationY(-bnv.getMeasuredHeight());
            }
            return retval;
        }

        /**
         * A linear scan that returns the first match or null; the two finders differ only in the
         * type they look for.
         */
        private AppBarLayout findFirstAppBarLayoutDependency(List<View> dependencies) {
            for (int i = 0, z = dependencies.size(); i < z; i++) {
                View view = dependencies.get(i);
                if (view instanceof AppBarLayout) return (AppBarLayout) view;
            }
            return null;
        }

        private BottomNavigationView findFirstBottomNavigationViewDependency(List<View> dependencies) {
            for (int i = 0, z = dependencies.size(); i < z; i++) {
                View view = dependencies.get(i);
                if (view instanceof BottomNavigationView) return (BottomNavigationView) view;
            }
            return null;
        }
    }
}
