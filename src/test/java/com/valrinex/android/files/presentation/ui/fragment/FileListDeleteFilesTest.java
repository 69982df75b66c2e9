package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.service.SyncFilesService;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.item;

/**
 * Deleting files from a workspace's file list (DeleteFilesUseCase): after the undo delay the list
 * drops them and the folder sync sends the node API DELETE.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListDeleteFilesTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void deletedFileLeavesTheListAndTheNode() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        File welcome = new File(server.server().nodeFolder("401"), "Engineering/welcome.txt");
        assertTrue(welcome.exists());
        Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, alice.name, "201")).setup().get();
        View root = activity.getWindow().getDecorView();
        Waits.until("the workspace files", () -> item(root, "welcome.txt") != null);

        item(root, "welcome.txt").performLongClick();
        Waits.until("the selection mode", () -> root.findViewById(R.id.menu_multiselect_delete) != null);
        root.findViewById(R.id.menu_multiselect_delete).performClick();

        Waits.until("the list without the file", () -> item(root, "welcome.txt") == null && item(root, "Documents") != null);
        Intent sync = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(SyncFilesService.class.getName())) {
                sync = started;
            }
        }
        assertNotNull("the folder sync was not started", sync);
        Robolectric.buildService(SyncFilesService.class, sync).create().startCommand(0, 1);
        Waits.until("the DELETE on the node", () -> !welcome.exists());
        assertNull(item(root, "welcome.txt"));
    }

}
