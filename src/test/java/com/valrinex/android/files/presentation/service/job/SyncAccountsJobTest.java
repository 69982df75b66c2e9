/*
 * Checks that the scheduled account sync job refreshes an account's stored profile from the
 * server. The test signs Alice in, changes her first name on the fake server with a direct HTTP
 * PUT, then picks the application's SyncAccountsJob start out of the recorded service starts and
 * runs that service by hand. It passes once AccountManager's user data shows the new name and the
 * service has stopped itself, polling for both because the work ends after startCommand returns.
 */
package com.valrinex.android.files.presentation.service.job;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;

import com.valrinex.android.files.internal.di.module.account.AccountModule;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account sync job as the application schedules it at start: the job dispatcher starts its
 * service, which runs SyncAccountsUseCase and finishes the job.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAccountsJobTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void scheduledJobSyncsTheAccountWithTheServer() throws Exception {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        AccountManager accountManager = AccountManager.get(app);
        // Sign-in stored the server's first name as account user data, the value the sync must
        // later replace.
        assertEquals("Alice", accountManager.getUserData(alice, AccountModule.SystemUserData.ACCOUNT_USER_FIRST_NAME));
        // Meanwhile the user renames herself on another device.
        renameOnServer(accountManager.peekAuthToken(alice, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN), "101", "Alicia");

        // Of every recorded start the last one for SyncAccountsJob is kept; starts of other
        // services are skipped.
        Intent job = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(SyncAccountsJob.class.getName())) {
                job = started;
            }
        }
        // Fails with a message if the application scheduled no SyncAccountsJob at start.
        assertNotNull("the application scheduled no SyncAccountsJob", job);
        SyncAccountsJob service = Robolectric.buildService(SyncAccountsJob.class, job).create().startCommand(0, 1).get();

        // The new name is checked first, so a service that stops without syncing fails here.
        Waits.until("the synced first name", () ->
                "Alicia".equals(accountManager.getUserData(alice, AccountModule.SystemUserData.ACCOUNT_USER_FIRST_NAME)));
        Waits.until("the job to finish", () -> shadowOf(service).isStoppedBySelf());
    }

    private void renameOnServer(String accessToken, String userId, String firstName) throws Exception {
        // The rename is sent as the user herself, authorized by her access token, to the user
        // record addressed by id.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "/api/v1/users/" + userId).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Bearer " + accessToken);
        put.setRequestProperty("Content-Type", "application/json");
        // Closing the body stream before reading the response code makes sure the whole request
        // body has been written.
        try (OutputStream out = put.getOutputStream()) {
            out.write(("{\"first_name\":\"" + firstName + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // 204 is the server's success reply here; anything else fails the test before the job
        // runs.
        assertEquals(204, put.getResponseCode());
    }
}
