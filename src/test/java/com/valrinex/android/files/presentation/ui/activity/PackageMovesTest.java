/*
 * Archives one received package and deletes another, both from their detail screens, and checks
 * each change on the server and in the list screens. Every change follows the same path: open the
 * detail, pick the menu action, wait for the confirming toast, run the started sync service, poll
 * the server's flag list, then check the inbox and the list the package moved to. The steps are
 * chained in one test because the second change starts from the list state the first one left.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Received packages archived and deleted from their detail screen: the change goes to the server
 * with the package sync the app starts, and the package moves to the archive or the deleted ones
 * of the list screen. A class of its own, since it changes the stand-in's packages for the whole class.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageMovesTest {

    /**
     * A JUnit class rule, so the archive and delete done here stay on the server for the rest of
     * the class.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void archiveAndDeleteMovePackages() {
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        // The inbox must have loaded before the package can be tapped.
        waitFor(list, "Quarterly report");

        // The menu action is clicked on the detail activity's shadow, since no real menu is shown
        // in Robolectric.
        shadowOf(showDetail(list, "Quarterly report", "report.txt")).clickMenuItem(R.id.menu_package_archive);
        // The sync is only run after the archive confirmation appears.
        syncPackages(R.string.package_archived);
        Waits.until("the package archived on the server", () -> flagged("Quarterly report", "archived_by"));
        // The package must leave the inbox even before the archive list is opened.
        Waits.until("the package gone from the inbox", () -> !Screens.texts(list).contains("Quarterly report"));
        // Opening the archive list by its drawer label shows that the package moved there, not
        // just out of the inbox.
        Taps.drawerEntry(Screens.decor(list), app.getString(R.string.nav_archived));
        waitFor(list, "Quarterly report");

        // Switches to the Shared Inbox list, which holds the package to delete.
        Taps.drawerEntry(Screens.decor(list), "Shared Inbox");
        waitFor(list, "Access request");
        shadowOf(showDetail(list, "Access request", "request.txt")).clickMenuItem(R.id.menu_package_delete);
        // Deleting asks for confirmation, and the positive button accepts it.
        Screens.dialog(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        syncPackages(R.string.package_deleted);
        Waits.until("the package deleted on the server", () -> flagged("Access request", "deleted_by"));
        Waits.until("the package gone from the shared inbox", () -> !Screens.texts(list).contains("Access request"));
        // The deleted package is expected under the deleted and expired list.
        Taps.drawerEntry(Screens.decor(list), app.getString(R.string.nav_deleted_expired));
        waitFor(list, "Access request");
    }

    /** Taps the package in the list and shows the detail screen that opens, with its file. */
    private Activity showDetail(Activity list, String name, String file) {
        Screens.tap(Screens.decor(list), name);
        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waiting for the file name makes sure the detail has loaded its contents before a menu
        // item is clicked.
        waitFor(detail, file);
        return detail;
    }

    /** Runs the package sync the change asked for, once the screen has confirmed the change. */
    private void syncPackages(int confirmation) {
        // The latest toast is compared by text, so the wait ends once the screen has confirmed the
        // change, and only then are the recorded services run.
        Waits.until(app.getString(confirmation), () -> app.getString(confirmation).equals(ShadowToast.getTextOfLatestToast()));
        // Runs the sync service that Robolectric recorded but did not start.
        Screens.runStartedServices(SyncPackagesService.class);
    }

    /** Whether Alice (user 101) is in this list of the package on the server. */
    private static boolean flagged(String name, String list) {
        // Scans in server order; the first package with the name decides, and a missing name gives
        // false.
        for (JsonObject pkg : server.server().packages()) {
            if (name.equals(pkg.get("name").getAsString())) {
                // Checks the named array for the quoted string, so ["101"] in archived_by gives
                // true, and an empty array gives false.
                return pkg.getAsJsonArray(list).toString().contains("\"101\"");
            }
        }
        return false;
    }

    private static void waitFor(Activity activity, String text) {
        // Polls until the texts the activity shows include the given text.
        Waits.until("\"" + text + "\"", () -> Screens.texts(activity).contains(text));
    }
}
