/*
 * Shares the Documents folder of the workspace with another member of the organization and checks
 * that the server recorded it. The row menu's Share option starts ShareFolderActivity, whose
 * intent is taken from the list's shadow and built by hand. The contacts prompt is declined, a
 * name is typed into the chip layout's edit text, and the suggestion is picked from the latest
 * popup window. The member is then added with the app bar button and saved from the options menu.
 * Finally the test polls the server rule's permissions for node "401" until a user permission with
 * access id "102" appears, and checks its path.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;
import com.valrinex.android.library.chiplayout.ChipLayout;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a folder with a member of the organization, from the menu of its row in the files screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        // Signs in the TestAccounts.ALICE account before each test, so every screen opens for that
        // account's name.
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void savesAPermissionForTheChosenMember() {
        Activity list = Screens.showWorkspace(account);
        Screens.tapFileMenuOption(list, "Documents", "Share");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ShareFolderActivity.class.getName(), intent.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareFolderActivity.class, intent).setup().get();
        // Waiting for an existing member's name ensures the members are shown before the dialog
        // and the chips are used.
        Waits.until("the folder's members", () -> Screens.texts(share).contains("Reviewers"));

        // The app first asks whether to suggest phone contacts too.
        Screens.dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        EditText addressee = ((ChipLayout) share.findViewById(R.id.chips_layout)).getEditText();
        // The field is clicked first, as a user taps into it before typing.
        addressee.performClick();
        addressee.setText("Bob");
        // popup() can be null before any popup is shown, and it is read again inside the condition
        // because a newer popup may replace the latest one.
        Waits.until("Bob among the suggestions", () -> popup() != null
                && Screens.texts(popup().getContentView()).contains("Bob Chen"));
        Screens.tap(popup().getContentView(), "Bob Chen");
        share.findViewById(R.id.app_bar_button).performClick();
        Waits.until("Bob among the members", () -> Screens.texts(share).contains("Bob Chen"));
        // Saving is a menu action, so it is triggered through the activity shadow and not through
        // a view click.
        shadowOf(share).clickMenuItem(R.id.menu_save);

        // The permission is polled for, since bobsPermission() returns null until the server holds
        // it.
        Waits.until("Bob's permission on the server", () -> bobsPermission() != null);
        assertEquals("/Engineering/Documents", bobsPermission().get("path").getAsString());
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Scans every permission on node "401" and returns the first with access_type "user" and
     * access_id "102", or null when none matches. Gson's get returns null for a missing key, so
     * each entry must carry both fields for getAsString to succeed.
     */
    private static JsonObject bobsPermission() {
        for (JsonObject permission : server.server().permissions("401")) {
            if ("user".equals(permission.get("access_type").getAsString())
                    && "102".equals(permission.get("access_id").getAsString())) {
                return permission;
            }
        }
        return null;
    }
}
