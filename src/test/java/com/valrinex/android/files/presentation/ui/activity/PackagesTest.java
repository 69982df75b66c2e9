/*
 * Drives the package screens in Robolectric against a test server shared by the class: the inbox,
 * the detail screen with a download, composing and sending, a shared inbox's members, and
 * decrypting an encrypted file. Screens are opened by building each activity from the intent the
 * previous screen recorded, because Robolectric records started activities and services without
 * running them. Transfers and syncs are run through TransferServices or
 * Screens.runStartedServices. Results are then polled on the server's JSON packages and its stored
 * files. The account is signed in lazily, at most once per test, by the helpers that need it, so
 * the public-link submission can run before anyone signs in.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.service.DecryptionService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The package screens of a signed-in account against the server stand-in: the inbox, a package's
 * detail and its download, composing and sending (to users, and to a shared inbox with the metadata
 * it asks for), a shared inbox's members, and an encrypted file
 * (sent through the inbox's public link) decrypted with its passphrase.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * A JUnit class rule, so packages sent by one test stay on the server for the later tests in
     * the class.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    /**
     * JUnit makes a new instance for each test, so this starts null in every test, and signIn
     * fills it once.
     */
    private Account account;

    @Before
    public void install() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        // A device with its storage mounted and free space (Robolectric's StatFs reports none).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 blocks, all free and available, for the external cache directory, so
        // code that checks free space there finds room.
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        // Screens used by touch, as on a phone (Robolectric's windows start out of touch mode).
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void theInboxListsReceivedPackagesAndMarksNewOnes() {
        Activity list = showInbox();

        View row = Taps.row(Screens.decor(list), "Quarterly report");
        // A package not opened yet shows the new icon in its inbox row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_package_icon).getVisibility());
    }

    @Test
    public void aPackagesDetailShowsItsFilesAndDownloadsOne() throws Exception {
        Activity detail = showDetail(showInbox(), "Quarterly report", "report.txt");

        // A long press on the file starts multi-selection, and the download action only appears
        // once that mode shows its menu.
        Taps.longPress(Screens.decor(detail), "report.txt");
        Waits.until("the selection", () -> detail.findViewById(R.id.menu_multiselect_download) != null);
        detail.findViewById(R.id.menu_multiselect_download).performClick();
        // Runs the transfer service once it has been started.
        TransferServices.runWhenStarted();

        File download = TransferServices.waitForDownload(app, "report.txt");
        // The downloaded bytes must equal the copy kept in the server's node folder.
        assertSameBytes(new File(server.server().nodeFolder("401"), "packages/601/contents/report.txt"), download);
    }

    @Test
    public void composingWithTwoRecipientsATitleAndTwoFilesSendsIt() throws Exception {
        File plan = file("plan.txt", "The plan\n");
        File budget = file("budget.txt", "The budget: 12\n");
        Activity compose = showCompose(plan, budget);

        EditText to = Taps.view(Screens.decor(compose), ChipLayout.class).getEditText();
        // The trailing comma ends each address. The second setText replaces the field text, and
        // the assertion below still expects both recipients, so the first address must already be
        // taken by then.
        to.setText("bob@example.com,");
        to.setText("carol@example.org,");
        ((EditText) compose.findViewById(R.id.title_text)).setText("Plans");
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();

        // The package is looked up again on each poll, and the checks below only read it once it
        // exists, is sent and has both files.
        Waits.until("the package sent with its files", () -> serverPackage("Plans") != null
                && serverPackage("Plans").get("sent").getAsBoolean()
                && serverPackage("Plans").getAsJsonArray("files").size() == 2);
        JsonObject sent = serverPackage("Plans");
        // The first recipient is expected under its contact's display name and the second as the
        // address typed.
        assertEquals(Arrays.asList("Bob Chen", "carol@example.org"), names(sent.getAsJsonArray("recipients")));
        // The stored contents sit in a folder named by the id the server gave the package.
        File contents = new File(server.server().nodeFolder("401"), "packages/" + sent.get("id").getAsString() + "/contents");
        assertSameBytes(plan, new File(contents, "plan.txt"));
        assertSameBytes(budget, new File(contents, "budget.txt"));
    }

    @Test
    public void aPackageToTheSharedInboxCarriesTheProjectItAsksFor() throws Exception {
        File plan = file("plan.txt", "The Apollo plan\n");
        Activity compose = showCompose(plan);

        // Clicking the recipient field shows the suggestions popup, where the shared inbox is
        // picked by name rather than typed.
        Taps.view(Screens.decor(compose), ChipLayout.class).getEditText().performClick();
        Screens.tap(suggestions(), "Shared Inbox");
        ((EditText) compose.findViewById(R.id.title_text)).setText("Apollo plan");
        // Next leads to the inbox's metadata form, and waiting for the required field's label
        // makes sure the form is shown.
        Screens.tap(Screens.decor(compose), app.getString(R.string.next));
        Screens.waitForTexts(compose, "Project *");
        // Picks the spinner's second entry; the server check below expects it stored as the value
        // list ["Apollo"].
        Taps.view(Screens.decor(compose), Spinner.class).setSelection(1);
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();

        Waits.until("the package sent with its file", () -> serverPackage("Apollo plan") != null
                && serverPackage("Apollo plan").get("sent").getAsBoolean()
                && serverPackage("Apollo plan").getAsJsonArray("files").size() == 1);
        JsonObject sent = serverPackage("Apollo plan");
        JsonObject inbox = sent.getAsJsonArray("recipients").get(0).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("recipients").size());
        // A single recipient of type dropbox shows the package went to the shared inbox itself
        // rather than to its members.
        assertEquals("dropbox", inbox.get("type").getAsString());
        assertEquals("301", inbox.get("id").getAsString());
        // metadataValues returns the values array as JSON text, so the comparison is against the
        // serialized form.
        assertEquals("[\"Apollo\"]", metadataValues(sent, "Project"));
        File contents = new File(server.server().nodeFolder("401"), "packages/" + sent.get("id").getAsString() + "/contents");
        assertSameBytes(plan, new File(contents, "plan.txt"));
    }

    @Test
    public void sendingWithNoTitleOrNoRecipientShowsTheError() throws Exception {
        Activity compose = showCompose(file("plan.txt", "The plan\n"));

        compose.findViewById(R.id.send_button).performClick();
        // The toast is checked right after the click, with no wait, so the empty-title check must
        // run synchronously.
        assertEquals(app.getString(R.string.error_empty_title), ShadowToast.getTextOfLatestToast());

        ((EditText) compose.findViewById(R.id.title_text)).setText("Plans");
        // With a title set, the same click reports the missing recipients, so the title is checked
        // before the recipients.
        compose.findViewById(R.id.send_button).performClick();
        assertEquals(app.getString(R.string.error_empty_recipients), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedInboxsMembersAreSaved() {
        Activity members = showSharedInboxMembers();
        waitFor(members, "Reviewers");

        // Opens the member row's menu and then the permissions dialog from the popup.
        Screens.tapMenu(Screens.decor(members), "Reviewers");
        Taps.popupMenuItem(app.getString(R.string.permissions_checkbox_dialog_title));
        View permissions = Screens.decor(Screens.dialog(AlertDialog.class));
        // Ticks receive in the dialog's list, and ok accepts it.
        Screens.tap(permissions, app.getString(R.string.permissions_receive));
        Screens.tap(permissions, app.getString(android.R.string.ok));
        // The dialog hands its button clicks to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(members).clickMenuItem(R.id.menu_save);
        // Save finishing the screen is the sign the changes were stored.
        Waits.until("the changes saved", () -> members.isFinishing());

        Activity reopened = showSharedInboxMembers();
        waitFor(reopened, "Reviewers");
        // The saved row is expected to show both permission labels joined by a comma and a space,
        // in the order send, receive.
        String sendAndReceive = app.getString(R.string.permission_send) + ", " + app.getString(R.string.permissions_receive);
        Waits.until("the saved permissions", () -> Screens.texts(Taps.row(Screens.decor(reopened), "Reviewers")).contains(sendAndReceive));
    }

    @Test
    public void anEncryptedFileAsksForItsPassphraseAndOpensOnlyWithTheRightOne() throws Exception {
        File plan = file("plan.txt", "The secret plan\n");
        // Submits through the public link before any sign-in, so the encrypted package comes from
        // outside the account.
        submitToTheSharedInbox("Secret plan", "open sesame", plan);
        // A new account's lists load the packages sent a second before the second it was added
        // (dates are kept in whole seconds); later ones come with the package sync.
        Thread.sleep(2000);
        PackageListActivity list = showInbox();
        Taps.drawerEntry(Screens.decor(list), "Shared Inbox");
        waitFor(list, "Secret plan");
        // The controller is kept rather than just the activity, so decrypt can pause and resume
        // the detail around the passphrase screen.
        ActivityController<PackageDetailActivity> detail = Robolectric.buildActivity(PackageDetailActivity.class,
                tapAndFollow(list, "Secret plan")).setup();
        waitFor(detail.get(), "plan.txt.aspera-env");
        // Downloads the whole package from the menu; its one file is the encrypted file with the
        // extension shown.
        shadowOf(detail.get()).clickMenuItem(R.id.menu_package_download);
        TransferServices.runWhenStarted();
        File encrypted = TransferServices.waitForDownload(app, "plan.txt.aspera-env");
        // The downloaded file is pinned as on the device.
        Waits.until("the file shown downloaded", () -> Taps.row(Screens.decor(detail.get()), "plan.txt.aspera-env")
                .findViewById(R.id.pin).getVisibility() == View.VISIBLE);

        decrypt(detail, "plan.txt.aspera-env", "open says me");
        Waits.until("the refusal", () -> app.getString(R.string.invalid_passphrase).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong passphrase must leave no decrypted file beside the download.
        assertFalse(new File(encrypted.getParentFile(), "plan.txt").exists());

        decrypt(detail, "plan.txt.aspera-env", "open sesame");
        Waits.until("the decryption", () -> app.getString(R.string.decryption_finished).equals(ShadowToast.getTextOfLatestToast()));
        // The right passphrase writes the decrypted file next to the encrypted one, and it must
        // match the original bytes.
        assertSameBytes(plan, new File(encrypted.getParentFile(), "plan.txt"));
    }

    /**
     * Taps the encrypted file on the detail screen, enters the passphrase on the screen that asks
     * for it and runs the decryption it starts, back on the detail screen.
     */
    private void decrypt(ActivityController<PackageDetailActivity> detail, String file, String passphrase) {
        // The tap on the encrypted file starts the passphrase screen, which is built from the
        // recorded intent.
        Activity prompt = Robolectric.buildActivity(TriggerFileDecryptionActivity.class,
                tapAndFollow(detail.get(), file)).setup().get();
        assertTrue(Screens.texts(prompt).contains(file));
        // Pauses the detail while the passphrase screen is in front and resumes it once that
        // screen has finished, following the usual activity lifecycle.
        detail.pause();
        ((EditText) prompt.findViewById(R.id.passphrase_edit_text)).setText(passphrase);
        prompt.findViewById(R.id.decrypt_button).performClick();
        // The click must finish the passphrase screen at once, before the decryption runs.
        assertTrue(prompt.isFinishing());
        detail.resume();
        // Runs the decryption service that the passphrase screen started.
        Screens.runStartedServices(DecryptionService.class);
    }

    /** Sends a package protected with the passphrase to the Shared Inbox through its public link. */
    private void submitToTheSharedInbox(String name, String passphrase, File file) {
        // Credentials for the shared inbox's public link, built from its token, host name and
        // environment.
        UrlTokenCredentials link = UrlTokenCredentials.create("submit-inbox-9c1e", "example", NetModule.Environment.PRODUCTION);
        // The compose screen is opened from the public invite with the file as shared content, so
        // no signed-in account is used.
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithPublicInvite(app, link,
                        new String[] {"file://" + file.getPath()})).setup().get();
        // The spinner appears once the inbox's metadata form has loaded, and only then are the
        // options and fields filled in.
        Waits.until("the shared inbox's form", () -> Taps.view(Screens.decor(compose), Spinner.class) != null);
        // The package options dialog is where the passphrase is set before sending.
        shadowOf(compose).clickMenuItem(R.id.menu_package_options);
        AlertDialog options = Screens.dialog(AlertDialog.class);
        ((EditText) options.findViewById(R.id.passphrase_text)).setText(passphrase);
        options.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog hands its button clicks to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) compose.findViewById(R.id.title_text)).setText(name);
        // Picks the spinner's second entry for the required metadata.
        Taps.view(Screens.decor(compose), Spinner.class).setSelection(1);
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();
        // Waits only for the package to be marked sent, without checking its files.
        Waits.until("the package sent", () -> serverPackage(name) != null && serverPackage(name).get("sent").getAsBoolean());
    }

    /** Taps the shown text and returns the intent of the screen it starts. */
    private Intent tapAndFollow(Activity activity, String text) {
        Screens.tap(Screens.decor(activity), text);
        // Peeking waits without consuming the intent, and the get then takes it, so a later call
        // sees only screens started after this tap.
        Waits.until("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Alice's inbox, with her signed in. */
    private PackageListActivity showInbox() {
        // Signs in here, so any test that opens the inbox is signed in.
        signIn();
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        waitFor(list, "Quarterly report");
        return list;
    }

    /** Signs Alice in, once a test. */
    private void signIn() {
        // A second call in the same test reuses the account rather than signing in again.
        if (account == null) {
            account = TestAccounts.signIn(app, TestAccounts.ALICE);
        }
    }

    /** Taps the package in the list and shows the detail screen that opens, with its file. */
    private Activity showDetail(Activity list, String packageName, String file) {
        Screens.tap(Screens.decor(list), packageName);
        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(detail, file);
        return detail;
    }

    /** The new package screen with these files, as another app shares them; phone contacts declined. */
    private Activity showCompose(File... files) {
        signIn();
        String[] uris = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            // Each file is passed as a file URI to its path, as another app would share it.
            uris[i] = "file://" + files[i].getPath();
        }
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithAccount(app, account.name, "201", null, uris)).setup().get();
        // The dialog that opens first, about phone contacts, is dismissed before the files are
        // checked.
        Screens.tap(Screens.decor(Screens.dialog(AlertDialog.class)), app.getString(R.string.dismiss));
        // The count and size of the files, once they are all attached.
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // The wait is on the attachment summary that FormattingHelper builds for these files; for
        // plan.txt (9 bytes) and budget.txt (15 bytes) that is the text for 2 files and 24 bytes.
        waitFor(compose, FormattingHelper.getFormattedAttachmentInfo(app, files.length, size));
        return compose;
    }

    /** The suggestions shown under the recipient field, once they show. */
    private View suggestions() {
        // The popup must exist and be showing, since an earlier popup could still be the latest
        // one.
        Waits.until("the suggestions", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The Shared Inbox's list, then its members screen from the list's menu. */
    private Activity showSharedInboxMembers() {
        // Goes through the inbox, so the account is signed in and the list has loaded before
        // switching to the Shared Inbox.
        PackageListActivity list = showInbox();
        Taps.drawerEntry(Screens.decor(list), "Shared Inbox");
        waitFor(list, "Access request");
        // The members screen is opened from the list's menu and then built from the recorded
        // intent.
        shadowOf(list).clickMenuItem(R.id.menu_package_list_collaborators);
        return Robolectric.buildActivity(ShareInboxActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private File file(String name, String text) throws Exception {
        // Files are written to the app's cache directory, and Files.write replaces an earlier file
        // of the same name.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static JsonObject serverPackage(String name) {
        // Returns the first package with the name in server order, or null when none exists yet,
        // which is why the waits above test for null first.
        for (JsonObject pkg : server.server().packages()) {
            if (name.equals(pkg.get("name").getAsString())) {
                return pkg;
            }
        }
        return null;
    }

    private static String metadataValues(JsonObject pkg, String field) {
        for (JsonElement entry : pkg.getAsJsonArray("metadata")) {
            // Skips entries that are not objects, and returns null when no entry has the field's
            // name.
            if (entry.isJsonObject() && field.equals(entry.getAsJsonObject().get("name").getAsString())) {
                return entry.getAsJsonObject().get("values").toString();
            }
        }
        return null;
    }

    private static List<String> names(Iterable<JsonElement> contacts) {
        List<String> names = new ArrayList<>();
        for (JsonElement contact : contacts) {
            // Keeps the recipients' order, so the assertion on names also checks their order.
            names.add(contact.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static void assertSameBytes(File expected, File actual) throws Exception {
        // Reads both files in full, so a missing file fails with an exception rather than a
        // mismatch.
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
    }

    private static void waitFor(Activity activity, String text) {
        // Polls until the texts the activity shows include the given text; the quoted text is the
        // label handed to Waits.
        Waits.until("\"" + text + "\"", () -> Screens.texts(activity).contains(text));
    }
}
