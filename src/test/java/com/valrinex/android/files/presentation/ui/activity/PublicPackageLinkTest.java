/*
 * Drives a public receive link end to end with no signed-in account. The VIEW intent is resolved
 * through the manifest to LinkDispatcherActivity, which starts PackageDetailActivity. That screen
 * is built from the recorded intent, one file is long-pressed and downloaded through the
 * multiselect menu, and the downloaded bytes are compared with the file the server rule holds.
 * Robolectric only records started activities and services, so each hop is taken from the
 * application shadow and built by hand. install() must run first, because the download needs
 * mounted storage with free space.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The public link to a received package, opened with no account: it leads to the package's detail
 * on the link's url token, which shows the package's files and downloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicPackageLinkTest {

    /**
     * The host is built from TestAccounts.ORGANIZATION and the token is passed as it stands; the
     * link must match an intent filter of LinkDispatcherActivity for the resolve assertion below
     * to pass.
     */
    private static final String LINK = "https://" + TestAccounts.ORGANIZATION
            + ".ibmaspera.com/packages/public/receive?token=receive-report-4b2d";

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
        // A device with its storage mounted and free space (Robolectric's StatFs reports none).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100_000 blocks, all free and all available, for the StatFs of the external
        // cache dir.
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        // Screens used by touch, as on a phone (Robolectric's windows start out of touch mode).
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void aPublicReceiveLinkShowsThePackagesFilesAndDownloadsOne() throws Exception {
        // BROWSABLE is added as a browser adds it when opening a link, so only activities whose
        // filters accept that category can resolve.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(LinkDispatcherActivity.class.getName(), target.activityInfo.name);
        // The resolved class name is set on the intent, so the activity is built with the same
        // explicit component the system would deliver.
        Robolectric.buildActivity(LinkDispatcherActivity.class, view.setClassName(app, target.activityInfo.name)).setup();
        // Polls with peek, which leaves the intent queued; the next line then consumes it with
        // getNext.
        Waits.until("the package screen to be started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class, next).setup().get();
        Waits.until("\"report.txt\"", () -> Screens.texts(detail).contains("report.txt"));
        Taps.longPress(Screens.decor(detail), "report.txt");
        Waits.until("the selection", () -> detail.findViewById(R.id.menu_multiselect_download) != null);
        detail.findViewById(R.id.menu_multiselect_download).performClick();
        // The download click only records a service start; this creates the TransferService so the
        // transfer actually runs.
        TransferServices.runWhenStarted();

        File download = TransferServices.waitForDownload(app, "report.txt");
        // This is the file the server rule serves for this package, and the downloaded bytes must
        // match it exactly.
        File sent = new File(server.server().nodeFolder("401"), "packages/601/contents/report.txt");
        assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(download.toPath()));
    }
}
