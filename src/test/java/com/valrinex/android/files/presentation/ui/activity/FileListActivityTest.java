package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.service.SyncFilesService;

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
import java.util.Arrays;
import java.util.List;

/**
 * The files screen of an account: a workspace's files and folders, folders opened in place, and the
 * folder operations, all against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void showsTheFilesAndFoldersOfTheWorkspace() {
        Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, account.name, "201")).setup().get();

        Waits.until("the workspace's files", () -> texts(activity).containsAll(
                Arrays.asList("welcome.txt", "Documents", "Pictures", "Projects")));
    }

    @Test
    public void openingAFolderListsIt() {
        Activity activity = showWorkspace();

        Screens.tap(Screens.decor(activity), "Documents");

        Waits.until("the folder's files", () -> texts(activity).containsAll(
                Arrays.asList("readme.txt", "meeting-notes.txt")));
    }

    @Test
    public void createFolderMakesItOnTheServer() {
        Activity activity = showWorkspace();

        activity.findViewById(R.id.fab).performClick();
        Screens.tap(Screens.decor(Screens.dialog(BottomSheetDialog.class)), "Create folder");
        enterName(Screens.dialog(AlertDialog.class), "Budget");

        Waits.until("the folder on the server", () -> serverFile("Budget").isDirectory());
        Waits.until("the folder in the list", () -> texts(activity).contains("Budget"));
    }

    @Test
    public void renameRenamesTheFileOnTheServer() throws Exception {
        Files.write(serverFile("notes-v1.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        Activity activity = showWorkspace();
        Waits.until("the file", () -> texts(activity).contains("notes-v1.txt"));

        Screens.tapFileMenuOption(activity, "notes-v1.txt", "Rename");
        enterName(Screens.dialog(AlertDialog.class), "notes-v2.txt");

        Waits.until("the renamed file on the server", () -> {
            Screens.runStartedServices(SyncFilesService.class);
            return serverFile("notes-v2.txt").isFile() && !serverFile("notes-v1.txt").exists();
        });
        Waits.until("the new name in the list", () -> texts(activity).contains("notes-v2.txt"));
    }

    @Test
    public void deleteRemovesTheFileFromTheServer() throws Exception {
        Files.write(serverFile("draft.txt").toPath(), "draft".getBytes(StandardCharsets.UTF_8));
        Activity activity = showWorkspace();
        Waits.until("the file", () -> texts(activity).contains("draft.txt"));

        Screens.tapFileMenuOption(activity, "draft.txt", "Delete");

        Waits.until("the file gone from the list", () -> !texts(activity).contains("draft.txt"));
        Waits.until("the file gone from the server", () -> {
            Screens.runStartedServices(SyncFilesService.class);
            return !serverFile("draft.txt").exists();
        });
    }

    private Activity showWorkspace() {
        return Screens.showWorkspace(account);
    }

    private static void enterName(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.name_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static File serverFile(String name) {
        return new File(server.server().nodeFolder("401"), "Engineering/" + name);
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity);
    }
}
