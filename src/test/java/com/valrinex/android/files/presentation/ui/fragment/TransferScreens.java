/*
 * Shared static helpers the transfer tests use to open a public link's file list, start a download
 * through its selection menu, check the app's external files for the saved file, and read rows of
 * the transfers screen's bottom-sheet queue. row finds a queue row by its title, and status,
 * transfer and state build on it, so each returns null when no visible row carries that title.
 * Each helper waits or idles the main looper itself, so callers can chain them directly.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.adapter.TransferListBottomAdapter;
import com.valrinex.android.files.testing.Waits;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import static com.valrinex.android.files.testing.Views.item;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads of a public link's files and the transfers screen's queue (its bottom sheet), as the
 * transfer tests start and read them.
 */
final class TransferScreens {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private TransferScreens() {
    }

    /** The public link to the Documents folder of the stand-in's Engineering workspace. */
    static Activity openSharedDocuments(Application app) {
        UrlTokenCredentials link = UrlTokenCredentials.create("share-documents-7f3a", "example", NetModule.Environment.PRODUCTION);
        return Robolectric.buildActivity(FileListType2Activity.class,
                FileListType2Activity.getLaunchingIntent(app, link)).setup().get();
    }

    /** Selects the file in the list and downloads it from the selection's menu. */
    static void download(Activity files, String name) {
        View root = files.getWindow().getDecorView();
        // The list loads asynchronously, so the item may not exist yet when the activity is built.
        Waits.until(name + " listed", () -> item(root, name) != null);
        // The long click starts the selection mode whose menu holds the download action.
        item(root, name).performLongClick();
        Waits.until("the selection mode", () -> root.findViewById(R.id.menu_multiselect_download) != null);
        root.findViewById(R.id.menu_multiselect_download).performClick();
        // Runs the work the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean downloaded(Application app, String name) {
        // Walks the app's external files directory recursively and matches the file name at any
        // depth. The stream is closed by the try, and an IOException becomes an AssertionError so
        // a failed walk stops the test.
        try (Stream<Path> paths = Files.walk(app.getExternalFilesDir(null).toPath())) {
            return paths.anyMatch(path -> path.getFileName().toString().equals(name));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the transfer queue (the bottom sheet) titled name, or null. */
    static View row(View screen, String name) {
        RecyclerView queue = screen.findViewById(R.id.bottom_sheet_layout).findViewById(R.id.recycler_view);
        // A hidden queue gives null, so rows of a collapsed sheet are never returned.
        if (!queue.isShown()) {
            return null;
        }
        // Only rows currently laid out as children are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < queue.getChildCount(); i++) {
            TextView title = queue.getChildAt(i).findViewById(R.id.transfer_title_text);
            if (title != null && name.contentEquals(title.getText())) {
                return queue.getChildAt(i);
            }
        }
        return null;
    }

    static String status(View screen, String name) {
        View row = row(screen, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.rate_status_text)).getText().toString();
    }

    static Transfer transfer(View screen, String name) {
        View row = row(screen, name);
        if (row == null) {
            return null;
        }
        RecyclerView queue = (RecyclerView) row.getParent();
        // Maps the row to its adapter position and asks the adapter for the Transfer at that
        // position.
        return ((TransferListBottomAdapter) queue.getAdapter()).getTransfer(queue.getChildAdapterPosition(row));
    }

    static Transfer.State state(View screen, String name) {
        Transfer transfer = transfer(screen, name);
        return transfer == null ? null : transfer.state();
    }
}
