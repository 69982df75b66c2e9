package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Composing a package to a shared inbox, signed in as Alice: the inbox picked from the recipient
 * field's suggestions, the metadata it asks for filled on the page the app shows for it, and the
 * package sent with its file.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageComposeInboxTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;

    @Before
    public void install() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void aPackageToTheSharedInboxCarriesTheProjectItAsksFor() throws Exception {
        File plan = file("plan.txt", "The Apollo plan\n");
        Activity compose = showCompose(plan);

        Taps.view(Screens.decor(compose), ChipLayout.class).getEditText().performClick();
        Screens.tap(suggestions(), "Shared Inbox");
        ((EditText) compose.findViewById(R.id.title_text)).setText("Apollo plan");
        Screens.tap(Screens.decor(compose), app.getString(R.string.next));
        Screens.waitForTexts(compose, "Project *");
        Taps.view(Screens.decor(compose), Spinner.class).setSelection(1);
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();

        Waits.until("the package sent with its file", () -> serverPackage("Apollo plan") != null
                && serverPackage("Apollo plan").get("sent").getAsBoolean()
                && serverPackage("Apollo plan").getAsJsonArray("files").size() == 1);
        JsonObject sent = serverPackage("Apollo plan");
        JsonObject inbox = sent.getAsJsonArray("recipients").get(0).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("recipients").size());
        assertEquals("dropbox", inbox.get("type").getAsString());
        assertEquals("301", inbox.get("id").getAsString());
        assertEquals("[\"Apollo\"]", metadataValues(sent, "Project"));
        File contents = new File(server.server().nodeFolder("401"), "packages/" + sent.get("id").getAsString() + "/contents");
        assertSameBytes(plan, new File(contents, "plan.txt"));
    }

    /** The new package screen of Alice with these files, as another app shares them; phone contacts declined. */
    private Activity showCompose(File... files) {
        Account account = TestAccounts.signIn(app, TestAccounts.ALICE);
        String[] uris = new String[files.length];
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            uris[i] = "file://" + files[i].getPath();
            size += files[i].length();
        }
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithAccount(app, account.name, "201", null, uris)).setup().get();
        Screens.tap(Screens.decor(Screens.dialog(AlertDialog.class)), app.getString(R.string.dismiss));
        String attached = FormattingHelper.getFormattedAttachmentInfo(app, files.length, size);
        Waits.until("\"" + attached + "\"", () -> Screens.texts(compose).contains(attached));
        return compose;
    }

    /** The suggestions shown under the recipient field, once they show. */
    private View suggestions() {
        Waits.until("the suggestions", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView();
    }

    private File file(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static JsonObject serverPackage(String name) {
        for (JsonObject pkg : server.server().packages()) {
            if (name.equals(pkg.get("name").getAsString())) {
                return pkg;
            }
        }
        return null;
    }

    private static String metadataValues(JsonObject pkg, String field) {
        for (JsonElement entry : pkg.getAsJsonArray("metadata")) {
            if (entry.isJsonObject() && field.equals(entry.getAsJsonObject().get("name").getAsString())) {
                return entry.getAsJsonObject().get("values").toString();
            }
        }
        return null;
    }

    private static void assertSameBytes(File expected, File actual) throws Exception {
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
    }
}
