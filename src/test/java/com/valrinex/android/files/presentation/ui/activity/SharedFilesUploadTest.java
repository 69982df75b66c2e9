/*
 * Covers files shared into the app from another app. Before each test, two small text files are
 * written to the public Downloads folder and turned into file URIs. One test resolves a
 * SEND_MULTIPLE intent through the manifest to BaseType4ExternalActivity, picks the upload option
 * and a workspace, and checks that FileListType2Activity receives both URIs in order. The other
 * opens that upload screen directly, picks Documents and runs the transfer service. It then polls
 * the server rule's node folder until both files hold the written text.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Files shared from another app: the share sheet offers the account's destinations and opens the
 * upload screen with them, and uploading device files into a folder puts them on the node.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedFilesUploadTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;
    private Uri plan;
    private Uri budget;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        // Storage is marked mounted before the device files below are written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Free space on the device (Robolectric's StatFs reports none).
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
        // Both files are written before each test so every test starts with the same content;
        // their URIs keep this order in every intent.
        plan = deviceFile("plan.txt", "The plan\n");
        budget = deviceFile("budget.txt", "The budget: 12\n");
    }

    @Test
    public void sharingTwoFilesOffersTheDestinationsAndOpensUploadWithThem() {
        // A text/plain type with an EXTRA_STREAM list is what a share of several files carries;
        // putParcelableArrayListExtra requires an ArrayList.
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(plan, budget)));
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        // The manifest must route this share to BaseType4ExternalActivity, which is then built
        // with the implicit intent as it was received.
        assertEquals(BaseType4ExternalActivity.class.getName(), target.activityInfo.name);

        Activity chooser = Robolectric.buildActivity(BaseType4ExternalActivity.class, share).setup().get();
        // The workspace name and the account name must both be shown before anything is tapped.
        Screens.waitForTexts(chooser, "Engineering", TestAccounts.ALICE);
        Screens.tap(Screens.decor(chooser), "Upload to files");
        Screens.tap(Screens.decor(chooser), "Engineering");

        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FileListType2Activity.class.getName(), intent.getComponent().getClassName());
        FileListType2Activity upload = Robolectric.buildActivity(FileListType2Activity.class, intent).setup().get();
        // The URIs reach the upload screen unchanged and in sharing order, compared as strings.
        assertArrayEquals(new String[] {plan.toString(), budget.toString()}, upload.getUploadUris());
        Screens.waitForTexts(upload, "Choose a folder", "Documents");
    }

    @Test
    public void uploadingTwoFilesIntoAFolderPutsThemOnTheNode() {
        Activity upload = Robolectric.buildActivity(FileListType2Activity.class, FileListType2Activity.getLaunchingIntent(
                app, account.name, "201", new String[] {plan.toString(), budget.toString()})).setup().get();

        Screens.tap(Screens.decor(upload), "Documents");
        // After Documents is tapped, the screen must list readme.txt from that folder, and the
        // footer must count the 2 pending files.
        Screens.waitForTexts(upload, "readme.txt", "2 files ready to upload");
        // The button may not be enabled right after the folder opens, so the test waits before
        // clicking it.
        Waits.until("the upload button", () -> upload.findViewById(R.id.upload_footer_button).isEnabled());
        upload.findViewById(R.id.upload_footer_button).performClick();
        TransferServices.runWhenStarted();

        // Both contents are compared as exact strings, trailing newline included; serverText
        // returns null until a file exists.
        Waits.until("the files on the node", () -> "The plan\n".equals(serverText("Documents/plan.txt"))
                && "The budget: 12\n".equals(serverText("Documents/budget.txt")));
    }

    private static Uri deviceFile(String name, String text) throws Exception {
        // Files go to the shadowed public Downloads directory; mkdirs creates it when it is
        // absent, and Files.write overwrites an existing file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    private static String serverText(String path) throws Exception {
        // Paths are resolved under the Engineering folder of node "401"; a missing path or a
        // directory yields null, so the wait keeps polling.
        File file = new File(server.server().nodeFolder("401"), "Engineering/" + path);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
