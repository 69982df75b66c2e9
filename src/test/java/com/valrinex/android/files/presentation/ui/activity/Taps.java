/*
 * Helpers that act on views by exact TextView text without waiting, unlike Screens: textView()
 * fails at once, listing the visible texts, when nothing matches. From a match, the helpers climb
 * parents to a long-clickable view or to the direct child of a RecyclerView. Other helpers find
 * the first view of a class depth-first, pick an item from the latest popup window's ListView by
 * its string value, and open a drawer, tap an entry and step the main looper until the drawer
 * hides.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrinex.android.files.testing.Waits;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Screens has no call for: a long press on a row, the row itself, the first view of a type,
 * an item of a popup menu and an entry of the drawer.
 */
final class Taps {

    private Taps() {
    }

    /** A long press on the view that shows the text, as on a list row. */
    static void longPress(View root, String text) {
        // The text must already be shown, since nothing here waits.
        View view = textView(root, text);
        // Climbs parents until it reaches a long-clickable view; the climb has no stop at the
        // root, so some ancestor must be long-clickable.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View view = textView(root, text);
        // A row is the ancestor whose parent is a RecyclerView, so the text must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps an entry of the screen's drawer: opens it, taps the entry and plays the closing slide,
     * which the screen waits for (Robolectric draws no frames, so the slide is stepped here).
     */
    static void drawerEntry(View root, String text) {
        DrawerLayout drawer = view(root, DrawerLayout.class);
        // Opens with animation off, so the entries are shown without stepping any frames.
        drawer.openDrawer(Gravity.START, false);
        Waits.until("\"" + text + "\" in the drawer", () -> Screens.texts(root).contains(text));
        Screens.tap(root, text);
        // Steps at most 200 frames of 16 ms, about 3.2 seconds, advancing the main looper and the
        // drawer's scroller each frame. The loop stops early once the start drawer is no longer
        // visible.
        for (int frame = 0; frame < 200 && drawer.isDrawerVisible(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Taps an item of the popup menu on show (e.g. a row's menu). */
    static void popupMenuItem(String title) {
        // Both the null check and isShowing are needed, because a dismissed popup can still be the
        // latest one recorded.
        Waits.until("a popup menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ListView items = view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int position = 0; position < items.getAdapter().getCount(); position++) {
            // An item matches when its string value equals the title; the first match is clicked
            // with a null view, its position and its adapter id.
            if (title.equals(String.valueOf(items.getAdapter().getItem(position)))) {
                items.performItemClick(null, position, items.getAdapter().getItemId(position));
                return;
            }
        }
        throw new AssertionError("No \"" + title + "\" in the popup menu");
    }

    /** The first view of this class on the screen. */
    static <T extends View> T view(View view, Class<T> type) {
        // Searches depth-first, checking a view before its children. Hidden views are searched
        // too, and null is returned when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = view(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View textView(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + Screens.texts(root));
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches TextView text only, unlike Screens.find, which also accepts a content
        // description.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
