/*
 * Opens the Pictures folder in the workspace list and taps logo.png. It checks that the started
 * intent is for FilePreviewActivity, builds that activity, and waits for its image view to get a
 * drawable.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The preview of a file, opened by tapping an image in the files screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewActivityTest {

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
    public void opensAnImage() {
        Activity list = Screens.showWorkspace(account);
        Screens.tap(Screens.decor(list), "Pictures");
        Screens.tap(Screens.decor(list), "logo.png");
        // Tapping an image starts another activity, unlike a folder, which opens in place; the
        // intent is taken from the list's shadow.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), intent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();

        // Both the view and its drawable are checked on each pass, because either can still be
        // missing while the preview loads.
        Waits.until("the image", () -> {
            ImageView image = preview.findViewById(R.id.imageView);
            return image != null && image.getDrawable() != null;
        });
    }
}
