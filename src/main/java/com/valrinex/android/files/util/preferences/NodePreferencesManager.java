/*
 * Stores access tokens per node id in whatever SharedPreferences a subclass returns from
 * getSharedPreferences(), under keys built from the node id.
 */
package com.valrinex.android.files.util.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public abstract class NodePreferencesManager {

  public abstract SharedPreferences getSharedPreferences();

  /**
   * For example, node "n7" uses the key "pref_node_access_token_n7".
   */
  public static String getNodeAccessTokenPreferenceName(String nodeId) {
    return "pref_node_access_token_" + nodeId;
  }

  /**
   * commit() blocks until the token is written to disk.
   */
  @SuppressLint("ApplySharedPref")
  public void setAccessToken(String nodeId, String value) {
    getSharedPreferences().edit().putString(NodePreferencesManager.getNodeAccessTokenPreferenceName(nodeId), value)
        .commit();
  }

  public String getAccessToken(String nodeId) {
    return getSharedPreferences().getString(NodePreferencesManager.getNodeAccessTokenPreferenceName(nodeId), null);
  }
}
