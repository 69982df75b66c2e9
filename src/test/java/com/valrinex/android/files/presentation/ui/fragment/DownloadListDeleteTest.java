package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valrinex.android.files.testing.Views.item;

/**
 * Deleting selected downloads from the downloads screen (DeleteDownloadsUseCase): the files leave
 * the device and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListDeleteTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
        // A device whose shared storage is there, as the downloads need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void deletedDownloadLeavesTheDeviceAndTheList() throws IOException {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        // Two files as downloads leave them: under the downloads folder, in a folder per origin.
        File folder = new File(app.getExternalFilesDir(null), "files/Engineering");
        File report = download(folder, "report.txt");
        File notes = download(folder, "notes.txt");
        Activity activity = Robolectric.buildActivity(DownloadListActivity.class,
                DownloadListActivity.getLaunchingIntent(app, alice.name)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The rows are tall: the first of the two is the one on screen.
        Waits.until("the downloads", () -> item(root, "report.txt") != null || item(root, "notes.txt") != null);
        File deleted = item(root, "report.txt") != null ? report : notes;
        File kept = deleted == report ? notes : report;

        item(root, deleted.getName()).performLongClick();
        Waits.until("the selection mode", () -> root.findViewById(R.id.menu_multiselect_delete) != null);
        root.findViewById(R.id.menu_multiselect_delete).performClick();

        Waits.until("the file deleted", () -> !deleted.exists());
        Waits.until("the list without it", () -> item(root, deleted.getName()) == null && item(root, kept.getName()) != null);
        assertTrue(kept.exists());
    }

    private static File download(File folder, String name) throws IOException {
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("contents of " + name).getBytes(StandardCharsets.UTF_8));
        }
        assertFalse(file.length() == 0);
        return file;
    }

}
