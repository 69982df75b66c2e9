/*
 * Exercises the transfers screen's failure and history paths against a files server that all tests
 * of the class share. Each test opens a public link's file list, starts downloads through
 * TransferScreens and then plays Android's part by creating TransferService itself once the queue
 * has asked for it. Screens are read from the activity's decor view and polled with Waits.until,
 * because transfers run asynchronously. The first test makes a download fail by deleting its
 * source on the server and brings the file back before retrying. The second finishes two separate
 * queue runs and then clears history rows, first by swiping and then from the menu.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.openSharedDocuments;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.download;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.downloaded;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.row;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.status;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.findText;

/**
 * The transfers screen beyond pause and resume: retrying a failed download from the running queue
 * (the bottom sheet), and clearing the transfer history, one transfer by swiping it away or all
 * completed ones from the menu. Downloads come from a public link's files.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryTest {

    /**
     * A class rule, so one server serves every test here and is up before the application is
     * created.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
        // Downloads need mounted external storage. Registering 100,000 total, free and available
        // blocks for the external cache directory lets any free-space check on it pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
    }

    @Test
    public void failedDownloadRunsAgainWhenRetriedOnceItsFileIsBack() throws IOException {
        // Written to the server's folder before the list opens, so the file is listed and can be
        // selected.
        File draft = nodeFile("draft.txt");
        Activity files = openSharedDocuments(app);
        download(files, "draft.txt");
        // The file is deleted after the download is requested but before the service runs, so the
        // queued transfer finds its source gone; the assertion confirms the delete worked.
        assertTrue(draft.delete());
        // The service is kept so the test can wait for it to stop itself.
        TransferService failing = runTransferService();

        View screen = openTransfers();
        Waits.until("the failed transfer", () -> state(screen, "draft.txt") == Transfer.State.FAILED);
        // Retries of the failed session still pending keep the queue running a while.
        Waits.until("the queue's run to end", () -> shadowOf(failing).isStoppedBySelf());
        assertEquals(app.getString(R.string.failed_transfer), status(screen, "draft.txt"));
        assertFalse(downloaded(app, "draft.txt"));

        // Rewrites the same 4096-byte file so that the retry can succeed; the returned File is not
        // needed.
        nodeFile("draft.txt");
        row(screen, "draft.txt").findViewById(R.id.action_icon).performClick();
        // The retry asks the queue to start the service again, so a new instance has to be created
        // here.
        runTransferService();
        Waits.until("the retried transfer", () -> state(screen, "draft.txt") == Transfer.State.SUCCEEDED);
        assertTrue(downloaded(app, "draft.txt"));
    }

    @Test
    public void historyDropsASwipedTransferAndThenAllCompletedFromTheMenu() {
        Activity files = openSharedDocuments(app);
        // Each download runs to the end of its own queue run, so both transfers land in the
        // history as separate completed entries.
        downloadToTheEnd(files, "readme.txt");
        downloadToTheEnd(files, "meeting-notes.txt");

        // visible() attaches the window, so rows get laid out with real sizes; swipeAway takes its
        // coordinates from the row's width and top.
        Activity transfers = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().visible().get();
        View screen = transfers.getWindow().getDecorView();
        Waits.until("the history", () -> historyRow(screen, "readme.txt") != null
                && historyRow(screen, "meeting-notes.txt") != null);

        swipeAway(historyRow(screen, "readme.txt"));
        Waits.until("the swiped transfer gone", () -> historyRow(screen, "readme.txt") == null);
        assertNotNull(historyRow(screen, "meeting-notes.txt"));

        // Only the history entry goes away: the next assertion shows the downloaded file is still
        // on disk.
        shadowOf(transfers).clickMenuItem(R.id.menu_delete_completed);
        Waits.until("the history cleared", () -> historyRow(screen, "meeting-notes.txt") == null);
        assertTrue(downloaded(app, "meeting-notes.txt"));
    }

    private View openTransfers() {
        return Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().get().getWindow().getDecorView();
    }

    private File nodeFile(String name) throws IOException {
        // Each call overwrites the file with 4096 zero bytes in the server's Engineering/Documents
        // folder.
        File file = new File(server.server().nodeFolder("401"), "Engineering/Documents/" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        return file;
    }

    /** Downloads the file and waits for the queue's run to end, so the next one starts a new run. */
    private void downloadToTheEnd(Activity files, String name) {
        download(files, name);
        TransferService service = runTransferService();
        // Both conditions are needed: if the service were still running, the next download could
        // join this run instead of starting a new one.
        Waits.until(name + " downloaded", () -> downloaded(app, name) && shadowOf(service).isStoppedBySelf());
    }

    /** Waits for the queue to start the transfer service, then creates it as Android would. */
    private TransferService runTransferService() {
        // Drains every start request Robolectric recorded and succeeds once one of them names
        // TransferService; other services' intents are discarded. Because the requests are
        // consumed, each call waits only for a new start.
        Waits.until("the transfer service started", () -> {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent().getClassName().equals(TransferService.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        // Only create() is called on the controller, so onStartCommand is never delivered with the
        // queued intent.
        return Robolectric.buildService(TransferService.class).create().get();
    }

    /** Drags the row most of the way to the left and lets go, as a finger swiping it away. */
    private static void swipeAway(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        // The press starts at 90% of the row's width, at its vertical centre.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each 8% of the width further left. For a 1000 px row, x goes
        // 820, 740, ... down to 100, and the release at 220 ms is also at 100, a drag of 800 px.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE,
                    x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP,
                x - row.getWidth() * 0.8f, y, 0));
    }

    /** The row of the transfer history (the screen's main list) titled name, or null. */
    private static View historyRow(View screen, String name) {
        // Searches only under R.id.container, then climbs from the matching text to the view whose
        // parent is a RecyclerView, which is the row. It returns null if the text is missing or
        // sits in no RecyclerView.
        View view = findText(screen.findViewById(R.id.container), name);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

}
