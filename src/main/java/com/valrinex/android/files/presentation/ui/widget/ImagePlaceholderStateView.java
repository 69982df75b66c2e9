/*
 * Draws a filled oval over the canvas clip bounds, then an optional placeholder drawable inset 9dp
 * on each side, and then lets ImageStateView draw the image and its corner state badge on top.
 * Because the superclass draws last, a loaded image covers both the oval and the placeholder.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.ViewUtils;

public class ImagePlaceholderStateView extends ImageStateView {

    private final Rect placeholderRect = new Rect();
    private final Paint backgroundColorPaint = new Paint();
    private final Rect backgroundRect = new Rect();
    private final RectF backgroundRectF = new RectF();
    private Drawable placeholder;
    private int placeholderPadding;

    public ImagePlaceholderStateView(Context context) {
        super(context);
        init();
    }

    public ImagePlaceholderStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePlaceholderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The inset is applied on all four sides of the clip bounds, so on a 48dp view the
        // placeholder gets a 30dp square.
        placeholderPadding = ViewUtils.dpToPx(9);

        backgroundColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundColorPaint.setColor(ContextCompat.getColor(getContext(), R.color.UI2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds come from the canvas clip rather than from getWidth and getHeight, so the oval
        // follows whatever clip is active when drawing.
        canvas.getClipBounds(backgroundRect);
        backgroundRectF.set(backgroundRect);
        canvas.drawOval(backgroundRectF, backgroundColorPaint);

        if (placeholder != null) {
            canvas.getClipBounds(placeholderRect);
            placeholderRect.left += placeholderPadding;
            placeholderRect.top += placeholderPadding;
            placeholderRect.right -= placeholderPadding;
            placeholderRect.bottom -= placeholderPadding;

            placeholder.setBounds(placeholderRect);
            placeholder.draw(canvas);
        }
        super.onDraw(canvas);
    }

    public void setPlaceholder(Drawable placeholder) {
        // This is an identity comparison: passing the same drawable instance again skips the
        // redraw, and passing null stops the placeholder from being drawn.
        if (this.placeholder != placeholder) {
            this.placeholder = placeholder;
            invalidate();
        }
    }
}
