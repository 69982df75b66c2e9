/*
 * Shows the account settings screen: a profile header in the host activity's app bar plus a
 * preference list stored in a per-account shared preferences file. On each onResume the fragment
 * asks the presenter for the account; renderAccount fills the header and rebuilds the list from
 * XML, picking the notification entries by API level. Preference taps are dispatched by key to the
 * activity, to a ringtone picker whose result is written back into shared preferences, or to a
 * sign-out confirmation. Confirming calls the presenter's removeAccount, and onAccountDeleted then
 * starts AccountCleanupService for that account.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.presenter.SettingsAccountPresenter;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.view.SettingsAccountView;
import com.valrinex.android.library.common.dialog.ConfirmDialogFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsAccountFragment extends BasePreferenceFragment<SettingsAccountPresenter>
    implements SettingsAccountView, Preference.OnPreferenceChangeListener,
    ConfirmDialogFragment.ConfirmDialogFragmentListener {

  //<editor-fold desc="Constants">
  private static final int REQUEST_CODE_ALERT_RINGTONE = 1;
  /**
   * Tag used both to show the confirmation and to find it again after recreation in onCreate.
   */
  private static final String FRAGMENT_TAG_CONFIRM_SIGN_OUT = "FRAGMENT_TAG_CONFIRM_DELETING";
  //</editor-fold>

  @Inject
  @Named("pref.user_account_filename")
  protected String sharedPreferencesUserAccountFilename;

  //<editor-fold desc="Listener">
  private SettingsAccountListener activityListener;
  //</editor-fold>

  public static SettingsAccountFragment newInstance() {
    return new SettingsAccountFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The activity supplies the header views, the account name and both redirects, so attaching to
    // any other context fails immediately.
    if (context instanceof SettingsAccountListener) {
      activityListener = (SettingsAccountListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After recreation the fragment manager restores the confirmation dialog by itself, but its
    // listener is only set through setDialogListener. It is reattached here so the positive button
    // still reaches this fragment.
    if (savedInstanceState != null) {
      ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) getFragmentManager()
          .findFragmentByTag(
              FRAGMENT_TAG_CONFIRM_SIGN_OUT);

      if (confirmDialogFragment != null) {
        confirmDialogFragment.setDialogListener(this);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloading on every resume refreshes the header and the preference list when the user returns
    // from the edit-profile or notification screens.
    presenter.getAccount();
  }

  //<editor-fold desc="BaseFragment">
  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class).inject(this);
  }
  //</editor-fold>

  //<editor-fold desc="PreferenceFragmentCompat">
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Only points the preference manager at the account's file; no preferences are added here,
    // because loadPreferences builds the screen after the account arrives. The file name must
    // already be injected when this runs.
    getPreferenceManager().setSharedPreferencesName(sharedPreferencesUserAccountFilename);
    getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object o) {
    // Returning false rejects every change for any preference that uses this fragment as its
    // change listener, so no new value is stored.
    return false;
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Keys must match those in the settings_account XML; any other key falls back to the default
    // handling.
    switch (preference.getKey()) {
      case "pref_edit_profile":
        activityListener.redirectToEditProfile();
        return true;
      case "pref_notifications":
        redirectToNotificationSettings();
        return true;
      case "pref_notifications_audio":
        Intent ringtoneIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);

        // The stored value has three states: null means never chosen (system default), an empty
        // string means Silent, and anything else is a ringtone Uri string. The picker is
        // preselected to match.
        String existingValue = getPreferenceManager().getSharedPreferences()
                                                     .getString("pref_notifications_audio",
                                                         null);
        if (existingValue != null) {
          if (existingValue.length() == 0) {
            // Select "Silent"
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
          } else {
            ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(existingValue));
          }
        } else {
          // No ringtone has been selected (set to the default)
          ringtoneIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
        }

        // The picked tone comes back in onActivityResult under REQUEST_CODE_ALERT_RINGTONE.
        startActivityForResult(ringtoneIntent, REQUEST_CODE_ALERT_RINGTONE);

        return true;
      case "pref_account_delete":
        showAccountSignOutConfirmation();
        return true;
      default:
        return super.onPreferenceTreeClick(preference);
    }
  }

  @SuppressLint("ApplySharedPref")
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Example: the picker returns a null Uri for Silent, so an empty string is written; the
    // summary then shows R.string.none, and the next picker opens with no existing Uri.
    if ((requestCode == REQUEST_CODE_ALERT_RINGTONE) && (data != null)) {
      Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
      if (ringtone != null) {
        // commit writes synchronously, which the ApplySharedPref suppression acknowledges.
        getPreferenceManager().getSharedPreferences()
                              .edit()
                              .putString("pref_notifications_audio", ringtone.toString())
                              .commit();
      } else {
        // "Silent" was selected
        getPreferenceManager().getSharedPreferences()
                              .edit()
                              .putString("pref_notifications_audio", "")
                              .commit();
      }

      // Refreshes the visible summary at once; the summary is set nowhere else except during a
      // rebuild in loadPreferences.
      updateSummaryForAudioRingtone();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Reads the same three-state value as the picker setup: an empty string gives R.string.none,
   * while a stored Uri or the default notification Uri is resolved to its title through
   * RingtoneManager. It is only called where the audio preference is on screen, which is below
   * Android O.
   */
  private void updateSummaryForAudioRingtone() {
    String existingValue = getPreferenceManager().getSharedPreferences()
                                                 .getString("pref_notifications_audio", null);
    String ringtoneTitle;

    if (existingValue != null) {
      if (existingValue.length() == 0) {
        // "Silent" was selected
        ringtoneTitle = getString(R.string.none);
      } else {
        Ringtone ringtone = RingtoneManager.getRingtone(getContext(), Uri.parse(existingValue));
        ringtoneTitle = ringtone.getTitle(getContext());
      }
    } else {
      // No ringtone has been selected (set to the default)
      Ringtone ringtone = RingtoneManager.getRingtone(getContext(), Settings.System.DEFAULT_NOTIFICATION_URI);
      ringtoneTitle = ringtone.getTitle(getContext());
    }

    findPreference("pref_notifications_audio").setSummary(ringtoneTitle);
  }

  private void showAccountSignOutConfirmation() {
    // The cancel label comes from the platform strings; the dialog reports back through
    // onDialogPositiveButtonClicked.
    ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.sign_out_title),
                                                                             getString(R.string.sign_out_message),
                                                                             getString(R.string.sign_out),
                                                                             getString(android.R.string.cancel));
    dialogFragment.setDialogListener(this);
    dialogFragment.show(getFragmentManager(), FRAGMENT_TAG_CONFIRM_SIGN_OUT);
  }

  private void redirectToNotificationSettings() {
    activityListener.redirectToNotificationSettings();
  }

  private void loadPreferences() {
    if (getPreferenceScreen() != null) {
      // Clears the previous list first, because this runs on every renderAccount and adding the
      // XML again would duplicate every entry.
      getPreferenceScreen().removeAll();
    }

    addPreferencesFromResource(R.xml.settings_account);

    // The XML must contain a group with this key that holds the notification entries removed
    // below.
    PreferenceGroup preferenceGroup = (PreferenceGroup) getPreferenceScreen().findPreference(
        "pref_settings_category");

    // From Android O, the in-app toggles and ringtone entry are removed, leaving a single entry
    // handled by the activity's redirectToNotificationSettings; older versions keep the in-app
    // entries and drop that one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      preferenceGroup.removePreference(findPreference("pref_notifications_on"));
      preferenceGroup.removePreference(findPreference("pref_notifications_audio"));
      preferenceGroup.removePreference(findPreference("pref_notifications_vibrations_on"));
    } else {
      preferenceGroup.removePreference(findPreference("pref_notifications"));
      updateSummaryForAudioRingtone();
    }
  }
  //</editor-fold>

  //<editor-fold desc="SettingsAccountView">
  @Override
  public void renderAccount(AsperaAccount account) {
    // The header views live in the activity's app bar, not in this fragment's layout, so they are
    // reached through the listener.
    AppBarLayout appBarLayout = activityListener.getAppBarLayout();

    ImageView icon = appBarLayout.findViewById(R.id.icon);
    TextView text1 = appBarLayout.findViewById(R.id.text1);
    TextView text2 = appBarLayout.findViewById(R.id.text2);

    IconHelper.loadUserIconIntoImageView(this, account.user(), icon, 80, 0);

    text1.setText(account.user().fullName());
    text2.setText(account.organization().name());

    // The list is built only here, so it stays empty until account data has arrived.
    loadPreferences();
  }

  @Override
  public void onAccountDeleted(Account account) {
    // Starts cleanup of the removed account's data, which also drops its dependency component.
    AccountCleanupService.start(getContext(), account.name);
  }
  //</editor-fold>

  //<editor-fold desc="ConfirmDialogFragmentListener">
  @Override
  public void onDialogPositiveButtonClicked(DialogFragment dialog) {
    // The account to remove is named by the activity, not taken from the loaded AsperaAccount.
    presenter.removeAccount(activityListener.getAccountName());
  }

  @Override
  public void onDialogCanceled(DialogFragment dialog) {
  }
  //</editor-fold>

  //<editor-fold desc="Listener">
  public interface SettingsAccountListener {
    String getAccountName();

    AppBarLayout getAppBarLayout();

    void redirectToEditProfile();

    void redirectToNotificationSettings();
  }
  //</editor-fold>
}
