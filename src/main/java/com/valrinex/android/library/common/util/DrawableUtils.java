/*
 * Applies a color resource as a tint to a drawable through the support library, so the same call
 * works on old and new API levels.
 */
package com.valrinex.android.library.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Drawable tinting that works before API 21.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Returns a tinted wrapper; the drawable is mutated first so other users of the same resource
     * keep their color.
     */
    public static Drawable tintDrawable(Drawable drawable, Context context, @ColorRes int colorResId) {
        // Mutate must come before wrap, so the wrapper holds the private copy rather than the
        // shared resource state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorResId));
        // The returned object may differ from the argument, so callers must use it instead of the
        // original drawable.
        return wrapped;
    }
}
