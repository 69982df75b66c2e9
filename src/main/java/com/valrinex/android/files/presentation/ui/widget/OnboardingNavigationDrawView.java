/*
 * Page indicator that draws one dimmed dot per page and a white dot that slides between them as
 * the pager scrolls. setInitialState supplies the page count and selected page. onMeasure sizes
 * the view from that count and then computes each dot's center, and setProgress moves the white
 * dot by a fraction of one dot-plus-gap step. The count must be set before measuring, because dot
 * positions are computed only during onMeasure and setProgress reads them.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class OnboardingNavigationDrawView extends View {

    private static final int DEFAULT_GAP = 12;
    private static final int DEFAULT_UNSELECTED_COLOUR = Color.parseColor("#78ffffff");
    private static final int DEFAULT_SELECTED_COLOUR = Color.WHITE;
    private static final int DEFAULT_DOT_SIZE = 8;

    private Paint unselectedPaint;
    private Paint indicatorPaint;
    private float[] dotPositionX;
    private float dotPositionY;
    private float selectedDotX;
    private int dotDiameter;
    private float dotRadius;
    private int gap;
    private int unselectedColour;
    private int selectedColour;
    private int currentPage;
    private int pageCount;

    public OnboardingNavigationDrawView(Context context) {
        super(context);
    }

    public OnboardingNavigationDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Density is truncated to a whole multiplier before scaling, so a density of 2.625 scales
        // the 8 and 12 values by 2, giving a 16px dot and a 24px gap.
        int screenDensity = (int) context.getResources().getDisplayMetrics().density;
        dotDiameter = DEFAULT_DOT_SIZE * screenDensity;
        dotRadius = (float) dotDiameter / 2;
        gap = DEFAULT_GAP * screenDensity;

        unselectedColour = DEFAULT_UNSELECTED_COLOUR;
        selectedColour = DEFAULT_SELECTED_COLOUR;

        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);

        unselectedPaint.setColor(unselectedColour);
        indicatorPaint.setColor(selectedColour);
    }

    public OnboardingNavigationDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInitialState(int selectedPosition, int count) {
        currentPage = selectedPosition;
        pageCount = count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Natural size is one dot high plus vertical padding; for n pages the width is n dots with
        // n-1 gaps between them. For example, 3 pages of 16px dots and 24px gaps give 96px plus
        // horizontal padding.
        int desiredHeight = getPaddingTop() + dotDiameter + getPaddingBottom();
        int desiredWidth;
        if (pageCount == 0) {
            desiredWidth = 0;
        } else {
            int dotsSize = pageCount * dotDiameter + (pageCount - 1) * gap;
            int paddingsSize = getPaddingLeft() + getPaddingRight();
            desiredWidth = dotsSize + paddingsSize;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // For both axes, an exact spec overrides the natural size, AT_MOST caps it, and
        // UNSPECIFIED keeps it.
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY: {
                desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
            }
            case MeasureSpec.AT_MOST: {
                int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
                desiredHeight = Math.min(desiredHeight, maxHeight);
                break;
            }
            default: {
                break;
            }
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY: {
                desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
            }
            case MeasureSpec.AT_MOST: {
                int maxHeight = MeasureSpec.getSize(widthMeasureSpec);
                desiredWidth = Math.min(desiredWidth, maxHeight);
                break;
            }
            default: {
                break;
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight);
        // Positions depend on the final measured size, so they are recomputed right after it is
        // set.
        calculateDotPositions(desiredWidth, desiredHeight);
    }

    private void calculateDotPositions(int desiredWidth, int desiredHeight) {
        //Calculating dots width
        int dotsSize = pageCount * dotDiameter + (pageCount - 1) * gap;
        int paddingsSize = getPaddingLeft() + getPaddingRight();
        int dotsWidth = dotsSize + paddingsSize;

        //Calculating available width
        int availableWidth = desiredWidth - getPaddingLeft() - getPaddingRight();
        int free = (availableWidth - dotsWidth) / 2;

        // Centers are spaced by diameter plus gap from the first one; with a 16px diameter and
        // 24px gap they sit at firstDotX, +40 and +80.
        float firstDotX = getPaddingLeft() + free + dotRadius;
        dotPositionX = new float[pageCount];
        for (int i = 0; i < pageCount; i++) {
            dotPositionX[i] = firstDotX + i * (dotDiameter + gap);
        }

        // Integer division happens before the float assignment, so an odd height such as 17 puts
        // the dots at y 8.
        dotPositionY = desiredHeight / 2;

        setCurrentPosition();
    }

    private void setCurrentPosition() {
        if (dotPositionX != null && dotPositionX.length > 0) {
            // Snaps the indicator onto the current page's dot after each layout, discarding any
            // in-between offset.
            selectedDotX = dotPositionX[currentPage];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(dotPositionX[i], dotPositionY, dotRadius, unselectedPaint);
        }
        // Drawn after the dimmed dots so the indicator covers whichever dot it overlaps.
        canvas.drawCircle(selectedDotX, dotPositionY, dotRadius, indicatorPaint);
    }

    public void setProgress(int position, float positionOffset) {
        currentPage = position;
        // positionOffset runs from 0 toward 1 as the next page scrolls in. At page 1 with offset
        // 0.5 and a 40px step, the dot sits 20px right of dot 1's center.
        selectedDotX = dotPositionX[currentPage] + positionOffset * (dotDiameter + gap);
        invalidate();
    }
}
