/*
 * Opens an account's file list against the local files server and checks what the server ends up
 * holding after each action. Before each test the app gets its permissions and a test account is
 * signed in. Files are written straight into the server's folder before a screen opens, and
 * results are read back from that same folder. Some changes only reach the server through
 * SyncFilesService, so the tests run its started instances by hand while they poll.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.service.SyncFilesService;
import com.valrinex.android.files.presentation.ui.fragment.FileListFragment;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/**
 * The files screen of an account: a workspace's files and folders, folders opened in place, and the
 * folder operations, all against the server stand-in; and its notices.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    /**
     * Class rule: one server, started once and shared by every test here.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        // Read in @Before, not in a field initializer, so each test gets the application
        // Robolectric made for it.
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void showsTheFilesAndFoldersOfTheWorkspace() {
        // Opened with workspace id "201", the workspace the other tests open through
        // Screens.showWorkspace.
        Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, account.name, "201")).setup().get();

        Screens.waitForTexts(activity, "welcome.txt", "Documents", "Pictures", "Projects");
    }

    @Test
    public void openingAFolderListsIt() {
        Activity activity = Screens.showWorkspace(account);

        Screens.tap(Screens.decor(activity), "Documents");

        Screens.waitForTexts(activity, "readme.txt", "meeting-notes.txt");
    }

    @Test
    public void createFolderMakesItOnTheServer() {
        Activity activity = Screens.showWorkspace(account);

        // The fab opens a bottom sheet; tapping "Create folder" there opens the name dialog.
        activity.findViewById(R.id.fab).performClick();
        Screens.tap(Screens.decor(Screens.dialog(BottomSheetDialog.class)), "Create folder");
        enterName(Screens.dialog(AlertDialog.class), "Budget");

        // No service is run here, so the test expects the folder to reach the server without
        // SyncFilesService.
        Waits.until("the folder on the server", () -> serverFile("Budget").isDirectory());
        Screens.waitForTexts(activity, "Budget");
    }

    @Test
    public void renameRenamesTheFileOnTheServer() throws Exception {
        // Written to the server before the screen opens, so the first listing already includes the
        // file.
        Files.write(serverFile("notes-v1.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        Activity activity = Screens.showWorkspace(account);

        Screens.tapFileMenuOption(activity, "notes-v1.txt", "Rename");
        enterName(Screens.dialog(AlertDialog.class), "notes-v2.txt");

        Waits.until("the renamed file on the server", () -> {
            // The started sync services are run on every poll, because the rename only reaches the
            // server when SyncFilesService runs. Both checks must hold: the new name exists and
            // the old one is gone.
            Screens.runStartedServices(SyncFilesService.class);
            return serverFile("notes-v2.txt").isFile() && !serverFile("notes-v1.txt").exists();
        });
        Screens.waitForTexts(activity, "notes-v2.txt");
    }

    @Test
    public void deleteRemovesTheFileFromTheServer() throws Exception {
        Files.write(serverFile("draft.txt").toPath(), "draft".getBytes(StandardCharsets.UTF_8));
        Activity activity = Screens.showWorkspace(account);

        Screens.tapFileMenuOption(activity, "draft.txt", "Delete");

        // The list is checked first, since the row can go before the server catches up.
        Waits.until("the file gone from the list", () -> !Screens.texts(activity).contains("draft.txt"));
        Waits.until("the file gone from the server", () -> {
            Screens.runStartedServices(SyncFilesService.class);
            return !serverFile("draft.txt").exists();
        });
    }

    @Test
    public void theOfflineNoticeShowsAgainOverAShortMessageOnceItWasSwipedAway() {
        FileListType1Activity activity = Screens.showWorkspace(account);
        FileListFragment files = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        String offline = app.getString(R.string.offline_mode_message);

        // The retry action is a no-op; only the notice's visibility and duration matter here.
        Snackbar notice = files.showIndefiniteSnackbar(offline, app.getString(R.string.retry), v -> { });
        notice.dismiss();
        // Waits for the dismissal to finish before the short message is shown.
        Waits.until("the offline notice gone", () -> !notice.isShown());
        Snackbar message = files.showSnackbar(app.getString(R.string.error_network), null, null);
        Waits.until("the short message on screen", () -> message.getView().isShown());
        Snackbar again = files.showIndefiniteSnackbar(offline, app.getString(R.string.retry), v -> { });

        // A notice shown again after being swiped away must still be indefinite, even though a
        // short message was shown in between.
        assertEquals(Snackbar.LENGTH_INDEFINITE, again.getDuration());
    }

    private static void enterName(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.name_text)).setText(name);
        // Confirms with the dialog's positive button, the same way for create and rename.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static File serverFile(String name) {
        // Server-side path of a file in the Engineering folder under node "401"; a name ending in
        // a file or folder name maps one to one.
        return new File(server.server().nodeFolder("401"), "Engineering/" + name);
    }
}
