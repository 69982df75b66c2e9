/*
 * Wraps a list item view in a frame that paints a selection indicator over it. The owner drives
 * two flags through setSelectable and setSelected; dispatchDraw draws the children and then, only
 * while selectable, a circle near the top right corner, filled with the theme accent and checked
 * when selected, always with a white outline. Paints are configured once in the constructor, while
 * the indicator position is worked out on every draw from the current size, padding and offsets.
 */
package com.valrinex.android.library.multi_select;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrinex.android.library.common.R;
import com.valrinex.android.library.common.util.ViewUtils;

/**
 * Frame around a list item that shows its selection state: while selectable it draws an empty
 * circle in the top right corner, and when selected a filled circle with a check mark.
 */
public class MultiSelectWrapper extends FrameLayout {

    /**
     * Indicator diameter and its gap to the top and right edges, in dp, converted to pixels on
     * each draw.
     */
    private static final int INDICATOR_SIZE_DP = 24;
    private static final int INDICATOR_MARGIN_DP = 8;

    private final View internalView;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and reset on each draw so drawing allocates no new path.
     */
    private final Path checkPath = new Path();

    private boolean selectable = false;
    private boolean selected = false;
    /**
     * Pixel offsets from the corner position, set through setDrawableOffset.
     */
    private int drawableOffsetX = 0;
    private int drawableOffsetY = 0;

    /**
     * Wraps view in a new MultiSelectWrapper that is as wide as its parent and as tall as the
     * view; the view keeps its own layout params inside the wrapper.
     */
    public static MultiSelectWrapper wrap(View view) {
        // The view must not have a parent yet, because addView rejects a child that already has
        // one.
        MultiSelectWrapper wrapper = new MultiSelectWrapper(view.getContext(), view);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(view);
        return wrapper;
    }

    private MultiSelectWrapper(Context context, View internalView) {
        super(context);
        this.internalView = internalView;
        // The indicator is drawn after the children, so the wrapper must draw.
        setWillNotDraw(false);

        int accent = getAccentColor(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 2dp, e.g. 4px at density 2.
        outlinePaint.setStrokeWidth(ViewUtils.dpToPx(2));
        outlinePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(accent);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(ViewUtils.dpToPx(2));
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setColor(Color.WHITE);
    }

    public View getInternalView() {
        return internalView;
    }

    /**
     * Moves the indicator by x to the left and y down from its corner position, in pixels.
     */
    public void setDrawableOffset(int x, int y) {
        drawableOffsetX = x;
        drawableOffsetY = y;
        invalidate();
    }

    /**
     * Shows or hides the selection indicator. With redraw false the view is not invalidated,
     * for callers that redraw it anyway.
     */
    public void setSelectable(boolean selectable, boolean redraw) {
        this.selectable = selectable;
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Marks the item selected; the selected state also reaches the wrapped view (and its
     * selectors). With redraw false the view is not invalidated.
     */
    public void setSelected(boolean selected, boolean redraw) {
        this.selected = selected;
        // The framework setSelected also passes the selected state down to the wrapped child.
        super.setSelected(selected);
        if (redraw) {
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Children are drawn first so the indicator lands on top of them.
        super.dispatchDraw(canvas);
        if (!selectable) {
            return;
        }

        float size = ViewUtils.dpToPx(INDICATOR_SIZE_DP);
        float margin = ViewUtils.dpToPx(INDICATOR_MARGIN_DP);
        float radius = size / 2f;
        // For a 400px wide wrapper at density 2 with no padding or offsets: size 48, margin 16,
        // radius 24, so the centre is (360, 40).
        float cx = getWidth() - getPaddingRight() - margin - radius - drawableOffsetX;
        float cy = getPaddingTop() + margin + radius + drawableOffsetY;

        if (selected) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            checkPath.reset();
            // The check corners are fractions of the radius so the mark scales with the circle; at
            // radius 24 it runs from (cx - 10.8, cy) down to (cx - 2.4, cy + 8.4) and up to (cx +
            // 10.8, cy - 7.2).
            checkPath.moveTo(cx - radius * 0.45f, cy);
            checkPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            checkPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(checkPath, checkPaint);
        }
        // Drawn last in both states so the white ring sits over the fill; shrinking the radius by
        // half the stroke keeps the ring inside the circle, e.g. 24 - 2 = 22 with a 4px stroke.
        canvas.drawCircle(cx, cy, radius - outlinePaint.getStrokeWidth() / 2f, outlinePaint);
    }

    /**
     * The theme's colorAccent, used to fill the selected indicator.
     */
    private static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        // With references resolved (true), data holds the color value itself rather than a
        // resource reference.
        return value.data;
    }
}
