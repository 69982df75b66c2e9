/*
 * Downloads two images from the Pictures folder through the row menus of the file list, runs the
 * transfer services until both files are on disk, then opens the downloads screen from the bottom
 * navigation and deletes one image with a long press. Setup marks external storage as mounted and
 * registers free space for the external cache folder before the account is signed in. After the
 * delete, both the list and the disk are checked: only the chosen file is gone.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;

import com.valrinex.android.files.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloads screen: the files downloaded from the files screen, and deleting one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the downloads are big grid cells: a tall screen shows both
public class DownloadListActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        // Set before the account and any screen exist, so everything built later sees external
        // storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Free space on the device (Robolectric's StatFs reports none).
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void listsTheDownloadedFilesAndDeletesOne() throws Exception {
        Activity list = Screens.showWorkspace(account);
        Screens.tap(Screens.decor(list), "Pictures");
        Screens.tapFileMenuOption(list, "logo.png", "Download");
        Screens.tapFileMenuOption(list, "sunset.png", "Download");
        // Both downloads are requested before the transfer services run; each file is then awaited
        // by name, and the returned Files are checked on disk after the delete.
        TransferServices.runWhenStarted();
        File logo = TransferServices.waitForDownload(app, "logo.png");
        File sunset = TransferServices.waitForDownload(app, "sunset.png");

        ((BottomNavigationView) list.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.nav_downloads);
        // Choosing the tab starts DownloadListActivity; Robolectric only records it, so it is
        // taken from the list's shadow and built here.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadListActivity.class.getName(), intent.getComponent().getClassName());
        Activity downloads = Robolectric.buildActivity(DownloadListActivity.class, intent).setup().get();
        Screens.waitForTexts(downloads, "logo.png", "sunset.png");

        // The long press brings up the row's options, where Delete is tapped.
        Screens.longPress(Screens.decor(downloads), "sunset.png");
        Screens.tap(Screens.decor(downloads), "Delete");

        Waits.until("the deleted file gone", () -> !Screens.texts(downloads).contains("sunset.png"));
        // Checks that only the long-pressed file left the disk while the other download stayed.
        assertTrue(!sunset.exists() && logo.exists());
        assertTrue(Screens.texts(downloads).contains("logo.png"));
    }
}
