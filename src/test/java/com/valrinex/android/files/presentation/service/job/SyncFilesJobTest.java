/*
 * Checks that the scheduled files sync job sends a deletion that the app has recorded but the node
 * has not yet seen. The test deletes welcome.txt from Alice's workspace through the list's
 * multi-select menu and confirms the file still exists in the node's folder, because the folder
 * sync the deletion started never runs. It then runs the SyncFilesJob start the application
 * recorded and waits for the file to vanish and for the service to stop itself.
 */
package com.valrinex.android.files.presentation.service.job;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity;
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

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.item;

/**
 * The files sync job as the application schedules it at start: the job dispatcher starts its
 * service, which runs SyncFilesUseCase for every account and sends the changes still waiting in
 * the app's store (here a deletion whose folder sync never ran) to the node.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncFilesJobTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void scheduledJobSendsADeletionTheFolderSyncLeftPending() {
        // Taken first; scheduledJob fails at once if the application recorded no SyncFilesJob
        // start.
        Intent job = scheduledJob();
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        // The node's storage is a real folder on disk, so whether the deletion arrived shows in
        // whether this file exists.
        File welcome = new File(server.server().nodeFolder("401"), "Engineering/welcome.txt");
        Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, alice.name, "201")).setup().get();
        View root = activity.getWindow().getDecorView();
        Waits.until("the workspace files", () -> item(root, "welcome.txt") != null);
        // The long click enters selection mode with this item selected, which is when the delete
        // entry shows up.
        item(root, "welcome.txt").performLongClick();
        Waits.until("the selection mode", () -> root.findViewById(R.id.menu_multiselect_delete) != null);
        root.findViewById(R.id.menu_multiselect_delete).performClick();
        // Waiting for Documents as well as for welcome.txt to be gone means the list has reloaded,
        // not just emptied.
        Waits.until("the list without the file", () -> item(root, "welcome.txt") == null && item(root, "Documents") != null);
        // The folder sync the deletion started is never run, as when the app's process is gone first.
        assertTrue(welcome.exists());

        // Runs the recorded intent through the service's create and onStartCommand, as the
        // dispatcher would.
        SyncFilesJob service = Robolectric.buildService(SyncFilesJob.class, job).create().startCommand(0, 1).get();

        // The file goes away only once the job's sync sends the pending DELETE to the node.
        Waits.until("the DELETE on the node", () -> !welcome.exists());
        Waits.until("the job to finish", () -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Keeps the last SyncFilesJob start among all recorded ones, draining the rest, and fails with
     * a message if there is none.
     */
    private Intent scheduledJob() {
        Intent job = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(SyncFilesJob.class.getName())) {
                job = started;
            }
        }
        assertNotNull("the application scheduled no SyncFilesJob", job);
        return job;
    }

}
