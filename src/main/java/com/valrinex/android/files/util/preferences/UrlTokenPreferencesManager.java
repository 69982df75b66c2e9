/*
 * Stores an access token and a refresh token for each URL token key, each key in its own private
 * file named "url_token_" plus the key.
 */
package com.valrinex.android.files.util.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class UrlTokenPreferencesManager {

  private final Context context;

  public UrlTokenPreferencesManager(Context context) {
    this.context = context;
  }

  /**
   * Both tokens go into one commit(), which writes synchronously, so later reads see the pair
   * together.
   */
  @SuppressLint("ApplySharedPref")
  public void saveToken(String urlTokenKey, String accessToken, String refreshToken) {
    getSharedPreferencesForUrlToken(urlTokenKey).edit()
        .putString("pref_access_token", accessToken)
        .putString("pref_refresh_token", refreshToken)
        .commit();
  }

  /**
   * Returns null when no token was saved for that key, and the same holds for the refresh token.
   */
  public String getAccessToken(String urlTokenKey) {
    return getSharedPreferencesForUrlToken(urlTokenKey).getString("pref_access_token", null);
  }

  public String getRefreshToken(String urlTokenKey) {
    return getSharedPreferencesForUrlToken(urlTokenKey).getString("pref_refresh_token", null);
  }

  private SharedPreferences getSharedPreferencesForUrlToken(String urlTokenKey) {
    return context.getSharedPreferences("url_token_" + urlTokenKey, Context.MODE_PRIVATE);
  }
}
