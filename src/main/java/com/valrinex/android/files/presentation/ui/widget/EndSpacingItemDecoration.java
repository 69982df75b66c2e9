/*
 * Adds bottom padding below the last adapter item of a RecyclerView so the end of the list can
 * scroll clear of bars laid over it, and gives every other item zero offsets. The Type chosen at
 * construction picks the height in dp, which is converted to pixels on each offset query.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrinex.android.library.common.util.ViewUtils;

/**
 * Extends list with extra spacing at the end (e.g. for FAB/Bottom Navigation Bar).
 */
public class EndSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int BOTTOM_BARS_COMBINED_OFFSET_DP = 108;

    private static final int NAVIGATION_BAR_ONLY_OFFSET = 56;

    public enum Type {FULL_OFFSET, NAVIGATION_BAR_ONLY}

    private Type type;

    public EndSpacingItemDecoration(Type type) {
        this.type = type;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int totalCount = state.getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        // The count check keeps an empty list from matching, because with 0 items totalCount - 1
        // is -1, the same value NO_POSITION has. Example: with 10 items only position 9 gets the
        // padding.
        if ((totalCount > 0) && (pos == totalCount - 1)) {
            outRect.set(0, 0, 0, ViewUtils.dpToPx(getOffsetDp()));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private int getOffsetDp() {
        switch (type) {
            case FULL_OFFSET:
                return BOTTOM_BARS_COMBINED_OFFSET_DP;
            case NAVIGATION_BAR_ONLY:
                return NAVIGATION_BAR_ONLY_OFFSET;
            default:
                return BOTTOM_BARS_COMBINED_OFFSET_DP;
        }
    }

}
