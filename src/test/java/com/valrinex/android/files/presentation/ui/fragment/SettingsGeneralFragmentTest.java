/*
 * Checks the general settings screen under Robolectric: the contacts switch as it goes through the
 * runtime permission flow, and the acknowledgments link. setUp grants the install permissions,
 * builds the settings activity from its launching intent and takes the fragment from the
 * container. Each test clicks a preference, answers the permission request the shadow recorded,
 * and reads back the switch, the stored preference and the snackbar. The helpers must run in
 * order, because answer replays the request that switchContactsOn captured into the activity.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.activity.NoticesActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.testing.InstallPermissions;
import com.valrinex.android.files.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The general settings screen: the contacts permission request (granted and denied), and the way
 * to the notices.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsGeneralFragmentTest {

    /**
     * Assigned again in setUp before every test, so no activity or fragment carries over between
     * tests.
     */
    private Application app;
    private SettingsGeneralActivity activity;
    private SettingsGeneralFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the activity is built, so the screen is created with these permissions
        // already granted.
        InstallPermissions.grant(app);
        activity = Robolectric.buildActivity(SettingsGeneralActivity.class,
                SettingsGeneralActivity.getLaunchingIntent(app)).setup().get();
        // The cast fails if the container holds a fragment of another type.
        fragment = (SettingsGeneralFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Turns the contacts switch on, which asks the system for READ_CONTACTS. */
    private ShadowActivity.PermissionsRequest switchContactsOn() {
        fragment.findPreference("pref_contacts_allow_phone_contacts").performClick();
        // Holds the most recent request the activity made; it is null if the click asked for
        // nothing, which the next assertion catches.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        return request;
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // Robolectric does not deliver permission results by itself, so the activity gets the
        // request's own code and permissions with a one-element results array. Idling the main
        // looper then runs whatever the fragment posted in response, such as showing the snackbar.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean contactsSwitchedOn() {
        boolean checked = ((SwitchPreferenceCompat) fragment.findPreference("pref_contacts_allow_phone_contacts")).isChecked();
        // Fails the test if the widget and the stored default preference disagree; a missing key
        // reads as false.
        assertEquals(checked, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_contacts_allow_phone_contacts", false));
        return checked;
    }

    private String snackbarText() {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null means no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void grantingContactsTurnsTheSwitchOn() {
        ShadowActivity.PermissionsRequest request = switchContactsOn();
        // While the request is still unanswered, the switch has to stay off.
        assertFalse(contactsSwitchedOn());

        // The grant is recorded on the shadow app before the result arrives, so any permission
        // check the fragment makes afterwards sees READ_CONTACTS as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        answer(request, PackageManager.PERMISSION_GRANTED);

        assertTrue(contactsSwitchedOn());
        assertNull(snackbarText());
    }

    @Test
    public void denyingContactsKeepsTheSwitchOffAndOffersToAskAgain() {
        ShadowActivity.PermissionsRequest request = switchContactsOn();
        // After a plain denial the system advises a rationale next time.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        answer(request, PackageManager.PERMISSION_DENIED);

        assertFalse(contactsSwitchedOn());
        assertEquals(app.getString(R.string.permission_read_contacts_denied_settings_snack), snackbarText());
        TextView action = activity.findViewById(android.support.design.R.id.snackbar_action);
        // Because a rationale is advised, the snackbar offers to request the permission again
        // instead of sending the user to settings.
        assertEquals(app.getString(R.string.request), action.getText().toString());
    }

    @Test
    public void denyingContactsForGoodPointsToTheAppSettings() {
        // The rationale flag is never set here, so it stays false after the denial; that reads as
        // a permanent denial, and the action becomes the settings shortcut.
        answer(switchContactsOn(), PackageManager.PERMISSION_DENIED);

        assertFalse(contactsSwitchedOn());
        TextView action = activity.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(app.getString(R.string.settings), action.getText().toString());
    }

    @Test
    public void acknowledgmentsShowTheShippedNotices() {
        fragment.findPreference("pref_acknowledgments").performClick();
        // Takes the intent the click started, which is how the test checks which activity would
        // open.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticesActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the notices screen from that same intent, as the system would launch it.
        NoticesActivity notices = Robolectric.buildActivity(NoticesActivity.class, intent).setup().get();
        TextView text = notices.findViewById(R.id.text1);
        // The notices text is filled in later, so the test waits for its heading; the assertion
        // message prints the whole text if the expected entry is missing.
        Waits.until("the notices", () -> text.getText().toString().startsWith("Third-party notices"));
        assertTrue(text.getText().toString(), text.getText().toString().contains("Dagger - Apache License 2.0"));
    }
}
