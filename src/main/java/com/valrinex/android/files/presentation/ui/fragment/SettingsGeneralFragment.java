/*
 * Shows the general settings loaded from an XML resource and reacts to changes. The wifi-only
 * switch broadcasts a network-settings change and notifies the presenter, and the analytics switch
 * turns analytics on or off. The rate-control entry opens a dialog whose result is stored in
 * shared preferences. The phone-contacts switch is gated on READ_CONTACTS through
 * SettingsGeneralFragmentPermissionsDispatcher. onPreferenceChange vetoes the switch, the
 * dispatcher asks for the permission, the result comes back through onRequestPermissionsResult,
 * and onAllowPhoneContacts then turns the switch on. The host must implement SettingsListener,
 * which supplies the snackbar layout and the acknowledgments navigation.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.MenuItem;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.presenter.SettingsGeneralPresenter;
import com.valrinex.android.files.presentation.ui.helper.PermissionHelper;
import com.valrinex.android.files.presentation.ui.view.SettingsGeneralView;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.android.files.util.analytics.AnalyticsUserProperty;
import com.valrinex.android.library.common.dialog.RateControlDialogFragment;
import com.valrinex.android.library.common.util.AppUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission-annotated methods below are called through
 * SettingsGeneralFragmentPermissionsDispatcher for READ_CONTACTS.
 */
