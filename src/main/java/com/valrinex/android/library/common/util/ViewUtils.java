/*
 * Converts dp to whole pixels using the system display density.
 */
package com.valrinex.android.library.common.util;

import android.content.res.Resources;

/**
 * View measurement helpers that need no Context: conversions use the system display metrics.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Rounds to the nearest pixel, so 1dp at 1.5x density gives 2px.
     */
    public static int dpToPx(int dp) {
        // Resources.getSystem ignores any per-context configuration, so the density is the
        // display's own.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
