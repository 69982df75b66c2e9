/*
 * Test helpers that read and drive the view tree of a Robolectric activity or dialog by visible
 * text. texts() collects the text of every visible TextView in depth-first order. find and waitFor
 * locate the first visible view whose text or content description equals a string, polling through
 * Waits.until until it appears. The tap helpers then climb from that view to the nearest
 * clickable, long-clickable or menu-button-holding ancestor. All state read is Robolectric's
 * shared shadow state, so each call sees whatever earlier steps in the same test started or
 * showed.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.testing.Waits;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user sees and taps on a screen: the texts of the shown views, and a tap on the row or
 * button that shows a text.
 */
final class Screens {

    private Screens() {
    }

    /** The files screen of the account's Engineering workspace, once its files are listed. */
    static FileListType1Activity showWorkspace(Account account) {
        // Builds the file list for workspace "201" and runs it through create, start and resume;
        // the method returns only once "Documents" is on screen.
        FileListType1Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(RuntimeEnvironment.getApplication(), account.name, "201"))
                .setup().get();
        Waits.until("the workspace's files", () -> texts(activity).contains("Documents"));
        return activity;
    }

    /** Taps an option of the menu of the file's row. */
    static void tapFileMenuOption(Activity activity, String file, String option) {
        tapMenu(decor(activity), file);
        // The row menu opens as a bottom sheet dialog, so the option is searched in that dialog's
        // window and not in the activity's.
        tap(decor(dialog(BottomSheetDialog.class)), option);
    }

    /** Waits until the screen shows all these texts. */
    static void waitForTexts(Activity activity, String... wanted) {
        try {
            Waits.until(Arrays.toString(wanted), () -> texts(activity).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            // Rewraps a timeout with the texts actually on screen, e.g. "Not all of [readme.txt, 2
            // files ready to upload] in [...]", so a failure shows what was wanted and what was
            // shown.
            throw new AssertionError("Not all of " + Arrays.toString(wanted) + " in " + texts(activity), e);
        }
    }

    static List<String> texts(Activity activity) {
        return texts(decor(activity));
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The latest dialog, once one of this class (e.g. a bottom sheet) is showing. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // Both checks are needed: the latest dialog can be of another class, or it can be
        // dismissed yet still recorded as the latest.
        Waits.until("a " + type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Runs the services of this class the app started, as the system would (Robolectric only
     * records the intents); those of other classes are left out.
     */
    static void runStartedServices(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains the whole queue of recorded service starts; intents for other classes are
        // consumed and dropped, so a later caller no longer sees them.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                // startCommand(0, 1) passes no flags and start id 1, running onStartCommand after
                // onCreate as a real start would.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Taps the menu button of the row that shows the text. */
    static void tapMenu(View root, String text) {
        View row = waitFor(root, text);
        // Climbs from the text view until an ancestor contains R.id.menu_button; findViewById
        // searches a view and its descendants, so the text must sit inside a row that has one.
        while (row.findViewById(R.id.menu_button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.menu_button).performClick();
    }

    /** Taps the nearest clickable view around the text (or the view so described), once shown. */
    static void tap(View root, String text) {
        View view = waitFor(root, text);
        // The climb stops at the topmost View, which is then clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Long-presses the nearest long-clickable view around the text, once shown. */
    static void longPress(View root, String text) {
        View view = waitFor(root, text);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    private static View waitFor(View root, String text) {
        try {
            // Polls find until the text appears; the view is then looked up again, so the returned
            // view comes from the tree as it stands after the wait.
            Waits.until("\"" + text + "\"", () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("No \"" + text + "\" in " + texts(root), e);
        }
        return find(root, text);
    }

    private static View find(View view, String text) {
        // A view that is invisible or gone hides its whole subtree, so neither it nor any of its
        // children can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against any CharSequence, spanned text included. The content
        // description is turned into a string, so a null description becomes "null".
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || text.equals(String.valueOf(view.getContentDescription()))) {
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
            // Records the text of every visible TextView, empty ones included, in depth-first
            // order.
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
