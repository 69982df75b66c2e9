/*
 * Exercises the account settings screens for accounts signed in through TestAccounts. Each test
 * builds its screen with Robolectric and acts on PreferenceFragmentCompat entries found by key or
 * by account name. Sign-out is followed through the confirm dialog, the AccountManager removal and
 * the AccountCleanupService start intent, then the service is run by hand until the account's
 * database file is gone. The name tests save through the profile editor and compare the server's
 * user record with the account's stored first name, once for an accepted change and once for a
 * refusal.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;
import android.support.v4.app.DialogFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens of the signed-in accounts: the account list, signing out, the notification
 * settings, and editing the user's name on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountsTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Account alice;

    @Before
    public void signIn() {
        InstallPermissions.grant(app);
        // Every test starts with TestAccounts.ALICE signed in; the sign-out test needs that
        // account's database file to exist.
        alice = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void settingsListTheAccountsAndOpenOne() {
        // A second account is signed in, so the list must show both.
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.getLaunchingIntent(app)).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        Waits.until("both accounts listed", () -> settings.findPreference(alice.name) != null
                && settings.findPreference(bob.name) != null);

        settings.findPreference(bob.name).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsAccountActivity.class.getName(), next.getComponent().getClassName());
        // The account screen receives the chosen account's name under this extra key.
        assertEquals(bob.name, next.getStringExtra("intentParamAccountName"));
    }

    @Test
    public void signingOutRemovesTheAccountAndItsData() {
        // The account's database file exists after sign-in, and its deletion is the test's final
        // check.
        File database = app.getDatabasePath("files_account_101.db");
        assertTrue(database.exists());
        PreferenceFragmentCompat settings = accountSettings();
        Waits.until("the account settings", () -> settings.findPreference("pref_account_delete") != null);

        settings.findPreference("pref_account_delete").performClick();
        // Running the pending transactions attaches the confirm dialog fragment, so it can be
        // found by its tag.
        settings.getFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) settings.getFragmentManager()
                .findFragmentByTag("FRAGMENT_TAG_CONFIRM_DELETING");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AccountManager accountManager = AccountManager.get(app);
        // Polls until AccountManager holds no account of the app's type.
        Waits.until("the account removed", () -> accountManager.getAccountsByType(AccountModule.KEY_ACCOUNT_TYPE).length == 0);
        // The screen starts the cleanup once the removal has reached the main thread.
        AtomicReference<Intent> cleanup = new AtomicReference<>();
        // Started services are drained one per poll and the cleanup intent is kept once seen,
        // because each call removes the intent it returns and other services may be started first.
        Waits.until("the cleanup started", () -> {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.getComponent().getClassName().equals(AccountCleanupService.class.getName())) {
                cleanup.set(started);
            }
            return cleanup.get() != null;
        });
        // Robolectric does not run started services, so the service is built from the captured
        // intent and its command is run with flags 0 and start id 1.
        Robolectric.buildService(AccountCleanupService.class, cleanup.get()).create().startCommand(0, 1);
        Waits.until("the account database deleted", () -> !database.exists());
    }

    @Test
    public void editingTheNameSavesItOnTheServer() {
        editProfile("Alicia", "Martinez");

        // The server record is polled for the new first name; the last name is then checked once.
        Waits.until("the saved name", () -> "Alicia".equals(serverUser("101").get("first_name").getAsString()));
        assertEquals("Martinez", serverUser("101").get("last_name").getAsString());
        // The account's stored first name must follow the server's change, so it is polled as
        // well.
        Waits.until("the account updated", () -> "Alicia".equals(AccountManager.get(app)
                .getUserData(alice, AccountModule.SystemUserData.ACCOUNT_USER_FIRST_NAME)));
    }

    @Test
    public void anEmptyFirstNameIsRefusedAndTheNameKept() {
        editProfile("", "Martinez");

        // An empty first name brings the generic HTTP error toast, and the old name stays both on
        // the server and in the account.
        Waits.until("the refusal", () -> app.getString(R.string.error_generic_http_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Alice", serverUser("101").get("first_name").getAsString());
        assertEquals("Alice", AccountManager.get(app).getUserData(alice, AccountModule.SystemUserData.ACCOUNT_USER_FIRST_NAME));
    }

    @Test
    public void notificationsOpenTheSystemSettingsOfTheApp() {
        PreferenceFragmentCompat settings = accountSettings();
        Waits.until("the notifications entry", () -> settings.findPreference("pref_notifications") != null);

        settings.findPreference("pref_notifications").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The intent targets the app's own notification settings through the package extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Alice's account settings screen. */
    private PreferenceFragmentCompat accountSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsAccountActivity.class,
                SettingsAccountActivity.getLaunchingIntent(app, alice.name)).setup().get();
        // Returns the account screen's fragment from R.id.container; callers wait for its
        // preferences before using them.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the profile editor, types the names and saves. */
    private void editProfile(String firstName, String lastName) {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsAccountEditActivity.class,
                SettingsAccountEditActivity.getLaunchingIntent(app, alice.name)).setup().get();
        EditText email = activity.findViewById(R.id.email_edit_text);
        EditText first = activity.findViewById(R.id.first_name_edit_text);
        EditText last = activity.findViewById(R.id.last_name_edit_text);
        // Typing waits until the loaded profile fills the email field, and the first-name check
        // confirms the value the refusal test expects to keep.
        Waits.until("the profile", () -> TestAccounts.ALICE.equals(email.getText().toString()));
        assertEquals("Alice", first.getText().toString());
        first.setText(firstName);
        last.setText(lastName);
        // clickMenuItem must return true, showing the save item exists and was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save));
    }

    private JsonObject serverUser(String id) {
        // Finds the user record by id; an unknown id fails with an AssertionError instead of
        // returning null.
        for (JsonObject user : server.server().users()) {
            if (id.equals(user.get("id").getAsString())) {
                return user;
            }
        }
        throw new AssertionError("no user " + id);
    }
}
