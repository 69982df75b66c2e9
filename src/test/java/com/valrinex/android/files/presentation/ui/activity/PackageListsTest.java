/*
 * Checks the package list screen of a signed-in account against the local files server. It looks
 * at what other lists show, and at read marks both on screen and in the server's package records.
 * Before each test the inbox for workspace "201" is opened and waited on, so every test starts
 * from a loaded list. Activities started by a tap are taken from the shadow application's queue
 * and set up by hand. The read mark only reaches the server after the started SyncPackagesService
 * instances are run.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.ui.drawable.LetterDrawable;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The package list screen's other lists and marks: the drawer's Sent list of the packages Alice
 * sent, a new received package marked read once its detail is opened, on the screen and (with
 * the package sync) on the server stand-in, as is one sent to the shared inbox, and the
 * workspace's (empty) request list.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageListsTest {

    /**
     * Class rule: the server starts once for all tests of this class.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private PackageListActivity list;

    @Before
    public void showInbox() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        Account account = TestAccounts.signIn(app, TestAccounts.ALICE);
        list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        // "Quarterly report" appears in the inbox but not in the Sent list, so the tests use it to
        // tell the two lists apart.
        waitFor(list, "Quarterly report");
    }

    @Test
    public void theSentListShowsThePackagesAliceSent() {
        Taps.drawerEntry(Screens.decor(list), app.getString(R.string.nav_sent));

        waitFor(list, "Design mockups");
        // Polled, because the Sent list can show up before the inbox rows are gone.
        Waits.until("only sent packages", () -> !Screens.texts(list).contains("Quarterly report"));
    }

    @Test
    public void openingANewPackageMarksItRead() {
        View row = Taps.row(Screens.decor(list), "Quarterly report");
        // Before opening, the row must show the new-package mark, and the server must not yet list
        // the user as a reader.
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_package_icon).getVisibility());
        assertFalse(readByAlice("Quarterly report"));

        Screens.tap(Screens.decor(list), "Quarterly report");
        // The tap only queues the detail intent; the activity is built here from that intent.
        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(detail, "report.txt");
        // The list row is looked up again on each poll, since the list can rebind and replace the
        // earlier row view.
        Waits.until("the new mark gone", () -> Taps.row(Screens.decor(list), "Quarterly report")
                .findViewById(R.id.new_package_icon).getVisibility() != View.VISIBLE);

        // Waits for the sync service to be queued before running it; running the queue too early
        // would run nothing.
        Waits.until("the package sync started", () -> shadowOf(app).peekNextStartedService() != null);
        Screens.runStartedServices(SyncPackagesService.class);
        Waits.until("the package read on the server", () -> readByAlice("Quarterly report"));
    }

    @Test
    public void openingANewPackageOfTheSharedInboxMarksItReadOnTheServer() {
        Taps.drawerEntry(Screens.decor(list), "Shared Inbox");
        waitFor(list, "Access request");

        Screens.tap(Screens.decor(list), "Access request");
        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(detail, "request.txt");

        Waits.until("the package sync started", () -> shadowOf(app).peekNextStartedService() != null);
        Screens.runStartedServices(SyncPackagesService.class);
        Waits.until("the package read on the server", () -> readByAlice("Access request"));
    }

    @Test
    public void theRequestListOpensEmptyWithTheWorkspaceIcon() {
        // The account name is read back from the list's own launching intent, so the request list
        // opens for the same account.
        new Navigator().toRequestList(list, list.getIntent().getStringExtra("intentParamAccountName"), "201");
        Activity requests = Robolectric.buildActivity(RequestListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        waitFor(requests, app.getString(R.string.empty_list_text));
        Toolbar toolbar = requests.findViewById(R.id.toolbar);
        // Either drawable is accepted, so the check passes whether the workspace's icon is a
        // letter or a loaded bitmap.
        Waits.until("the workspace icon", () -> toolbar.getNavigationIcon() instanceof LetterDrawable
                || toolbar.getNavigationIcon() instanceof BitmapDrawable);
    }

    /** Whether Alice (user 101) has read the package on the server. */
    private static boolean readByAlice(String name) {
        // Looks only at the first package with a matching name; if none matches, the result is
        // false.
        for (JsonObject pkg : server.server().packages()) {
            if (name.equals(pkg.get("name").getAsString())) {
                // Matches the quoted id inside the serialized read_by array, so an id stored as
                // the string "101" counts, while a bare number 101 would not.
                return pkg.getAsJsonArray("read_by").toString().contains("\"101\"");
            }
        }
        return false;
    }

    private static void waitFor(Activity activity, String text) {
        // The quoted text names the wait in its failure message.
        Waits.until("\"" + text + "\"", () -> Screens.texts(activity).contains(text));
    }
}
