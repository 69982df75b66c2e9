package com.valrinex.android.files.presentation.service.job;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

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

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.findText;

/**
 * The account cleanup job as the application schedules it at start: the job dispatcher starts its
 * service, which runs CleanupDeletedAccountsUseCase for the accounts the app knows that are no
 * longer in the AccountManager (here removed in the system's settings while the app had it open)
 * and deletes what they left behind.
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
        Intent job = scheduledJob();
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        Activity workspace = Robolectric.buildActivity(FileListType1Activity.class,
                FileListType1Activity.getLaunchingIntent(app, alice.name, "201")).setup().get();
        Waits.until("Alice's workspace", () -> findText(workspace.getWindow().getDecorView(), "Documents") != null);
        File aliceDatabase = app.getDatabasePath("files_account_101.db");
        File bobDatabase = app.getDatabasePath("files_account_102.db");
        assertTrue(aliceDatabase.exists() && bobDatabase.exists());
        assertTrue(AccountManager.get(app).removeAccountExplicitly(alice));

        AccountCleanupJob service = Robolectric.buildService(AccountCleanupJob.class, job).create().startCommand(0, 1).get();

        Waits.until("the job to finish", () -> shadowOf(service).isStoppedBySelf());
        Waits.until("the removed account's database deleted", () -> !aliceDatabase.exists());
        assertTrue(bobDatabase.exists());
        // Bob stays among the accounts the app knows, to be cleaned up in turn when he goes.
        assertTrue(new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(app))
                .getAccountNameList().contains(bob.name));
    }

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
