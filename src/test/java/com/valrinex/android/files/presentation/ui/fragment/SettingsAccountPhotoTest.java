/*
 * Walks the avatar change flow in one test: the profile editor opens for a signed-in account, the
 * photo option starts a pick, the picked file goes to uCrop, and the crop result is saved.
 * Robolectric records the gallery and crop intents instead of running those screens, so the test
 * reads each intent with nextStartedForResult and feeds a result back with receiveResult. The
 * cropped output is made by copying the original file to the output URI handed to uCrop. The test
 * then waits for the server's stored avatar and for the editor to finish.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the user's photo on the profile editor: a picture chosen from the gallery, cropped with
 * uCrop, and saved on the server stand-in as the user's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountPhotoTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aChosenAndCroppedPhotoIsSavedAsTheAvatar() throws Exception {
        InstallPermissions.grant(app);
        String alice = TestAccounts.signIn(app, TestAccounts.ALICE).name;
        // A picture already in the server's node folder serves as the gallery choice, so no image
        // has to be generated.
        File picture = new File(server.server().nodeFolder("401"), "Engineering/Pictures/logo.png");
        // User "101" has no avatar before the save, so a non-null avatar afterwards can only come
        // from this flow.
        assertNull(server.server().userAvatar("101"));
        AppCompatActivity activity = Robolectric.buildActivity(SettingsAccountEditActivity.class,
                SettingsAccountEditActivity.getLaunchingIntent(app, alice)).setup().get();
        EditText email = activity.findViewById(R.id.email_edit_text);
        // The email field filling in shows that the profile has loaded before the photo icon is
        // tapped.
        Waits.until("the profile", () -> TestAccounts.ALICE.equals(email.getText().toString()));

        activity.findViewById(R.id.icon).performClick();
        // The options dialog appears after the click, so the test polls both that it exists and
        // that it is showing.
        Waits.until("the photo options", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        tapOption(app.getString(R.string.choose_photo));
        ShadowActivity.IntentForResult pick = nextStartedForResult(activity);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result returns the picture as a file URI in its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = nextStartedForResult(activity);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen must receive the picked URI as its input.
        assertEquals(Uri.fromFile(picture), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // uCrop never runs, so the original bytes are copied to the output path; REPLACE_EXISTING
        // covers a file already present at that path.
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop result carries the output URI under UCrop.EXTRA_OUTPUT_URI.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save));

        Waits.until("the avatar saved", () -> server.server().userAvatar("101") != null);
        // The stored avatar must hold bytes, not merely exist.
        assertTrue(server.server().userAvatar("101").length > 0);
        Waits.until("the editor closed", activity::isFinishing);
    }

    /** Taps an entry of the photo options dialog (its items are handled a moment after the tap). */
    private static void tapOption(String text) {
        // Finds the dialog's list in its window and matches items with equals on the adapter's
        // item, so the items must be the option strings themselves.
        ListView options = listView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int position = 0; position < options.getAdapter().getCount(); position++) {
            if (text.equals(options.getAdapter().getItem(position))) {
                // performItemClick with a null view goes through the list's item click listener,
                // as a tap on that row would.
                options.performItemClick(null, position, options.getAdapter().getItemId(position));
                return;
            }
        }
        throw new AssertionError("No \"" + text + "\" in the photo options");
    }

    /**
     * Depth-first search for the first ListView, the root included, or null when there is none.
     */
    private static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ShadowActivity.IntentForResult nextStartedForResult(Activity activity) {
        // peek leaves the intent queued while polling. get then removes it, so the next call sees
        // the following screen.
        Waits.until("a screen started for its result", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
