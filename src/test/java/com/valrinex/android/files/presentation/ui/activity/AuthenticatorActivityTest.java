/*
 * Drives the organization sign-in and the organization reminder through real activity lifecycles
 * under Robolectric, with a local files server answering the app's requests. Each test starts from
 * the onboarding screen, and the intents each activity starts are taken in order from the shadow
 * application's queue and fed to the next activity by hand. The first test hands a Robolectric
 * controller from one step to the next until the account exists. The field `host` holds the
 * account manager request of the current test, so its result can be checked at the end.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.testing.AccountManagerHost;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Waits;
import com.valrinex.android.library.common.dialog.SimpleDialogFragment;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in to an organization, from the onboarding's "Get started" through the account
 * manager's authenticator screen, the browser authorization and its redirect, to the account; and
 * the reminder of the user's organizations, sent by email.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {

    /**
     * Class rule: the server is started once and shared by all tests of this class.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountManager accountManager = AccountManager.get(app);
    /**
     * Set by startAuthenticatorFromOnboarding; stays null until a test calls it.
     */
    private AccountManagerHost host;

    /**
     * Runs before every test, and so before any authenticator screen exists. That order matters,
     * because AppAuth looks for a browser when its service is made.
     */
    @Before
    public void install() {
        InstallPermissions.grant(app);
        installBrowser();
    }

    @Test
    public void signingInWithTheOrganizationNameAddsTheAccount() throws Exception {
        // The authenticator is already resumed here, so typing and clicking act on a live screen.
        ActivityController<AuthenticatorActivity> authenticator = startAuthenticatorFromOnboarding();
        submitOrganization(authenticator, "example");

        // AppAuth takes over and opens the authorization page in the browser.
        Intent appAuthStart = nextStarted(AuthorizationManagementActivity.class);
        // Stops the authenticator as if AppAuth had covered it; it is brought back later with
        // newIntent and restart.
        authenticator.pause().stop();
        // setup() creates, starts and resumes AppAuth's activity, which then starts the browser
        // intent read on the next line.
        ActivityController<AuthorizationManagementActivity> appAuth =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, appAuthStart).setup();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // The page signs the user in and redirects to the app's redirect URI.
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read instead of
        // being loaded.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")));
        // Limiting the intent to the app's own package means only the app's activities can match
        // it, so the resolve check below proves the app declares RedirectUriReceiverActivity for
        // this URI.
        redirect.setPackage(app.getPackageName());
        assertEquals(RedirectUriReceiverActivity.class.getName(),
                app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // Only created: the receiver passes the response on by starting AppAuth's activity again,
        // and that intent is taken next.
        Robolectric.buildActivity(RedirectUriReceiverActivity.class, redirect).create();
        // Delivers the response to the stopped AppAuth activity, in the order a device would:
        // newIntent while stopped, then restart, start and resume.
        appAuth.pause().stop().newIntent(shadowOf(app).getNextStartedActivity()).restart().start().resume();

        // The response screen exchanges the code for tokens and hands them to the authenticator.
        Robolectric.buildActivity(AuthenticatorAuthorizationResponseActivity.class,
                nextStarted(AuthenticatorAuthorizationResponseActivity.class)).setup();
        // The response screen starts the authenticator again; the intent goes to the existing
        // instance, so the activity that holds the account manager request finishes it.
        authenticator.newIntent(nextStarted(AuthenticatorActivity.class)).restart().start().resume();

        // Token exchange and account creation run off the main thread, so the test polls until the
        // activity finishes.
        Waits.until("the authenticator to finish", () -> authenticator.get().isFinishing());
        Account[] accounts = accountManager.getAccountsByType(AccountModule.KEY_ACCOUNT_TYPE);
        // Exactly one account of the app's type must exist; a second sign-in would make this 2.
        assertEquals(1, accounts.length);
        assertEquals("alice@example.com", accountManager.getUserData(accounts[0], "account_user_email"));
        // The account manager request must get back the name of the account that was added.
        assertEquals(accounts[0].name, host.result().getString(AccountManager.KEY_ACCOUNT_NAME));
    }

    @Test
    public void anEmptyOrganizationNameShowsTheError() throws Exception {
        ActivityController<AuthenticatorActivity> authenticator = startAuthenticatorFromOnboarding();
        submitOrganization(authenticator, "");

        // Checked without a wait, so the empty name has to be rejected during the click itself.
        assertEquals(app.getString(R.string.invalid_organization), domainError(authenticator));
    }

    @Test
    public void anUnknownOrganizationShowsTheError() throws Exception {
        ActivityController<AuthenticatorActivity> authenticator = startAuthenticatorFromOnboarding();
        submitOrganization(authenticator, "nosuchorg");

        // An unknown name is only rejected after the server answers, so the error is polled first;
        // domainError returns null until then.
        Waits.until("the error", () -> domainError(authenticator) != null);
        assertEquals(app.getString(R.string.invalid_organization), domainError(authenticator));
    }

    @Test
    public void theReminderConfirmationWaitsForTheUserToComeBack() throws Exception {
        ActivityController<AuthenticatorActivity> authenticator = startAuthenticatorFromOnboarding();
        // Opens the reminder form; button1 then submits the email typed into it.
        authenticator.get().findViewById(R.id.button2).performClick();
        ((EditText) authenticator.get().findViewById(R.id.email_edit_text)).setText("alice@example.com");
        authenticator.get().findViewById(R.id.button1).performClick();
        // The user leaves the screen at once; the confirmation comes while it is stopped.
        authenticator.pause().saveInstanceState(new Bundle()).stop();

        // While the activity is stopped after saving its state, the confirmation can only be kept
        // as a fragment. The poll therefore looks in the fragment manager for a
        // SimpleDialogFragment, not for a dialog on screen.
        Waits.until("the confirmation, kept for the user's return", () -> {
            for (Fragment fragment : authenticator.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SimpleDialogFragment) {
                    return true;
                }
            }
            return false;
        });
        // Only after the user comes back must the kept confirmation appear as a visible dialog
        // with the reminder text.
        authenticator.start().resume();
        Waits.until("the confirmation", () -> Screens.texts(Screens.decor(Screens.dialog(Dialog.class)))
                .contains(app.getString(R.string.organization_reminders_sent)));
    }

    /**
     * "Get started" asks the account manager for an account; the account manager asks the app's
     * authenticator, which answers with its screen.
     */
    private ActivityController<AuthenticatorActivity> startAuthenticatorFromOnboarding() throws Exception {
        // SignInActivity's own launching intent is used, so the screen starts as the app itself
        // starts it.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, SignInActivity.getLaunchingIntent(app))
                .setup().get();
        signIn.findViewById(R.id.get_started_button).performClick();

        // The shadow account manager records the options of the addAccount call made by "Get
        // started". AccountManagerHost turns them into the authenticator's request, and its intent
        // must point to AuthenticatorActivity.
        host = AccountManagerHost.addAccount(app, shadowOf(accountManager).getNextAddAccountOptions());
        assertEquals(AuthenticatorActivity.class.getName(), host.intent().getComponent().getClassName());
        return Robolectric.buildActivity(AuthenticatorActivity.class, host.intent()).setup();
    }

    private static void submitOrganization(ActivityController<AuthenticatorActivity> authenticator, String name) {
        ((EditText) authenticator.get().findViewById(R.id.domain_edit_text)).setText(name);
        // button1 is the authenticator's submit button, the same one the reminder form uses.
        authenticator.get().findViewById(R.id.button1).performClick();
    }

    private static String domainError(ActivityController<AuthenticatorActivity> authenticator) {
        // Returns null when no error is set, so callers can poll for a non-null error.
        CharSequence error = ((TextInputLayout) authenticator.get().findViewById(R.id.domain_text_input_layout)).getError();
        return error == null ? null : error.toString();
    }

    private Intent nextStarted(Class<?> activity) {
        // Polls with peek, which leaves the queue alone. getNextStartedActivity then removes the
        // intent, so each started intent is consumed exactly once.
        Waits.until(activity.getSimpleName() + " to be started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails, printing the intent, if the next intent started is for another activity. This
        // means intents must be taken in the order the app starts them.
        assertTrue(intent.toString(), intent.getComponent() != null
                && intent.getComponent().getClassName().equals(activity.getName()));
        return intent;
    }

    /**
     * A device has a web browser; AppAuth looks for one (VIEW http and https, BROWSABLE) when
     * its authorization service is made.
     */
    private void installBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        // A browser package needs signature data for AppAuth's browser lookup to accept it.
        browser.signatures = new Signature[] {new Signature("0123456789abcdef")};
        shadowOf(app.getPackageManager()).installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, "com.example.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        // VIEW with BROWSABLE and DEFAULT for both http and https, the shape AppAuth checks for.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
