/*
 * Builds AccountPreferencesManager instances from a provider of the account SharedPreferences.
 * get() constructs a new manager on every call, create() wraps the provider, and
 * newAccountPreferencesManager takes the store directly.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferencesManager_Factory implements Factory<AccountPreferencesManager> {
  private final Provider<SharedPreferences> accountSharedPreferencesProvider;

  public AccountPreferencesManager_Factory(
      Provider<SharedPreferences> accountSharedPreferencesProvider) {
    this.accountSharedPreferencesProvider = accountSharedPreferencesProvider;
  }

  @Override
  public AccountPreferencesManager get() {
    return provideInstance(accountSharedPreferencesProvider);
  }

  /**
   * Reads the provider once per call, so each manager gets whatever store the provider returns at
   * that moment.
   */
  public static AccountPreferencesManager provideInstance(
      Provider<SharedPreferences> accountSharedPreferencesProvider) {
    return new AccountPreferencesManager(accountSharedPreferencesProvider.get());
  }

  public static AccountPreferencesManager_Factory create(
      Provider<SharedPreferences> accountSharedPreferencesProvider) {
    return new AccountPreferencesManager_Factory(accountSharedPreferencesProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold the store.
   */
  public static AccountPreferencesManager newAccountPreferencesManager(
      SharedPreferences sharedPreferences) {
    return new AccountPreferencesManager(sharedPreferences);
  }
}
