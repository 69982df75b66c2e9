/*
 * Covers two things around removed accounts: the cleanup job the application schedules at start
 * deletes the database of an account that is gone from AccountManager, and the app's list of known
 * account names is kept in the default preferences file. The first test takes the scheduled
 * intent, opens Alice's workspace so her database file exists, removes her in the system only, and
 * then runs the job's service by hand. The second reads the preferences XML straight from disk and
 * polls until it matches, because the file may be written after the in-memory change.
 */
package com.valrinex.android.files.presentation.service.job;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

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
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.findText;

/**
 * The account cleanup job as the application schedules it at start: the job dispatcher starts its
 * service, which runs CleanupDeletedAccountsUseCase for the accounts the app knows that are no
 * longer in the AccountManager (here removed in the system's settings while the app had it open)
 * and deletes what they left behind; and the list of the accounts the app knows, as written to
 * disk.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCleanupJobTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void scheduledJobDeletesTheDatabaseOfAnAccountRemovedInTheSystemSettings() {
        // Taken before anything else in the test; scheduledJob fails at once if the application
        // recorded no start for AccountCleanupJob.
        Intent job = scheduledJob();
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        // Opening Alice's workspace and waiting for its content makes the app create her database,
        // so the existence check below has a file to find.
        Activity workspace = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, alice.name, "201")).setup().get();
        Waits.until("Alice's workspace", () -> findText(workspace.getWindow().getDecorView(), "Documents") != null);
        // Per-account databases are named by user id, 101 for Alice and 102 for Bob.
        File aliceDatabase = app.getDatabasePath("files_account_101.db");
        File bobDatabase = app.getDatabasePath("files_account_102.db");
        assertTrue(aliceDatabase.exists() && bobDatabase.exists());
        // The account is removed through AccountManager alone, so only the system forgets Alice
        // and the job has the app's leftovers to find.
        assertTrue(AccountManager.get(app).removeAccountExplicitly(alice));

        // Runs the recorded intent through the service's create and onStartCommand, as the
        // dispatcher would.
        AccountCleanupJob service = Robolectric.buildService(AccountCleanupJob.class, job).create().startCommand(0, 1).get();

        // isStoppedBySelf becomes true once the service calls stopSelf after its work.
        Waits.until("the job to finish", () -> shadowOf(service).isStoppedBySelf());
        Waits.until("the removed account's database deleted", () -> !aliceDatabase.exists());
        // Only the removed account's database goes; Bob's stays.
        assertTrue(bobDatabase.exists());
        // Bob stays among the accounts the app knows, to be cleaned up in turn when he goes.
        assertTrue(new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app))
                .getAccountNameList().contains(bob.name));
    }

    @Test
    public void theAccountsTheAppKnowsAreWrittenToDisk() throws Exception {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        // Polls until the set on disk equals both names; order is ignored because both sides are
        // sets.
        Waits.until("both names on disk", () -> storedAccountNames().equals(names(alice, bob)));

        // Deleting Alice through the data store must remove her name from the file while Bob's
        // stays.
        new PreferencesAccountSystemDataStore(new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app)))
                .delete(alice).blockingGet();
        Waits.until("Bob's name alone on disk", () -> storedAccountNames().equals(names(bob)));
    }

    /** The account names of the default preferences file, as written to disk. */
    private Set<String> storedAccountNames() throws Exception {
        // Android keeps the default SharedPreferences in shared_prefs as the package name followed
        // by _preferences.xml; a missing file reads as empty and yields an empty set.
        File file = new File(app.getDataDir(), "shared_prefs/" + app.getPackageName() + "_preferences.xml");
        String xml = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        Set<String> names = new HashSet<>();
        // A string set is written as a set element with string children; DOTALL lets the lazy
        // match cross the line breaks between them, and only the first such set is read.
        Matcher set = Pattern.compile("<set name=\"pref_account_list\">(.*?)</set>", Pattern.DOTALL).matcher(xml);
        if (set.find()) {
            Matcher name = Pattern.compile("<string>(.*?)</string>").matcher(set.group(1));
            while (name.find()) {
                names.add(name.group(1));
            }
        }
        return names;
    }

    /**
     * Collects the account names into a set for comparison with the names on disk.
     */
    private static Set<String> names(Account... accounts) {
        Set<String> names = new HashSet<>();
        for (Account account : accounts) {
            names.add(account.name);
        }
        return names;
    }

    /**
     * Keeps the last AccountCleanupJob start among all recorded ones, draining the rest, and fails
     * with a message if there is none.
     */
    private Intent scheduledJob() {
        Intent job = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(AccountCleanupJob.class.getName())) {
                job = started;
            }
        }
        assertNotNull("the application scheduled no AccountCleanupJob", job);
        return job;
    }

}
