/*
 * LinearLayout that keeps its own foreground drawable and paints it over the children.
 * setForeground installs the drawable as a callback user and marks its bounds stale; layout and
 * size changes also mark them stale. draw paints the children first, then, if the bounds are
 * stale, resizes the foreground to the whole view and paints it on top. Drawable state, state
 * jumps and the touch hotspot are forwarded so pressed states and ripples show.
 */
package com.valrinex.android.library.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * LinearLayout that draws a foreground drawable over its children on every API level (the framework
 * only does this for all views from API 23). The foreground fills the view and follows its
 * drawable state, so a selectable-item ripple or selector can be used as touch feedback.
 */
public class ForegroundLinearLayout extends LinearLayout {

    /**
     * Scratch rectangles reused on each bounds update so draw allocates nothing.
     */
    private final Rect selfBounds = new Rect();
    private final Rect overlayBounds = new Rect();

    private Drawable foreground;
    /**
     * Set by setForeground, onSizeChanged and a changed layout; cleared only in draw after the
     * bounds are recomputed.
     */
    private boolean foregroundBoundsChanged;

    public ForegroundLinearLayout(Context context) {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the foreground; null removes it.
     */
    @Override
    public void setForeground(Drawable drawable) {
        // Passing the current drawable again is a no-op, keeping its state and bounds.
        if (foreground == drawable) {
            return;
        }
        if (foreground != null) {
            // Detaching the old drawable stops it from invalidating or animating this view once
            // replaced.
            foreground.setCallback(null);
            unscheduleDrawable(foreground);
        }

        foreground = drawable;

        if (drawable != null) {
            // ViewGroups skip draw() by default; without this the foreground would never be
            // painted.
            setWillNotDraw(false);
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                // Gives the new drawable the view's current pressed or focused state at once
                // rather than on the next state change.
                drawable.setState(getDrawableState());
            }
        }
        foregroundBoundsChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Lets invalidate and schedule requests from the foreground through, so its animations and
        // ripples redraw this view.
        return super.verifyDrawable(who) || who == foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            // Skips state-change animations, e.g. when the view is reattached or reused.
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR keeps a pending true from setForeground or onSizeChanged alive through a layout pass
        // that changed nothing.
        foregroundBoundsChanged |= changed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        foregroundBoundsChanged = true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Children are drawn first so the foreground ends up on top of them.
        super.draw(canvas);

        if (foreground != null) {
            if (foregroundBoundsChanged) {
                foregroundBoundsChanged = false;
                selfBounds.set(0, 0, getRight() - getLeft(), getBottom() - getTop());
                // FILL ignores the intrinsic size, so a 300x120 view gives bounds (0, 0, 300, 120)
                // even for a drawable with no intrinsic size.
                Gravity.apply(Gravity.FILL, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(),
                        selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }
            foreground.draw(canvas);
        }
    }

    /**
     * Moves the ripple centre to the touch point.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foreground != null) {
            // The framework calls this from API 21, where drawables accept a hotspot.
            foreground.setHotspot(x, y);
        }
    }
}
