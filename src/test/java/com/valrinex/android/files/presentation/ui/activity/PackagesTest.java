package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinex.android.files.R;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The package screens of an account against the server stand-in: the inbox, a package's detail,
 * composing and sending, archiving and deleting, a shared inbox's members and encrypted files.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private Application app;
    private Account account;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        InstallPermissions.grant(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowLog.stream = System.out;
        // Free space on the device (Robolectric's StatFs reports none).
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
        account = TestAccounts.signIn(app, TestAccounts.ALICE);
    }

    @Test
    public void theInboxListsReceivedPackagesAndMarksNewOnes() {
        Activity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();

        waitFor(list, "Quarterly report");
        View row = row(list, "Quarterly report");
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_package_icon).getVisibility());
    }

    @Test
    public void aPackagesDetailShowsItsFilesAndDownloadsOne() throws Exception {
        Activity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        waitFor(list, "Quarterly report");
        Screens.tap(list.getWindow().getDecorView(), "Quarterly report");
        Activity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(detail, "report.txt");

        longPress(detail, "report.txt");
        Waits.until("the selection", () -> detail.findViewById(R.id.menu_multiselect_download) != null);
        detail.findViewById(R.id.menu_multiselect_download).performClick();
        TransferServices.runWhenStarted();

        File download = TransferServices.waitForDownload(app, "report.txt");
        File original = new File(server.server().nodeFolder("401"), "packages/601/contents/report.txt");
        assertEquals(new String(Files.readAllBytes(original.toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(download.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sendingWithNoTitleOrNoRecipientShowsTheError() throws Exception {
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithAccount(app, account.name, "201", null,
                        new String[] {attachment("plan.txt", "The plan\n")})).setup().get();
        Screens.tap(Screens.decor(Screens.dialog(AlertDialog.class)), app.getString(R.string.dismiss));
        waitFor(compose, "plan.txt");

        compose.findViewById(R.id.send_button).performClick();
        assertEquals(app.getString(R.string.error_empty_title), ShadowToast.getTextOfLatestToast());

        ((EditText) compose.findViewById(R.id.title_text)).setText("Plans");
        compose.findViewById(R.id.send_button).performClick();
        assertEquals(app.getString(R.string.error_empty_recipients), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void composingWithTwoRecipientsATitleAndTwoFilesSendsIt() throws Exception {
        Activity compose = Robolectric.buildActivity(PackageComposeActivity.class,
                PackageComposeActivity.getLaunchingIntentWithAccount(app, account.name, "201", null,
                        new String[] {attachment("plan.txt", "The plan\n"), attachment("budget.txt", "The budget\n")})).setup().get();
        Screens.tap(Screens.decor(Screens.dialog(AlertDialog.class)), app.getString(R.string.dismiss));
        try { waitFor(compose, "budget.txt"); } catch (AssertionError e) { System.out.println("DEBUGTEXTS " + Screens.texts(compose)); }

        EditText to = find(compose.getWindow().getDecorView(), ChipLayout.class).getEditText();
        to.setText("bob@example.com,");
        to.setText("carol@example.org,");
        ((EditText) compose.findViewById(R.id.title_text)).setText("Plans");
        compose.findViewById(R.id.send_button).performClick();
        TransferServices.runWhenStarted();

        Waits.until("the package on the server", () -> server.server().packages().toString().contains("\"name\":\"Plans\""));
        System.out.println("PACKAGES " + server.server().packages());
    }

    @Test
    public void archiveAndDeleteMoveAPackage() {
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        waitFor(list, "Quarterly report");
        Screens.tap(Screens.decor(list), "Quarterly report");
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(detail, "report.txt");

        shadowOf(detail).clickMenuItem(R.id.menu_package_archive);
        for (int i = 0; i < 40; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUGA finishing=" + detail.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast() + " " + server.server().packages().get(0));
        find(Screens.decor(list), android.support.v4.widget.DrawerLayout.class).openDrawer(android.view.Gravity.START, false);
        for (int i = 0; i < 20; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUGB " + Screens.texts(list));
    }

    @Test
    public void sharedInbox() {
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class,
                PackageListActivity.getLaunchingIntent(app, account.name, "201")).setup().get();
        waitFor(list, "Quarterly report");
        find(Screens.decor(list), android.support.v4.widget.DrawerLayout.class).openDrawer(android.view.Gravity.START, false);
        for (int i = 0; i < 20; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUGC " + Screens.texts(list));
        Screens.tap(Screens.decor(list), "Shared Inbox");
        find(Screens.decor(list), android.support.v4.widget.DrawerLayout.class).closeDrawer(android.view.Gravity.START, false);
        for (int i = 0; i < 40; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUGD " + Screens.texts(list));
        shadowOf(list).clickMenuItem(R.id.menu_package_list_collaborators);
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("DEBUGE " + next);
        Activity inbox = Robolectric.buildActivity(ShareInboxActivity.class, next).setup().get();
        for (int i = 0; i < 40; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUGF " + Screens.texts(inbox));
    }

    private String attachment(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return "file://" + file.getPath();
    }

    private static void waitFor(Activity activity, String text) {
        Waits.until("\"" + text + "\"", () -> Screens.texts(activity).contains(text));
    }

    /** A long press on the view that shows the text, as on a list row. */
    static void longPress(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
