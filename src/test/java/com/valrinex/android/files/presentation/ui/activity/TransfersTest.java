/*
 * Drives the app's transfer flows end to end under Robolectric against one FilesServerRule server
 * shared by the whole class. Each test launches a screen from a public link, acts on it through
 * the Screens and Taps helpers and lets TransferServices run the service that was started. It then
 * compares bytes, notifications or package records with what the server holds. The helpers
 * notification and sent return null until their condition holds, and Waits.until polls them, so
 * assertions run only once the asynchronous work has landed.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Transfers through the transfer service as the app queues them (ProcessTransferQueueUseCase and
 * its FaspSession, against the server stand-in's node), started from the public links of the
 * stand-in, which need no account: a shared folder's files downloaded, their completed-transfer
 * notifications dismissed, and a package with files submitted to a shared inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;

    @Before
    public void install() {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any activity is built, because every test launches its
        // screens in its own body.
        InstallPermissions.grant(app);
        // A device with its storage mounted and free space (Robolectric's StatFs reports none).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Stats are registered for the external cache directory only. All three counts are 100,000
        // blocks, so total, free and available space are equal and nonzero.
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
    }

    @Test
    public void downloadingTwoFilesOfAFolderPutsBothInTheDownloadFolder() throws Exception {
        // A public link token with no account behind it; the second test and
        // FileListMultiSelectTest open the same link.
        UrlTokenCredentials link = UrlTokenCredentials.create("share-documents-7f3a", "example", NetModule.Environment.PRODUCTION);
        Activity files = Robolectric.buildActivity(FileListType2Activity.class,
                FileListType2Activity.getLaunchingIntent(app, link)).setup().get();
        // Selection starts only after both names are on screen; otherwise the long press would
        // find no row.
        Waits.until("the folder's files", () -> Screens.texts(files).containsAll(Arrays.asList("meeting-notes.txt", "readme.txt")));

        // The long press enters selection mode with one file, so the plain tap that follows adds
        // the second file instead of opening it.
        Taps.longPress(Screens.decor(files), "meeting-notes.txt");
        Screens.tap(Screens.decor(files), "readme.txt");
        files.findViewById(R.id.menu_multiselect_download).performClick();
        // The download menu only starts the service, and TransferServices.runWhenStarted runs that
        // started service so the queued transfers are processed.
        TransferServices.runWhenStarted();

        // The expected bytes are read from the server's node folder, so each downloaded copy is
        // checked against the file it was served from.
        File documents = new File(server.server().nodeFolder("401"), "Engineering/Documents");
        // waitForDownload returns the local file of the named download, and the two files are
        // compared byte for byte.
        assertSameBytes(new File(documents, "meeting-notes.txt"), TransferServices.waitForDownload(app, "meeting-notes.txt"));
        assertSameBytes(new File(documents, "readme.txt"), TransferServices.waitForDownload(app, "readme.txt"));
        Activity transfers = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().get();
        // Files queued together show as one entry: the first name plus a count of the others, here
        // "(+1)" for one more file.
        Waits.until("the completed transfer", () -> Screens.texts(transfers).contains("meeting-notes.txt (+1)"));
    }

    @Test
    public void dismissingOneOfTwoCompletedDownloadNotificationsLeavesTheOtherInTheSummary() throws Exception {
        UrlTokenCredentials link = UrlTokenCredentials.create("share-documents-7f3a", "example", NetModule.Environment.PRODUCTION);
        Activity files = Robolectric.buildActivity(FileListType2Activity.class,
                FileListType2Activity.getLaunchingIntent(app, link)).setup().get();
        // Each file is selected and downloaded on its own, so the two completions give two
        // separate notifications.
        for (String name : Arrays.asList("meeting-notes.txt", "readme.txt")) {
            Waits.until(name + " listed", () -> Screens.texts(files).contains(name));
            Taps.longPress(Screens.decor(files), name);
            files.findViewById(R.id.menu_multiselect_download).performClick();
            if (name.equals("meeting-notes.txt")) {
                // The service started for the first download takes the second from the queue.
                TransferServices.runWhenStarted();
            }
            // The test waits for each file's notification before selecting the next, which keeps
            // the order of completions fixed.
            Waits.until(name + " notified", () -> notification(name) != null);
        }
        // The summary title is formatted with a count of 2; finding it shows both completions are
        // grouped under it.
        String twoCompleted = app.getString(R.string.completed_transfers, 2);
        Waits.until("the summary of both", () -> notification(twoCompleted) != null);

        // Sending the delete intent acts like a user dismissing the readme notification. Idling
        // the main looper then lets the app handle it before the summary is read again.
        notification("readme.txt").deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // After one dismissal the summary's count falls to 1 and its text names only the remaining
        // file.
        Notification summary = notification(app.getString(R.string.completed_transfers, 1));
        assertEquals("meeting-notes.txt", String.valueOf(summary.extras.get(Notification.EXTRA_TEXT)));

        notification("meeting-notes.txt").deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Once both are dismissed, no summary titled with a count of 1 is left.
        assertNull(notification(app.getString(R.string.completed_transfers, 1)));
    }

    /** The posted notification with this title, or null. */
    private Notification notification(String title) {
        // Reads every notification the shadow NotificationManager holds and returns the first
        // whose title matches. String.valueOf turns a missing title into "null", so it never
        // matches a real title.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(notification.extras.get(Notification.EXTRA_TITLE)))) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void aPackageSentWithFilesArrivesWithThem() throws Exception {
        // Two files in the app's cache directory become the package contents; the same files are
        // compared with the server's copies at the end.
        File plan = file("plan.txt", "The plan\n");
        File budget = file("budget.txt", "The budget: 12\n");
        UrlTokenCredentials link = UrlTokenCredentials.create("submit-inbox-9c1e", "example", NetModule.Environment.PRODUCTION);
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithPublicInvite(app, link,
                        new String[] {"file://" + plan.getPath(), "file://" + budget.getPath()})).setup().get();
        // The test also waits for the spinner, so that setSelection below never runs on a view
        // that is not there yet.
        Waits.until("the shared inbox's form", () -> Screens.texts(compose).contains("Shared Inbox")
                && Taps.view(Screens.decor(compose), Spinner.class) != null);

        ((EditText) compose.findViewById(R.id.title_text)).setText("Budget request");
        // The inbox's required Project: Apollo, the first choice after the empty one.
        Taps.view(Screens.decor(compose), Spinner.class).setSelection(1);
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();

        // Polls until the package is marked sent and lists two files, because the package can
        // exist on the server before its files have arrived.
        Waits.until("the package sent with its files", () -> sent("Budget request") != null);
        JsonObject pkg = sent("Budget request");
        assertEquals("Shared Inbox", pkg.getAsJsonArray("recipients").get(0).getAsJsonObject().get("name").getAsString());
        // A package's files live under packages/<id>/contents in the node folder, so the id read
        // from the JSON selects the folder.
        File contents = new File(server.server().nodeFolder("401"), "packages/" + pkg.get("id").getAsString() + "/contents");
        assertSameBytes(plan, new File(contents, "plan.txt"));
        assertSameBytes(budget, new File(contents, "budget.txt"));
    }

    /** The package of this name on the server once it is sent with its two files, else null. */
    private static JsonObject sent(String name) {
        // Returns the first package that matches on name, sent flag and a file count of exactly 2.
        for (JsonObject pkg : server.server().packages()) {
            if (name.equals(pkg.get("name").getAsString()) && pkg.get("sent").getAsBoolean()
                    && pkg.getAsJsonArray("files").size() == 2) {
                return pkg;
            }
        }
        return null;
    }

    private File file(String name, String text) throws Exception {
        // Writes the text as UTF-8 into the app's cache directory, replacing any file of that
        // name, and returns the file.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void assertSameBytes(File expected, File actual) throws Exception {
        // Compares the whole contents; a missing file fails with an IOException rather than an
        // assertion error.
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
    }
}
