/*
 * Checks selection mode in a file list opened from a public link: a long press starts the action
 * mode, taps toggle files in and out, and the action bar title tracks the count. actionModeTitle
 * idles the main looper and searches the window for the ActionBarContextView to read that count,
 * and item finds a row by its text. Started activities are cleared in @Before, so only the test's
 * own taps show up in the shadow's queue.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.ActionBarContextView;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.FilePreviewActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Views;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selecting files in a file list (the adapter with MultiSelectManager and the fragment's action
 * mode), on the files of a public link of the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListMultiSelectTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void openSharedFolder() {
        InstallPermissions.grant(app);
        UrlTokenCredentials link = UrlTokenCredentials.create("share-documents-7f3a", "example", NetModule.Environment.PRODUCTION);
        activity = Robolectric.buildActivity(FileListType2Activity.class,
                FileListType2Activity.getLaunchingIntent(app, link)).setup().get();
        // Selection begins only after both rows are shown.
        Waits.until("the shared files", () -> item("readme.txt") != null && item("meeting-notes.txt") != null);
        // Clearing the queue here means the later null check only reflects activities started by
        // the selection taps.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void longPressSelectsAndTapsToggleUntilNoFileIsLeft() {
        // The long press selects the first file, so the count becomes 1.
        item("meeting-notes.txt").performLongClick();
        assertEquals("1", actionModeTitle());
        item("readme.txt").performClick();
        assertEquals("2", actionModeTitle());
        // Tapping a file that is already selected removes it, taking the count from 2 back to 1.
        item("meeting-notes.txt").performClick();
        assertEquals("1", actionModeTitle());
        // Selection taps open nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        item("readme.txt").performClick();
        // Deselecting the last file ends the mode, and idling lets the mode close before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        // With the last file deselected the mode is over: a tap opens the file again.
        item("readme.txt").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Outside selection mode, a tap starts FilePreviewActivity.
        assertEquals(FilePreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    private String actionModeTitle() {
        // Idling first lets pending title updates from the last click land; the method returns
        // null when no ActionBarContextView is in the window.
        shadowOf(Looper.getMainLooper()).idle();
        ActionBarContextView bar = find(activity.getWindow().getDecorView(), ActionBarContextView.class);
        return bar == null ? null : String.valueOf(bar.getTitle());
    }

    /** The clickable view of the list item showing this text. */
    private View item(String text) {
        return Views.item(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree that returns the first view of the given type, the root
     * included, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
