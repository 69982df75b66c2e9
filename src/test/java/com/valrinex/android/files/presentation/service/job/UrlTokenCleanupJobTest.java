/*
 * Checks that the scheduled url token cleanup job forgets a public link whose session is stale and
 * keeps a fresh one. Opening each link in its screen makes the app store the link in files_main.db
 * and create that link's own database. The test then sets the documents link's last refresh back
 * eight days with a direct SQL update, runs the UrlTokenCleanupJob start the application recorded,
 * and after the service stops itself compares the stored links and the database files.
 */
package com.valrinex.android.files.presentation.service.job;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.PackageComposeActivity;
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
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.findText;

/**
 * The url token cleanup job as the application schedules it at start: the job dispatcher starts
 * its service, which runs CleanupExpiredUrlTokensUseCase. A public link whose stored session has
 * not been refreshed for over a week is forgotten with its database; a fresh one stays.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlTokenCleanupJobTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    /**
     * Each link value also names that link's database file, files_url_token_ followed by the
     * value.
     */
    private static final String DOCUMENTS = "share-documents-7f3a";
    private static final String INBOX = "submit-inbox-9c1e";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void scheduledJobRemovesTheExpiredPublicLinkAndKeepsTheValidOne() {
        // Taken first; scheduledJob fails at once if the application recorded no
        // UrlTokenCleanupJob start.
        Intent job = scheduledJob();
        // Browsing the shared folder until its files show makes the app store the documents link
        // and create its database.
        Activity documents = Robolectric.buildActivity(FileListType2Activity.class,
                FileListType2Activity.getLaunchingIntent(app, link(DOCUMENTS))).setup().get();
        Waits.until("the shared folder's files", () -> findText(documents.getWindow().getDecorView(), "readme.txt") != null);
        // The inbox link is opened through the compose screen with no files attached, until its
        // form shows.
        Activity inbox = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithPublicInvite(app, link(INBOX), new String[0])).setup().get();
        Waits.until("the shared inbox's form", () -> findText(inbox.getWindow().getDecorView(), "Shared Inbox") != null);
        File documentsDatabase = app.getDatabasePath("files_url_token_" + DOCUMENTS + ".db");
        File inboxDatabase = app.getDatabasePath("files_url_token_" + INBOX + ".db");
        assertTrue(documentsDatabase.exists() && inboxDatabase.exists());
        // rowid follows insertion, and the documents link was opened first, so it comes first.
        assertEquals(Arrays.asList(DOCUMENTS, INBOX), storedLinks());
        // Eight days is past the one-week limit; the inbox keeps the refresh time set when it was
        // opened and stays inside it.
        lastRefreshed(DOCUMENTS, Instant.now().minus(Duration.ofDays(8)));

        // Runs the recorded intent through the service's create and onStartCommand, as the
        // dispatcher would.
        UrlTokenCleanupJob service = Robolectric.buildService(UrlTokenCleanupJob.class, job).create().startCommand(0, 1).get();

        Waits.until("the job to finish", () -> shadowOf(service).isStoppedBySelf());
        // Checked only after the service stopped itself, so the job has finished its work.
        assertEquals(Arrays.asList(INBOX), storedLinks());
        assertFalse(documentsDatabase.exists());
        assertTrue(inboxDatabase.exists());
    }

    /**
     * Keeps the last UrlTokenCleanupJob start among all recorded ones, draining the rest, and
     * fails with a message if there is none.
     */
    private Intent scheduledJob() {
        Intent job = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(UrlTokenCleanupJob.class.getName())) {
                job = started;
            }
        }
        assertNotNull("the application scheduled no UrlTokenCleanupJob", job);
        return job;
    }

    /**
     * Both links use the same second argument and the production environment, so they differ only
     * in their value.
     */
    private static UrlTokenCredentials link(String value) {
        return UrlTokenCredentials.create(value, "example", NetModule.Environment.PRODUCTION);
    }

    /** The public links in the app's database, in the order they were stored. */
    private List<String> storedLinks() {
        // Reads the app's main database directly with the platform API; the try closes both the
        // cursor and the database.
        List<String> links = new ArrayList<>();
        try (SQLiteDatabase db = app.openOrCreateDatabase("files_main.db", Context.MODE_PRIVATE, null);
             Cursor cursor = db.rawQuery("SELECT value FROM url_token_credentials ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                links.add(cursor.getString(0));
            }
        }
        return links;
    }

    /** Sets when the app last refreshed the link's session, the time its expiry counts from. */
    private void lastRefreshed(String link, Instant time) {
        try (SQLiteDatabase db = app.openOrCreateDatabase("files_main.db", Context.MODE_PRIVATE, null)) {
            // cache_utime holds epoch seconds, so the Instant is written as getEpochSecond; rows
            // with other values are left as they were.
            db.execSQL("UPDATE url_token_credentials SET cache_utime = ? WHERE value = ?",
                    new Object[] {time.getEpochSecond(), link});
        }
    }

}
