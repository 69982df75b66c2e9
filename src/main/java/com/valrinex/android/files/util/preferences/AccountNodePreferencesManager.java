/*
 * Stores node access tokens in the account-wide store injected under the "pref.user_account" name,
 * by handing that store to the inherited token methods.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class AccountNodePreferencesManager extends NodePreferencesManager {

  private final SharedPreferences accountSharedPreferences;

  @Inject
  public AccountNodePreferencesManager(@Named("pref.user_account") SharedPreferences sharedPreferences) {
    this.accountSharedPreferences = sharedPreferences;
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return accountSharedPreferences;
  }
}
