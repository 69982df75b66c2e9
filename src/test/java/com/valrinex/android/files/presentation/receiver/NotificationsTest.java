/*
 * Drives the package sync end to end against the fake server in FilesServerRule and checks the
 * notifications it posts and what their intents do. Each test signs accounts in, changes server
 * state over HTTP, calls SyncPackagesService.start, and then runs the service by hand with
 * runStartedSync, because Robolectric records service starts without running them. Checks poll
 * with Waits.until because the sync and the receivers finish their work after the calls that start
 * them return. The second test installs SystemAccountManager, so a missing cached token falls
 * through to the app's AccountAuthenticator and a rejected refresh token reaches the path that
 * posts the authentication-required notification.
 */
package com.valrinex.android.files.presentation.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.NetworkErrorException;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.ShadowPlatformAccountManager;
import com.valrinex.android.files.testing.TestAccounts;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notifications the package sync raises through the manifest's receivers, with no screen open
 * to take their broadcasts: a new package's notification, whose "Mark as read" action marks the
 * package read in the app and then on the server (NotificationPackagesBroadcastReceiver); and the
 * authentication-required notification when the account's tokens are dead and cannot be refreshed
 * (AuthenticationRequiredBroadcastReceiver).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * One server is started for the whole class rather than once per test.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void install() {
        // Granted before every test, since each test starts from a fresh application.
        InstallPermissions.grant(app);
    }

    @Test
    public void markAsReadOnANewPackageNotificationMarksThePackageReadInTheAppAndOnTheServer() throws Exception {
        // The package below names user 101 as recipient, and the last check expects 101 in read_by
        // after Alice's sync, so Alice receives it and Bob sends it.
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        Account bob = TestAccounts.signIn(app, TestAccounts.BOB);
        String bobToken = AccountManager.get(app).peekAuthToken(bob, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN);
        // The id from the create response identifies the package in every later check; the PUT
        // that follows marks it sent.
        String packageId = server.call("POST", "/api/v1/packages", bobToken, "application/json",
                "{\"name\":\"Release notes\",\"workspace_id\":\"201\",\"recipients\":[{\"type\":\"user\",\"id\":\"101\"}]}")
                .get("id").getAsString();
        server.call("PUT", "/api/v1/packages/" + packageId, bobToken, "application/json", "{\"sent\":true}");
        // Under Robolectric this only records the start; runStartedSync then runs it.
        SyncPackagesService.start(app, alice.name);
        runStartedSync();
        Waits.until("the new package notified", () -> notification("Release notes") != null);

        PendingIntent markAsRead = null;
        // The action is found by its localized title rather than by position; if none carries that
        // title, markAsRead stays null and send throws, failing the test.
        for (Notification.Action action : notification("Release notes").actions) {
            if (app.getString(R.string.mark_as_read).contentEquals(action.title)) {
                markAsRead = action.actionIntent;
            }
        }
        // Sending the PendingIntent delivers the broadcast to the receiver, as tapping the action
        // would.
        markAsRead.send();

        // A receiver injected with Alice's account component gives the test her package repository
        // to read the local row.
        NotificationPackagesBroadcastReceiver store = new NotificationPackagesBroadcastReceiver();
        AsperaApplication.get(app).DI().getAccountComponent(alice).inject(store);
        // The read flag is set in the app's own database first; the server only learns of it on
        // the next sync.
        Waits.until("the package read in the app", () -> store.packageRepository.getDbPackage(packageId).blockingGet().read());
        Waits.until("the notification gone", () -> notification("Release notes") == null);
        // The read state reaches the server on this second sync run.
        runStartedSync();
        Waits.until("the package read on the server", () -> {
            // Scans the server's packages for this id; until it turns up, or while read_by lacks
            // 101, the lambda returns false and the wait keeps polling.
            for (JsonObject p : server.server().packages()) {
                if (p.get("id").getAsString().equals(packageId)) {
                    return p.getAsJsonArray("read_by").contains(new JsonPrimitive("101"));
                }
            }
            return false;
        });
    }

    @Test
    @Config(shadows = SystemAccountManager.class)
    public void aSyncWithExpiredTokensAndARejectedRefreshTokenRaisesTheAuthenticationRequiredNotification() throws Exception {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);
        // Another client spends the refresh token first; the server then knows it no more.
        server.call("POST", "/api/v1/oauth2/" + TestAccounts.ORGANIZATION + "/token", null, "application/x-www-form-urlencoded",
                "grant_type=refresh_token&refresh_token=" + URLEncoder.encode(AccountManager.get(app).getPassword(alice), "UTF-8"));
        // With the access tokens expired, the sync must refresh, and the refresh token the account
        // stores as its password was already spent by the call above, so the refresh fails.
        server.server().expireAccessTokens();

        SyncPackagesService.start(app, alice.name);
        runStartedSync();

        String title = app.getString(R.string.authentication_required);
        Waits.until("the authentication-required notification", () -> notification(title) != null);
        // getSavedIntent reads the intent the content PendingIntent wraps; it must open
        // AuthenticatorActivity so the user can sign in again.
        Intent signIn = shadowOf(notification(title).contentIntent).getSavedIntent();
        assertEquals(AuthenticatorActivity.class.getName(), signIn.getComponent().getClassName());
    }

    /** The last SyncPackagesService start, run as the system would run it. */
    private void runStartedSync() {
        // Drains every recorded service start and keeps the last one aimed at SyncPackagesService;
        // starts of other services are discarded.
        Intent intent = null;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(SyncPackagesService.class.getName())) {
                intent = started;
            }
        }
        // Runs the kept intent through the service's create and onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(SyncPackagesService.class, intent).create().startCommand(0, 1);
    }

    /** The posted notification whose title or text is this, or null. */
    private Notification notification(String titleOrText) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing extra into the text null instead of throwing; either
            // the title or the body text may match, and the first match is returned.
            if (titleOrText.equals(String.valueOf(notification.extras.get(Notification.EXTRA_TITLE)))
                    || titleOrText.equals(String.valueOf(notification.extras.get(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        return null;
    }

    /**
     * The system's part of AccountManager.getAuthToken, which Robolectric's AccountManager leaves
     * out: with no cached token it asks the app's authenticator (as the bound
     * AccountAuthenticatorService would answer) and caches the token it gives back.
     */
    @Implements(AccountManager.class)
    public static class SystemAccountManager extends ShadowPlatformAccountManager {

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
            // The cached token comes first, so the authenticator is asked only when the cache
            // holds none for this type.
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_AUTHTOKEN, peekAuthToken(account, authTokenType));
            if (result.getString(AccountManager.KEY_AUTHTOKEN) == null) {
                try {
                    // Calls the authenticator directly with no response object, and whatever
                    // bundle it returns becomes the answer.
                    result = new AccountAuthenticator(RuntimeEnvironment.getApplication())
                            .getAuthToken(null, account, authTokenType, options);
                } catch (NetworkErrorException e) {
                    // Rethrown unchecked because this override cannot declare
                    // NetworkErrorException.
                    throw new IllegalStateException(e);
                }
                // Only a real token is cached; a bundle without one is returned as is and leaves
                // the cache empty, so the next call asks again.
                if (result.getString(AccountManager.KEY_AUTHTOKEN) != null) {
                    setAuthToken(account, authTokenType, result.getString(AccountManager.KEY_AUTHTOKEN));
                }
            }
            // An effectively final copy the anonymous future can capture.
            Bundle answer = result;
            // An already finished future: the work above ran synchronously, so cancel always
            // fails, isDone is always true, getResult returns at once whatever the timeout, and
            // callback and handler are never called.
            return new AccountManagerFuture<Bundle>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    return false;
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }

                @Override
                public boolean isDone() {
                    return true;
                }

                @Override
                public Bundle getResult() {
                    return answer;
                }

                @Override
                public Bundle getResult(long timeout, TimeUnit unit) {
                    return answer;
                }
            };
        }
    }
}
