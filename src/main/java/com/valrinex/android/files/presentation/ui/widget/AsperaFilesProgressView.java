/*
 * Draws an outline, thickness pixels wide, shaped as a circle joined to a square lower-right
 * quadrant, and fills it with a progress colour that travels along the outline. onSizeChanged
 * allocates an offscreen bitmap and canvas that match the view. onDraw paints the whole shape in
 * the background colour, lays progress over it, punches out the interior with a CLEAR paint, then
 * copies the bitmap to the screen. setProgress animates toward a new value for the same item, or
 * jumps at once when the item changes or the value is not positive.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.valrinex.android.files.R;

public class AsperaFilesProgressView extends View {
    private static final int PROGRESS_ANIMATION_DURATION = 1000;
    /**
     * Used in pixels when the thickness attribute is absent, since getDimensionPixelOffset returns
     * the default unchanged.
     */
    private final int DEFAULT_THICKNESS = 5;
    private final LinearInterpolator interpolator;
    private Bitmap bitmap;
    private int backgroundColor = 0;
    private int progressColor = 0;
    private int thickness = DEFAULT_THICKNESS;
    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint clearPaint;
    /**
     * Draws into bitmap, so CLEAR operations erase only this view's own pixels, never what lies
     * beneath it on the screen canvas.
     */
    private Canvas temp;
    private Rect rect = new Rect();
    private RectF rectF = new RectF();
    /**
     * Drawing reads it as a percentage: the bottom tab fills from 0 to 13, the arc from 13 to 88
     * and the right edge from 87 to 100.
     */
    private float progress = 0;
    /**
     * Starts at -1, so a first setProgress with any other id takes the jump path instead of
     * animating.
     */
    private long itemId = -1;
    /**
     * Created on first use and reused afterwards, so only one animation runs at a time.
     */
    private ValueAnimator progressAnimator;

    public AsperaFilesProgressView(Context context) {
        this(context, null);
    }

    public AsperaFilesProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsperaFilesProgressView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        clearPaint = new Paint();
        interpolator = new LinearInterpolator();
        TypedArray attributes =
            context.getTheme().obtainStyledAttributes(attributeSet, R.styleable
                .AsperaFilesProgressView, 0, 0);

        try {
            // styleable indices: 0 background color, 1 progress color, 2 thickness
            backgroundColor = attributes.getColor(0, 0);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(backgroundColor);

            progressColor = attributes.getColor(1, 0);
            progressPaint.setAntiAlias(true);
            progressPaint.setColor(progressColor);

            thickness =
                attributes.getDimensionPixelOffset(2, DEFAULT_THICKNESS);

            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            clearPaint.setAntiAlias(true);

            // Renders this view in software rather than through hardware acceleration.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } finally {
            // Runs in finally so the TypedArray is returned even if reading an attribute throws.
            attributes.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreated on every size change so the offscreen image always matches the view; onDraw
        // draws through the temp canvas set here.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        temp = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //clear
        temp.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        //content region
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        //background
        temp.drawCircle(contentWidth / 2, contentHeight / 2, contentWidth / 2, backgroundPaint);
        // Fills the lower-right quadrant, squaring off that corner of the circle.
        temp.drawRect(contentWidth / 2,
                      contentHeight / 2,
                      getWidth() - getPaddingRight(),
                      getHeight() - getPaddingBottom(),
                      backgroundPaint);

        //progress
        if (progress > 0) {
            // The first phase is capped at 13; for example, progress 6.5 moves tabLeft halfway
            // from tabRight toward the centre.
            float percentage = progress > 13 ? 13 : progress;

            // tab
            int tabRight = getWidth() - getPaddingRight() - thickness;
            // Moves left from tabRight toward the centre x in proportion to percentage / 13.
            int tabLeft = percentage > 0 ? (int) (tabRight - (tabRight - contentWidth /
                                                                         2) * (percentage / 13)) : tabRight;

            // Only the bottom strip of this rectangle, thickness pixels high, survives the later
            // inner clear.
            temp.drawRect(tabLeft, contentHeight / 2, tabRight, getHeight() - getPaddingBottom(),
                          progressPaint);

            // arc of up to three quarters of the circle, from 13% on
            canvas.getClipBounds(rect);
            // The arc's oval is the canvas clip bounds, not the padded content area.
            rectF.set(rect);
            percentage = progress - 13;
            // Clamped to 0–75; for example, progress 10 gives 0, 50 gives 37 and 95 gives 75.
            percentage = percentage < 0 ? 0 : percentage > 75 ? 75 : percentage;
            // Starts at 90 degrees, the bottom, and sweeps clockwise, so 75 maps to 270 degrees
            // and ends at the rightmost point; useCenter makes a filled wedge that the inner clear
            // hollows out.
            temp.drawArc(rectF, 90, percentage * 360 / 100, true, progressPaint);

            // right half, from 87% on
            percentage = progress < 87 ? 0 : progress - 87;
            int top =
                getHeight() - getPaddingBottom();
            // Grows downward from the centre line; for example, progress 93.5 gives 6.5 and puts
            // top halfway between the centre and the bottom, while below 87 the rectangle has zero
            // height.
            top =
                percentage > 0 ? (int) ((top - contentHeight / 2) * (percentage / 13) + contentHeight / 2) : contentHeight / 2;
            // Only the right strip of this rectangle, thickness pixels wide, survives the inner
            // clear.
            temp.drawRect(contentWidth / 2,
                          contentHeight / 2,
                          getWidth() - getPaddingRight(),
                          top,
                          progressPaint);
        }

        //clear inner
        temp.drawCircle(contentWidth / 2, contentHeight / 2, contentWidth / 2 - thickness,
                        clearPaint);
        // Hollows the square quadrant, leaving its bottom and right edges thickness pixels wide.
        temp.drawRect(contentWidth / 2,
                      contentHeight / 2,
                      getWidth() - getPaddingRight() - thickness,
                      getHeight() - getPaddingBottom() - thickness,
                      clearPaint);

        // Copies the finished offscreen image onto the real canvas at the origin.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * For example, starting from id -1: setProgress(5, 40) jumps to 40 and stores id 5;
     * setProgress(5, 60) then animates from 40 to 60 over one second; setProgress(7, 10) or
     * setProgress(5, 0) cancels any animation and jumps.
     */
    public void setProgress(long itemId, float progress) {

        if (progress > 0 && this.itemId == itemId) {

            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofFloat(this.progress, progress);
                progressAnimator.setInterpolator(interpolator);
                progressAnimator.setDuration(PROGRESS_ANIMATION_DURATION);
                progressAnimator.addUpdateListener(valueAnimator -> {
                    // Each frame stores the value and repaints, so progress trails the requested
                    // value until the animation ends.
                    AsperaFilesProgressView.this.progress = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                });

            } else {
                // Restarting from the current, possibly mid-animation, value keeps the motion
                // continuous instead of snapping back.
                progressAnimator.cancel();
                progressAnimator.setFloatValues(this.progress, progress);
            }

            progressAnimator.start();
        } else {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            AsperaFilesProgressView.this.itemId = itemId;
            AsperaFilesProgressView.this.progress = progress;
            invalidate();
        }
    }

    public void setProgressColor(@ColorInt int color) {
        // An equal colour skips the repaint.
        if (this.progressColor != color) {
            progressColor = color;
            progressPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        if (this.backgroundColor != color) {
            backgroundColor = color;
            backgroundPaint.setColor(color);
            invalidate();
        }
    }

    /**
     * Takes pixels, like the thickness attribute, and repaints only when the value changes.
     */
    public void setThickness(int thickness) {
        if (this.thickness != thickness) {
            this.thickness = thickness;
            invalidate();
        }
    }
}
