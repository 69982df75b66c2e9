/*
 * Searches a view tree depth-first for a shown TextView whose whole text equals a string. From
 * that view it climbs the parents to the nearest view with a click listener, so a test can click a
 * list row by its label.
 */
package com.valrinex.android.files.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The views a screen shows, found by their text as a user would find them. */
public final class Views {

    private Views() {
    }

    /** The clickable view of the list item showing this text, or null. */
    public static View item(View root, String text) {
        View view = findText(root, text);
        // The climb ends with null at the root, whose parent is no View, when no ancestor has an
        // OnClickListener.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The shown text view with this text, or null. */
    public static TextView findText(View view, String text) {
        // The match is exact and case-sensitive. isShown also needs every ancestor to be visible.
        // Children are searched in index order, so the first match in depth-first order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
