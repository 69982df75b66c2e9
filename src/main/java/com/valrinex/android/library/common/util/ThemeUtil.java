/*
 * Resolves a color attribute against the context's current theme.
 */
package com.valrinex.android.library.common.util;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads values from the current theme.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /**
     * Color of a theme attribute such as colorPrimaryDark; 0 (transparent) when the theme does not
     * define it.
     */
    public static int getThemeAttrColor(Context context, int attr) {
        // A one-entry attribute array, so the value sits at index 0.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycled in finally so the pooled array is returned even when getColor throws.
            a.recycle();
        }
    }
}
