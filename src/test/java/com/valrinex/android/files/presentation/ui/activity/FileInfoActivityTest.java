/*
 * Opens a file's info screen from the Info option in the menu of its row, builds the
 * FileInfoActivity that this starts, and checks its labels once the size text shows.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info screen of a file, opened from the menu of its row in the files screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FileInfoActivityTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Account account;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void showsTheDetailsOfTheFile() {
        Activity list = Screens.showWorkspace(account);

        Screens.tapFileMenuOption(list, "welcome.txt", "Info");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(FileInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(FileInfoActivity.class, intent).setup().get();

        // The size text is waited for first; the other texts are read only after it appears.
        Waits.until("the file's details", () -> Screens.texts(info).contains("62 B"));
        List<String> texts = Screens.texts(info);
        // The texts go in the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("welcome.txt", "Size", "Last updated", "Permissions")));
    }
}
