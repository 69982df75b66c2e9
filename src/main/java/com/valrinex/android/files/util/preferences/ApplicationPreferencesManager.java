/*
 * Keeps app-wide settings in the "pref.application" store: transfer options, prompts for contact
 * access, first-launch and previous-version markers, the known account names and the last main
 * screen shown. The screen is stored as the int code of MainActivityType and turned back into the
 * enum through its lookup table. Writes use apply(), so they return before reaching disk.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ApplicationPreferencesManager extends PreferencesManager {

  @Inject
  public ApplicationPreferencesManager(@Named("pref.application") SharedPreferences sharedPreferences) {
    super(sharedPreferences);
  }

  public boolean getTransferOnWifiOnly() {
    return sharedPreferences.getBoolean("pref_transfer_on_wifi_only", false);
  }

  public boolean getIsFirstLaunch() {
    return sharedPreferences.getBoolean("pref_is_first_launch", true);
  }

  public boolean getAllowPhoneContacts() {
    return sharedPreferences.getBoolean("pref_contacts_allow_phone_contacts", false);
  }

  public boolean getAskReadContacts() {
    return sharedPreferences.getBoolean("pref_compose_ask_read_contacts", false);
  }

  public void setAllowPhoneContacts(boolean value) {
    sharedPreferences.edit().putBoolean("pref_contacts_allow_phone_contacts", value).apply();
  }

  public void setAskReadContacts(boolean value) {
    sharedPreferences.edit().putBoolean("pref_compose_ask_read_contacts", value).apply();
  }

  public void setIsFirstLaunch(boolean value) {
    sharedPreferences.edit().putBoolean("pref_is_first_launch", value).apply();
  }

  /**
   * Returns a new empty set when no account list is stored.
   */
  public Set<String> getAccountNameList() {
    return sharedPreferences.getStringSet("pref_account_list", new HashSet<>());
  }

  public void setAccountNameList(Set<String> value) {
    sharedPreferences.edit().putStringSet("pref_account_list", value).apply();
  }

  public String getLastUsedAccountName() {
    return sharedPreferences.getString("pref_account_primary_item", null);
  }

  public void setLastUsedAccountName(String value) {
    sharedPreferences.edit().putString("pref_account_primary_item", value).apply();
  }

  /**
   * 100 and 10 are the defaults when no rate is stored.
   */
  public int getTransferRateWifi() {
    return sharedPreferences.getInt("pref_rate_control_wifi", 100);
  }

  public int getTransferRateCellular() {
    return sharedPreferences.getInt("pref_rate_control_cellular", 10);
  }

  public void setLastUsedMainActivity(MainActivityType mainActivityType) {
    sharedPreferences.edit().putInt("pref_activity_primary", mainActivityType.value).apply();
  }

  /**
   * A missing key reads as FILE_LIST (code 0). A stored code with no matching constant yields
   * null, because the table lookup finds nothing.
   */
  public MainActivityType getLastUsedMainActivity() {
    return MainActivityType.valueOf(sharedPreferences.getInt("pref_activity_primary", MainActivityType.FILE_LIST.value));
  }

  public void setPreviousVersion(int value) {
    sharedPreferences.edit().putInt("pref_previous_version", value).apply();
  }

  /**
   * -1 marks that no version has been stored yet.
   */
  public int getPreviousVersion() {
    return sharedPreferences.getInt("pref_previous_version", -1);
  }

  public enum MainActivityType {
    FILE_LIST(0),
    PACKAGE_LIST(1),
    DOWNLOAD_LIST(2);

    /**
     * Maps each code to its constant. It is filled by the static block below, which must stay
     * after this initializer so the map exists when the block runs.
     */
    private static SparseArray<MainActivityType> map = new SparseArray<>();
    public final int value;

    MainActivityType(int value) {
      this.value = value;
    }

    static {
      for (MainActivityType pageType : MainActivityType.values()) {
        map.put(pageType.value, pageType);
      }
    }

    /**
     * Overloads the enum's built-in name lookup with a lookup by code: 2 gives DOWNLOAD_LIST and 5
     * gives null.
     */
    public static MainActivityType valueOf(int pageType) {
      return map.get(pageType);
    }
  }
}
