/*
 * Keeps node access tokens in a private file named "url_token_" plus the credentials value.
 * UrlTokenPreferencesManager opens the same file for an equal key, so both sets of tokens share
 * one store. The file is looked up again on each call.
 */
package com.valrinex.android.files.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import javax.inject.Inject;

public class UrlTokenNodePreferencesManager extends NodePreferencesManager {

  private final Context context;
  private final UrlTokenCredentials urlTokenCredentials;

  @Inject
  public UrlTokenNodePreferencesManager(Context context, UrlTokenCredentials urlTokenCredentials) {
    this.context = context;
    this.urlTokenCredentials = urlTokenCredentials;
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return context.getSharedPreferences("url_token_" + urlTokenCredentials.value(), Context.MODE_PRIVATE);
  }
}