@RuntimePermissions
public class SettingsGeneralFragment
    extends BasePreferenceFragment<SettingsGeneralPresenter>
    implements SettingsGeneralView,
        Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener,
        RateControlDialogFragment.RateControlDialogFragmentListener
{
    /**
     * Fragment-manager tag under which the rate-control dialog is shown.
     */
    private static final String FRAGMENT_TAG_RATE_CONTROL = "FRAGMENT_TAG_RATE_CONTROL";

    private SettingsListener activityListener;
    /**
     * Last rationale dialog shown. It is dismissed before a new one appears and in onPause, so at
     * most one is visible.
     */
    private AlertDialog permissionRationaleDialog;

    public SettingsGeneralFragment()
    {
    }

    public static SettingsGeneralFragment newInstance()
    {
        return new SettingsGeneralFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Same fail-fast check as in SettingsFragment. activityListener is non-null after attach.
        if (context instanceof SettingsListener)
        {
            activityListener = (SettingsListener) context;
        }
        else
        {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    protected void injectActivityComponent()
    {
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Every key passed to findPreference below must exist in this resource, because
        // findPreference returns null for an unknown key and the chained call would then throw
        // NullPointerException.
        addPreferencesFromResource(R.xml.settings_general);

        findPreference("pref_transfer_on_wifi_only").setOnPreferenceChangeListener(this);

        findPreference("pref_contacts_allow_phone_contacts").setOnPreferenceChangeListener(this);

        // The summary is computed from the stored rates when the screen is created and refreshed
        // after the dialog's positive button.
        findPreference("pref_rate_control").setSummary(getRateControlSummary());
        findPreference("pref_rate_control").setOnPreferenceClickListener(this);

        findPreference("pref_analytics_enabled").setOnPreferenceChangeListener(this);

        findPreference("pref_version").setSummary(AppUtils.getVersionName(getActivity()));

        findPreference("pref_acknowledgments").setOnPreferenceClickListener(this);

        // If READ_CONTACTS is not granted when the screen is built, the stored value and the
        // switch are forced off. The switch therefore does not show on while the permission is
        // missing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED)
        {
            setAllowPhoneContactsPreference(false);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item)
    {
        // The toolbar home/up button behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismisses a visible rationale dialog when the fragment pauses.
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing())
        {
            permissionRationaleDialog.dismiss();
        }
    }

    /**
     * Reads both rates, falling back to 100 for wifi and 10 for cellular. With nothing stored, the
     * summary is formatted with 100 and 10.
     */
    private String getRateControlSummary()
    {
        final int rateControlWifi = getPreferenceManager().getSharedPreferences().getInt(
                "pref_rate_control_wifi",
                100);

        final int rateControlCellular = getPreferenceManager().getSharedPreferences().getInt(
                "pref_rate_control_cellular",
                10);

        return getString(R.string.rate_control_summary, rateControlWifi,
                rateControlCellular);
    }

    private void showRateControlDialog()
    {
        // Passes the stored override flag (default false), the two default rates 100 and 10, and
        // the stored rates, each falling back to those same defaults.
        final RateControlDialogFragment fragment = RateControlDialogFragment.newInstance(
                getPreferenceManager().getSharedPreferences().getBoolean(
                        "pref_rate_control_override_default",
                        false),
                100,
                10,
                getPreferenceManager().getSharedPreferences().getInt(
                        "pref_rate_control_wifi",
                        100),
                getPreferenceManager().getSharedPreferences().getInt(
                        "pref_rate_control_cellular",
                        10));
        // Lets the positive button reach onDialogPositiveButtonClicked.
        fragment.setDialogListener(this);
        fragment.show(getFragmentManager(), FRAGMENT_TAG_RATE_CONTROL);
    }
    
    /**
     * Each call writes the contacts flag and also sets pref_compose_ask_read_contacts to true.
     * apply() updates the in-memory values at once and writes to disk in the background. The
     * switch is then synced to the same value.
     */
    private void setAllowPhoneContactsPreference(boolean enabled)
    {
        getPreferenceManager().getSharedPreferences()
                .edit()
                .putBoolean("pref_contacts_allow_phone_contacts", enabled)
                .apply();
        getPreferenceManager().getSharedPreferences()
                .edit()
                .putBoolean("pref_compose_ask_read_contacts", true)
                .apply();

        final SwitchPreferenceCompat allowPhoneContactsPreferenceSwitch =
                (SwitchPreferenceCompat) findPreference("pref_contacts_allow_phone_contacts");

        allowPhoneContactsPreferenceSwitch.setChecked(enabled);
    }

    /**
     * Reached through the dispatcher once READ_CONTACTS is held or has just been granted. It turns
     * the switch and its stored value on.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void onAllowPhoneContacts()
    {
        setAllowPhoneContactsPreference(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // Forwards the result to the dispatcher, which acts only on its own request code.
        SettingsGeneralFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showRationaleForStorage(final PermissionRequest request)
    {
        // Dismisses the previous rationale first, so repeated requests do not stack dialogs.
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing())
        {
            permissionRationaleDialog.dismiss();
        }

        // The request's proceed and cancel continue the permission flow from the dialog's buttons.
        permissionRationaleDialog = PermissionHelper.showRationale(getContext(),
                R.string.read_contacts_permission_package_compose_rationale_message, request);

        permissionRationaleDialog.show();
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    void showDeniedForStorage()
    {
        // The snackbar action restarts the full permission check, so a retry may show the
        // rationale again or ask again.
        PermissionHelper.showDeniedSnack(activityListener.getCoordinatorLayout(),
                R.string.permission_read_contacts_denied_settings_snack,
                view -> SettingsGeneralFragmentPermissionsDispatcher
                        .onAllowPhoneContactsWithPermissionCheck(SettingsGeneralFragment.this));
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void showNeverAskForStorage()
    {
        // Shown when the user chose not to be asked again. This snackbar is given no retry action.
        PermissionHelper.showPermanentDeniedSnack(activityListener.getCoordinatorLayout(),
                R.string.permission_read_contacts_denied_settings_snack);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        if (preference.getKey().equals("pref_analytics_enabled"))
        {
            // Switch preferences deliver a Boolean, so the cast unboxes it.
            final boolean enabled = (boolean) newValue;
            analytics.setEnabled(enabled);
        }
        else if (preference.getKey().equals("pref_transfer_on_wifi_only"))
        {
            final boolean wifiOnly = (boolean) newValue;
            // Notifies local receivers first, then the presenter's queue manager.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                    new Intent("com.valrinex.android.files.ACTION_NETWORK_SETTINGS_CHANGED"));
            presenter.notifyQueueManager();

            analytics.setUserProperty(AnalyticsUserProperty.transferOnWifiOnly(wifiOnly));
        }
        else if (preference.getKey().equals("pref_contacts_allow_phone_contacts"))
        {
            final boolean enabled = (boolean) newValue;
            if (enabled)
            {
                // Below Android M the permission is granted at install time, so the change is
                // accepted directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    return true;
                }

                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_CONTACTS) !=
                        PackageManager.PERMISSION_GRANTED)
                {
                    // The switch is turned on later, once the permission has been granted
                    SettingsGeneralFragmentPermissionsDispatcher
                            .onAllowPhoneContactsWithPermissionCheck(SettingsGeneralFragment.this);
                    // Returning false keeps the new value from being stored for now.
                    return false;
                }
                    return true;
            }
        }
        else
        {
            // Unknown keys reject the change. Turning the contacts switch off reaches the final
            // return true without a permission check.
            return false;
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        if (preference.getKey().equals("pref_acknowledgments"))
        {
            activityListener.onNoticesClicked();
        }
        else if (preference.getKey().equals("pref_rate_control"))
        {
            showRateControlDialog();
        }
        else
        {
            // Other keys return false, so default click handling goes on.
            return false;
        }
        return true;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onDialogPositiveButtonClicked(DialogFragment fragment, boolean override,
                                              int wifiRate, int cellularRate)
    {
        // When override is off, the dialog's rates are discarded and the defaults are stored. For
        // example, override false with 50 and 5 stores 100 and 10.
        wifiRate = override ? wifiRate : 100;
        cellularRate = override ? cellularRate : 10;

        final SharedPreferences.Editor editor =
                getPreferenceManager().getSharedPreferences().edit();
        editor.putBoolean("pref_rate_control_override_default", override);
        editor.putInt("pref_rate_control_wifi", wifiRate);
        editor.putInt("pref_rate_control_cellular", cellularRate);
        // commit() writes synchronously, so getRateControlSummary and the broadcast's receivers
        // see the new values.
        editor.commit();

        findPreference("pref_rate_control").setSummary(getRateControlSummary());

        // The same broadcast as the wifi-only change, so receivers can pick up the new rates.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                new Intent("com.valrinex.android.files.ACTION_NETWORK_SETTINGS_CHANGED"));

        analytics.setUserProperty(AnalyticsUserProperty.rateControlOverride(override));
        // The event reports the rates that were actually stored, which are the defaults when
        // override is off.
        analytics.sendEvent(AnalyticsEvent.rateControlChanged(wifiRate, cellularRate));
    }

    /**
     * Cancelling leaves the stored rates unchanged.
     */
    @Override
    public void onDialogCanceled(DialogFragment fragment)
    {
    }

    /**
     * Callbacks the hosting activity must implement. getCoordinatorLayout supplies the layout that
     * permission snackbars attach to.
     */
    public interface SettingsListener
    {
        CoordinatorLayout getCoordinatorLayout();

        void onNoticesClicked();
    }
}
