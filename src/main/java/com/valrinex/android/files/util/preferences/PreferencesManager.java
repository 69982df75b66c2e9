/*
 * Holds the SharedPreferences store that each subclass passes in and reads its settings from.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import javax.inject.Named;

public abstract class PreferencesManager {

  protected final SharedPreferences sharedPreferences;

  public PreferencesManager(@Named("pref.application") SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }
}
