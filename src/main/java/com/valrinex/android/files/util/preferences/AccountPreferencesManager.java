/*
 * Reads and writes per-account settings in the store named "pref.user_account": query timestamps,
 * the last workspace used and notification options. Writes use apply(), so they return before the
 * data reaches disk.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import com.valrinex.android.files.internal.di.scope.AccountScope;

import javax.inject.Inject;
import javax.inject.Named;

@AccountScope
public class AccountPreferencesManager extends PreferencesManager {

  @Inject
  public AccountPreferencesManager(@Named("pref.user_account") SharedPreferences sharedPreferences) {
    super(sharedPreferences);
  }

  /**
   * Returns 0 when no timestamp has been stored.
   */
  public long getLastQueryWorkspacesTimestamp() {
    return sharedPreferences.getLong("pref_last_query_workspaces_timestamp", 0);
  }

  public void setLastQueryWorkspacesTimestamp(long value) {
    sharedPreferences.edit().putLong("pref_last_query_workspaces_timestamp", value).apply();
  }

  /**
   * Each workspace gets its own key: for id "w1" the key is
   * "pref_last_query_dropboxes_timestamp_for_w1", and 0 means nothing is stored.
   */
  public long getLastQueryDropboxesTimestamp(String workspaceid) {
    return sharedPreferences.getLong("pref_last_query_dropboxes_timestamp_for_" + workspaceid, 0);
  }

  public void setLastQueryDropboxesTimestamp(String workspaceid, long value) {
    sharedPreferences.edit().putLong("pref_last_query_dropboxes_timestamp_for_" + workspaceid, value).apply();
  }

  /**
   * Returns null when no workspace has been recorded.
   */
  public String getLastUsedWorkspaceId() {
    return sharedPreferences.getString("pref_last_workspace_used", null);
  }

  public void setLastUsedWorkspaceId(String value) {
    sharedPreferences.edit().putString("pref_last_workspace_used", value).apply();
  }

  /**
   * Returns null when no audio setting is stored.
   */
  public String getNotificationAudio() {
    return sharedPreferences.getString("pref_notifications_audio", null);
  }

  /**
   * Both notification switches default to true when they were never stored.
   */
  public boolean getNotificationEnabled() {
    return sharedPreferences.getBoolean("pref_notifications_on", true);
  }

  public boolean getNotificationVibrationEnabled() {
    return sharedPreferences.getBoolean("pref_notifications_vibrations_on", true);
  }
}
