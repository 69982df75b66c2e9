/*
 * Draws its image normally, then paints a small colored circle in the bottom-right corner of the
 * canvas clip bounds, with an optional icon inside it. The circle appears only while the state
 * color is non-zero. setStateColor and setStateIcon store their values and request a redraw only
 * when the value changes.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valrinex.android.library.common.util.ViewUtils;

public class ImageStateView extends AppCompatImageView {

    private final Paint stateColorPaint = new Paint();
    private final Rect stateRect = new Rect();
    private final RectF stateRectF = new RectF();
    private Drawable stateIcon;
    /**
     * Zero doubles as "no badge", so a fully transparent color (0x00000000) can never be shown as
     * a badge.
     */
    private int stateColor = 0;
    private int stateColorSize;
    private int stateIconPadding;

    public ImageStateView(Context context) {
        super(context);
        init();
    }

    public ImageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        stateColorSize = ViewUtils.dpToPx(16);
        stateIconPadding = ViewUtils.dpToPx(2);
        stateColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stateColor != 0) {
            canvas.getClipBounds(stateRect);
            // Right and bottom are kept from the clip bounds and left and top move in by 16dp,
            // giving a square badge. With a clip of 0,0,100,100, and if 16dp is 16px, it becomes
            // 84,84,100,100.
            stateRect.left = stateRect.right - stateColorSize;
            stateRect.top = stateRect.bottom - stateColorSize;

            stateRectF.set(stateRect);
            canvas.drawOval(stateRectF, stateColorPaint);

            if (stateIcon != null) {
                // The icon reuses the badge rectangle shrunk by 2dp per side, so it sits centered
                // inside the circle.
                stateRect.left += stateIconPadding;
                stateRect.top += stateIconPadding;
                stateRect.bottom -= stateIconPadding;
                stateRect.right -= stateIconPadding;

                stateIcon.setBounds(stateRect);
                stateIcon.draw(canvas);
            }
        }
    }

    public void setStateColor(int stateColor) {
        if (this.stateColor != stateColor) {
            this.stateColor = stateColor;
            stateColorPaint.setColor(stateColor);
            invalidate();
        }
    }

    public void setStateIcon(Drawable stateIcon) {
        if (this.stateIcon != stateIcon) {
            this.stateIcon = stateIcon;
            invalidate();
        }
    }
}
