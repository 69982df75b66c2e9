/*
 * Covers the error paths of the file screens, each checked through the texts they show. A folder
 * named like an existing one shows a message whose Retry reopens the naming dialog with the
 * rejected name. A workspace id the server lacks reports that the item no longer exists. The
 * downloads screen with nothing downloaded says so. A text-only share finishes at once with a
 * toast.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules and error paths of the file screens: a taken folder name, a workspace that is gone,
 * nothing downloaded yet, and a share from another app without files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileScreensRulesTest {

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
    public void aTakenFolderNameIsReportedAndTheRetryAsksAgain() {
        Activity activity = Screens.showWorkspace(account);

        activity.findViewById(R.id.fab).performClick();
        Screens.tap(Screens.decor(Screens.dialog(BottomSheetDialog.class)), "Create folder");
        // The first dialog is kept so the one Retry opens can be told apart from it by identity.
        AlertDialog naming = Screens.dialog(AlertDialog.class);
        ((EditText) naming.findViewById(R.id.name_text)).setText("Documents");
        naming.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Screens.waitForTexts(activity, "A folder with this name already exists.");
        Screens.tap(Screens.decor(activity), "Retry");
        // Retry makes a new dialog; waiting until the dialog found is not the first one keeps the
        // check from reading the old field.
        Waits.until("the naming dialog again", () -> Screens.dialog(AlertDialog.class) != naming);
        // The new dialog is filled in with the rejected name.
        assertEquals("Documents", ((EditText) Screens.dialog(AlertDialog.class).findViewById(R.id.name_text))
                .getText().toString());
    }

    @Test
    public void aWorkspaceThatIsGoneIsReported() {
        // The server has no workspace "299", so the list shows the missing-item message instead of
        // files.
        Activity activity = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, account.name, "299")).setup().get();

        Screens.waitForTexts(activity, "The item no longer exists.");
    }

    @Test
    public void withNothingDownloadedTheDownloadsScreenSaysSo() {
        // Storage is reported as mounted, so the message shown comes from having no downloads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(DownloadListActivity.class,
                DownloadListActivity.getLaunchingIntent(app, account.name)).setup().get();

        Screens.waitForTexts(activity, "No downloaded files yet.");
    }

    @Test
    public void aShareWithoutFilesClosesAtOnce() {
        // A share with only EXTRA_TEXT, so it carries no files.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hello");

        Activity activity = Robolectric.buildActivity(BaseType4ExternalActivity.class, share).setup().get();

        // Checked right after setup with no wait, so the activity must finish while it is being
        // created.
        assertTrue(activity.isFinishing());
        assertEquals("No files to share.", ShadowToast.getTextOfLatestToast());
    }
}
