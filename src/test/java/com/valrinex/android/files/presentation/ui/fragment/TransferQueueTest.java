/*
 * Runs downloads of a public link's files through the transfer queue and checks the transfers
 * screen's bottom-sheet controls and the network settings the queue follows. A class-wide server
 * supplies the files, and runRequestedTransfers plays Android's part by creating TransferService
 * whenever the queue has asked for it and no instance is still running. The settings tests change
 * preferences through the general settings screen first, then download and read back the queue's
 * state. Every screen read is polled with Waits.until, and some waits also keep feeding service
 * starts.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.testing.FilesServerRule;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Waits;
import com.valrinex.android.library.common.dialog.RateControlDialogFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.openSharedDocuments;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.download;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.downloaded;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.row;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.status;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.transfer;
import static com.valrinex.android.files.presentation.ui.fragment.TransferScreens.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valrinex.android.files.testing.Views.findText;

/**
 * Transfers of a public link's files through the transfer queue: the transfers screen with its
 * controls, and the network settings the queue follows (Wi-Fi only, rate limits). Robolectric's
 * network is a connected, metered mobile one.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferQueueTest {

    /**
     * Shared by every test in the class and started before the application reads the server
     * property.
     */
    @ClassRule
    public static final FilesServerRule server = new FilesServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller of the most recently created service; null until the queue first asks for one.
     */
    private ServiceController<TransferService> transferService;

    @Before
    public void install() {
        InstallPermissions.grant(app);
        // A device whose shared storage is there, as the downloads need.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 100_000, 100_000, 100_000);
    }

    @Test
    public void transfersScreenListsTheQueueAndPausesResumesAndCancelsOne() throws IOException {
        // About five seconds at the 10 Mb/s the queue allows on a mobile network by default.
        nodeFile("big.bin", 6 * 1024 * 1024);
        Activity files = openSharedDocuments(app);
        download(files, "meeting-notes.txt");
        // The first download gets a run of its own and finishes, so it shows as SUCCEEDED next to
        // the next run's entries.
        runRequestedTransfers();
        Waits.until("the first download", () -> downloaded(app, "meeting-notes.txt"));
        // big.bin is requested before readme.txt, so readme.txt waits queued behind it.
        download(files, "big.bin");
        download(files, "readme.txt");
        runRequestedTransfers();

        View screen = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().get().getWindow().getDecorView();
        Waits.until("the running transfer", () -> state(screen, "big.bin") == Transfer.State.TRANSFERRING);
        assertEquals(app.getString(R.string.queued_transfer), status(screen, "readme.txt"));
        assertEquals(Transfer.State.SUCCEEDED, state(screen, "meeting-notes.txt"));

        // Clicking the running row's icon pauses it, and the queue moves on to readme.txt.
        row(screen, "big.bin").findViewById(R.id.action_icon).performClick();
        Waits.until("the paused transfer", () -> app.getString(R.string.paused_transfer).equals(status(screen, "big.bin")));
        Waits.until("the next one done", () -> state(screen, "readme.txt") == Transfer.State.SUCCEEDED);

        // The same icon resumes the transfer. The resume can ask for the service again, so each
        // poll also creates a service if one was requested.
        row(screen, "big.bin").findViewById(R.id.action_icon).performClick();
        Waits.until("the resumed transfer", () -> {
            runRequestedTransfers();
            return state(screen, "big.bin") == Transfer.State.TRANSFERRING;
        });
        // A third click on the icon; the test then waits until the header shows its cancel button,
        // which queueButton returns only while that button is shown.
        row(screen, "big.bin").findViewById(R.id.action_icon).performClick();
        Waits.until("the queue to stop", () -> queueButton(screen) != null);
        queueButton(screen).performClick();

        // With nothing left to run, the queue closes; the next download's queue holds only its own.
        Waits.until("the queue closed", () -> row(screen, "big.bin") == null);
        // A fresh download opens a new queue; big.bin must be absent from it and was never saved.
        download(files, "meeting-notes.txt");
        Waits.until("the next queue", () -> row(screen, "meeting-notes.txt") != null);
        assertNull(row(screen, "big.bin"));
        assertFalse(downloaded(app, "big.bin"));
        assertTrue(downloaded(app, "readme.txt"));
    }

    @Test
    public void wifiOnlyHoldsTransfersOnAMobileConnection() {
        PreferenceFragmentCompat settings = openGeneralSettings();
        SwitchPreferenceCompat wifiOnly = (SwitchPreferenceCompat) settings.findPreference("pref_transfer_on_wifi_only");
        // A click toggles the switch, and the assertion confirms the switch ended up on.
        wifiOnly.performClick();
        assertTrue(wifiOnly.isChecked());

        download(openSharedDocuments(app), "readme.txt");
        runRequestedTransfers();

        View screen = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().get().getWindow().getDecorView();
        // On the mobile connection, the queue shows the waiting-for-Wi-Fi text, the row stays
        // queued and nothing is saved.
        Waits.until("the queue waiting for Wi-Fi",
                () -> findText(screen, app.getString(R.string.waiting_for_wifi_connection)) != null);
        assertEquals(app.getString(R.string.queued_transfer), status(screen, "readme.txt"));
        assertFalse(downloaded(app, "readme.txt"));
    }

    @Test
    public void rateLimitSetInTheDialogPacesTheTransfers() throws IOException {
        // 196,608 bytes are 1,572,864 bits, about 1.6 seconds at 1,000,000 b/s, long enough for
        // the limit to shape the average.
        nodeFile("rated.bin", 192 * 1024);
        PreferenceFragmentCompat settings = openGeneralSettings();
        settings.findPreference("pref_rate_control").performClick();
        // The click shows the dialog through a pending transaction, which has to run before the
        // dialog fragment can be found by its tag.
        settings.getFragmentManager().executePendingTransactions();
        RateControlDialogFragment dialogFragment = (RateControlDialogFragment) settings.getFragmentManager()
                .findFragmentByTag("FRAGMENT_TAG_RATE_CONTROL");
        AlertDialog dialog = (AlertDialog) dialogFragment.getDialog();
        ((SwitchCompat) dialog.findViewById(R.id.overrideDefaultSwitch)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.cellularEditText)).setText("1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        download(openSharedDocuments(app), "rated.bin");
        runRequestedTransfers();
        Waits.until("the download", () -> downloaded(app, "rated.bin"));

        View screen = Robolectric.buildActivity(TransferListActivity.class,
                TransferListActivity.getLaunchingIntent(app)).setup().get().getWindow().getDecorView();
        Waits.until("the finished transfer", () -> state(screen, "rated.bin") == Transfer.State.SUCCEEDED);
        // The speed is read from the finished transfer; the 1,100,000 bound allows 10% above
        // 1,000,000 b/s.
        long bitsPerSecond = transfer(screen, "rated.bin").currentSpeed();
        // 1 Mb/s: ten times slower than the default limit of a mobile network.
        assertTrue("average " + bitsPerSecond + " b/s", bitsPerSecond > 0 && bitsPerSecond <= 1_100_000);
    }

    private PreferenceFragmentCompat openGeneralSettings() {
        Activity activity = Robolectric.buildActivity(SettingsGeneralActivity.class,
                SettingsGeneralActivity.getLaunchingIntent(app)).setup().get();
        // The support fragment manager is reached through FragmentActivity, so the cast fails for
        // any other activity type.
        return (PreferenceFragmentCompat) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void nodeFile(String name, int size) throws IOException {
        // Writes size zero bytes, replacing any earlier file with the same name.
        try (FileOutputStream out = new FileOutputStream(new File(server.server().nodeFolder("401"), "Engineering/Documents/" + name))) {
            out.write(new byte[size]);
        }
    }

    /** Starts the transfer service when the queue asked for it, as Android would: one at a time. */
    private void runRequestedTransfers() {
        // Every recorded start request is drained, whether or not it names the transfer service.
        boolean requested = false;
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            requested |= started.getComponent().getClassName().equals(TransferService.class.getName());
        }
        // A new service is created only if one was requested and there is no service yet or the
        // last one stopped itself; a request made while the last service still runs creates
        // nothing.
        if (requested && (transferService == null || shadowOf(transferService.get()).isStoppedBySelf())) {
            transferService = Robolectric.buildService(TransferService.class).create();
        }
    }

    /** The queue header's cancel button, when it shows one. */
    private View queueButton(View screen) {
        // Returns the button only while it is shown with the cancel text, and null otherwise, so
        // callers can poll it until it appears.
        View button = screen.findViewById(R.id.bottom_sheet_layout).findViewById(R.id.buttonSecondary);
        return button != null && button.isShown() && app.getString(R.string.cancel).contentEquals(((TextView) button).getText())
                ? button : null;
    }

}
