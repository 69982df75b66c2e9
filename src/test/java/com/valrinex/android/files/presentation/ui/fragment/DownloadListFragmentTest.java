/*
 * Checks the downloads list of a signed-in account under Robolectric. The @Before step signs in,
 * writes two small files under the app's external files directory, opens DownloadListActivity for
 * that account and waits until a row appears. One test taps a row and inspects the view intent
 * that is started. The other picks delete-all from the menu, confirms the dialog and waits until
 * both the files and the rows are gone. Both tests share the fields set in @Before, and rows are
 * looked up by text through Views.item on the window's root view.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static com.valrinex.android.files.testing.Views.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloads screen's own jobs beside deleting a selection: a tapped download opens in the
 * viewer another app offers, and deleting all downloads (DeleteDownloadsAllUseCase) empties the
 * downloads folder and the list once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListFragmentTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private File report;
    private File notes;
    private Activity activity;
    private View root;

    @Before
    public void showDownloads() throws IOException {
        InstallPermissions.grant(app);
        // A device whose shared storage is there, as the downloads need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DownloadListActivity is launched with the name of this signed-in account.
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        // Two files as downloads leave them: under the downloads folder, in a folder per origin.
        File folder = new File(app.getExternalFilesDir(null), "files/Engineering");
        // Both files sit in one origin folder, so the list shows two rows from it.
        report = download(folder, "report.txt");
        notes = download(folder, "notes.txt");
        activity = Robolectric.buildActivity(DownloadListActivity.class,
                DownloadListActivity.getLaunchingIntent(app, alice.name)).setup().get();
        root = activity.getWindow().getDecorView();
        // The rows are tall: one of the two is on screen.
        Waits.until("the downloads", () -> item(root, "report.txt") != null || item(root, "notes.txt") != null);
    }

    @Test
    public void aTappedDownloadOpensInAViewer() {
        // Only one row may be on screen, so the test taps whichever file the @Before wait found.
        File shown = item(root, "report.txt") != null ? report : notes;

        item(root, shown.getName()).performClick();

        // The tap hands the file to another app's viewer, and the shadow application records the
        // started intent.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data must be the URI that FileHelper builds for that file, and the type must be
        // text/plain for a .txt file.
        assertEquals(FileHelper.getUriForFile(app, shown), view.getData());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void deletingAllEmptiesTheDownloadsOnceConfirmed() {
        // clickMenuItem returns false when the menu has no such item, which fails the test before
        // the dialog is looked up.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_download_delete_all));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Deletion completes after the click returns, so the files and then the rows are polled
        // rather than checked once.
        Waits.until("the files deleted", () -> !report.exists() && !notes.exists());
        Waits.until("the empty list", () -> item(root, "report.txt") == null && item(root, "notes.txt") == null);
    }

    private static File download(File folder, String name) throws IOException {
        // The origin folder is created on first use; the assertion fails if it neither exists nor
        // can be made.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("contents of " + name).getBytes(StandardCharsets.UTF_8));
        }
        // The length check confirms the write reached the file.
        assertFalse(file.length() == 0);
        return file;
    }
}
