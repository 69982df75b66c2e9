/*
 * Darkens an ARGB color by scaling its red, green and blue channels, leaving transparency
 * untouched.
 */
package com.valrinex.android.library.common.util;

import android.graphics.Color;

/**
 * Color arithmetic on ARGB ints.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Scales red, green and blue by factor and keeps alpha, so 0.70 gives a color 30% darker.
     */
    public static int getDarkerColor(int color, float factor) {
        // Each channel is rounded separately, e.g. red 200 at factor 0.7 becomes 140; alpha is
        // copied unchanged.
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor),
                Math.round(Color.blue(color) * factor));
    }
}
