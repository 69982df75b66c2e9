/*
 * Reserves space below each row in getItemOffsets and paints the theme divider into that space in
 * onDraw. Both ask hasDivider, so the reserved gap and the painted divider always agree. The
 * divider drawable is read once from the theme when the decoration is built.
 */
package com.valrinex.android.library.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) under each row of a vertical list, with a
 * given height and left inset in pixels. The row below the last item is drawn only when
 * drawAfterLastItem is true.
 */
public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int height;
    private final int leftInset;
    private final boolean drawAfterLastItem;

    public ListDividerItemDecoration(Context context, int height, int leftInset, boolean drawAfterLastItem) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // Read once; a later theme change does not update this decoration.
        divider = a.getDrawable(0);
        // Recycling returns the attribute array to its pool; the drawable already read from it
        // stays usable.
        a.recycle();
        this.height = height;
        this.leftInset = leftInset;
        this.drawAfterLastItem = drawAfterLastItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, height pixels tall, so rows are pushed apart vertically.
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A theme without a list divider leaves the space empty.
        if (divider == null) {
            return;
        }
        // The left edge is indented by leftInset inside the list padding; the right edge stops at
        // the padding.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are visited, so rows off screen are never drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom margin and translation keep the divider stuck to a row while it moves during
            // an item animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With drawAfterLastItem false only position itemCount - 1 goes without a divider, e.g.
        // position 4 of 5 items.
        return drawAfterLastItem || position != state.getItemCount() - 1;
    }
}
