package com.valrinex.android.files.presentation.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.testing.Waits;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees and taps on a screen: the texts of the shown views, and a tap on the row or
 * button that shows a text.
 */
final class Screens {

    private Screens() {
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The latest dialog, once one of this class (e.g. a bottom sheet) is showing. */
    static <T extends Dialog> T dialog(Class<T> type) {
        Waits.until("a " + type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the menu button of the row that shows the text. */
    static void tapMenu(View root, String text) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("No \"" + text + "\" in " + texts(root));
        }
        while (row.findViewById(R.id.menu_button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.menu_button).performClick();
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
