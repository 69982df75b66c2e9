/*
 * Sends each link the way the system would: it resolves the link through the package manager to
 * LinkDispatcherActivity, builds that activity, and reads the screen it starts. When that screen
 * is ChooseAccountActivity, open() answers the request with the given account through the
 * dispatcher's shadow, then reads the screen started after it. The dispatcher field links start()
 * and open(): start sets it, and open delivers the result to it. The assertions pin the extra
 * names and values each route passes on.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Links opened with VIEW (from a mail or a browser) and how LinkDispatcherPresenter routes them:
 * the organization host's paths, the account they need, the public (url token) links.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDispatcherActivityTest {

    /**
     * Links on this host with the organization's subdomain are the ones the dispatcher handles.
     */
    private static final String HOST = "https://" + TestAccounts.ORGANIZATION + ".ibmaspera.com";

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private LinkDispatcherActivity dispatcher;

    @Before
    public void install() {
        InstallPermissions.grant(app);
    }

    @Test
    public void aPackageLinkOpensThePackageForTheChosenAccount() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);

        // Workspace 201 comes from the path and package 601 from the pkg query parameter.
        Intent next = open(HOST + "/packages/workspaces/201/inbox/0/packages?pkg=601", alice.name);

        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice.name, next.getStringExtra("intentParamAccountName"));
        assertEquals("201", next.getStringExtra("intentParamWorkspaceId"));
        assertEquals("601", next.getStringExtra("intentParamPackageId"));
    }

    @Test
    public void aPublicFilesLinkOpensTheSharedFilesWithoutAccount() {
        // No account is signed in; the credentials are built from the token parameter and from the
        // host's subdomain and environment.
        Intent next = open(HOST + "/files/public?token=share-documents-7f3a", null);

        assertEquals(FileListType2Activity.class.getName(), next.getComponent().getClassName());
        UrlTokenCredentials credentials = next.getParcelableExtra("intentParamUrlTokenCredentials");
        assertEquals("share-documents-7f3a", credentials.value());
        assertEquals(TestAccounts.ORGANIZATION, credentials.organizationSubdomain());
        assertEquals(NetModule.Environment.PRODUCTION, credentials.organizationEnvironment());
    }

    @Test
    public void aShareLinkOpensTheFolderOnItsOwnScreen() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);

        // The last segment, "401:1003", is split at the colon into AfilePath.create("401",
        // "1003").
        Intent next = open(HOST + "/files/share/201/401:1003", alice.name);

        assertEquals(FileListType2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Navigator.FilesPageType.ALL, next.getSerializableExtra("intentParamFilesPageType"));
        ArrayList<AfilePath> paths = next.getParcelableArrayListExtra("intentParamAfilePathList");
        assertEquals(AfilePath.create("401", "1003"), paths.get(0));
    }

    @Test
    public void aSharedInboxLinkComposesAPackageToIt() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);

        // The inbox id 301 from the path is passed on as the dropbox id.
        Intent next = open(HOST + "/packages/submissions/inbox/301", alice.name);

        assertEquals(PackageComposeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("intentParamDropboxId"));
    }

    @Test
    public void aRegistrationLinkAddsTheAccountOfItsToken() {
        // start(), not open(): no account is chosen here, because the chooser itself is the screen
        // under test, and it receives the registration token.
        Intent chooser = start(HOST + "/files/workspaces/201/all/401:1003?ibm_id_registration_token=reg-1");

        assertEquals(ChooseAccountActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("reg-1", chooser.getStringExtra("intentParamPasswordResetToken"));
    }

    @Test
    public void anUnknownPathShowsTheErrorAndOpensTheDefaultScreen() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);

        // The path is not recognized: a toast is shown and the chosen account's default file list
        // opens.
        Intent next = open(HOST + "/packages/drafts/7", alice.name);

        assertEquals(app.getString(R.string.error_resolving_link), ShadowToast.getTextOfLatestToast());
        assertEquals(FileListType1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice.name, next.getStringExtra("intentParamAccountName"));
    }

    @Test
    public void aLinkOnTheSecondHostOpensTheDefaultScreenOfTheChosenAccount() {
        Account alice = TestAccounts.signIn(app, TestAccounts.ALICE);

        // The root of the second host goes to the default screen, through the chooser like the
        // others.
        Intent next = open("https://" + TestAccounts.ORGANIZATION + ".asperafiles.com/", alice.name);

        assertEquals(FileListType1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(alice.name, next.getStringExtra("intentParamAccountName"));
    }

    @Test
    public void aLinkOfAnotherHostGoesBackToTheSystem() {
        Uri uri = Uri.parse("https://www.example.com/files");
        // Built directly with setClass rather than through start(), and the started intent is
        // checked only for its action and URI, the same link handed back.
        Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, uri).setClass(app, LinkDispatcherActivity.class)).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(uri, next.getData());
    }

    /** Starts the activity the system picks for the link; returns what it starts. */
    private Intent start(String link) {
        // BROWSABLE is added as a browser does, so only filters that accept it match; the
        // assertions check that the manifest routes the link to the dispatcher.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(link, target);
        assertEquals(LinkDispatcherActivity.class.getName(), target.activityInfo.name);
        dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class,
                view.setClassName(app, target.activityInfo.name)).setup().get();
        return nextStarted();
    }

    /**
     * Opens the link; when it asks for an account, chooses the given one as ChooseAccountActivity
     * returns it. Returns the screen the link leads to.
     */
    private Intent open(String link, String accountName) {
        Intent next = start(link);
        // Only the chooser is answered; any other started screen is returned as it is.
        if (next.getComponent().getClassName().equals(ChooseAccountActivity.class.getName())) {
            assertEquals(TestAccounts.ORGANIZATION, next.getStringExtra("intentParamOrganization"));
            Intent chosen = new Intent()
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName)
                    .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.valrinex.android.asperaoncloud");
            // receiveResult calls the dispatcher's onActivityResult for the chooser request with
            // this account, and the dispatcher then starts the screen the link leads to.
            shadowOf(dispatcher).receiveResult(next, Activity.RESULT_OK, chosen);
            next = nextStarted();
        }
        return next;
    }

    private Intent nextStarted() {
        // Waits with peek, then takes the intent, so each call consumes exactly one started
        // screen.
        Waits.until("a screen to be started", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
