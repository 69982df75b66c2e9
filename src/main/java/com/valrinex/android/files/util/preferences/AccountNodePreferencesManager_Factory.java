/*
 * Builds AccountNodePreferencesManager instances from a provider of SharedPreferences. get() reads
 * the provider and constructs a new manager on each call by way of provideInstance. create() wraps
 * a provider, and newAccountNodePreferencesManager builds a manager from a store already in hand.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountNodePreferencesManager_Factory implements Factory<AccountNodePreferencesManager> {
  /**
   * Whatever store this provider yields becomes the manager's token store, and it is read at each
   * get() rather than when the factory is built.
   */
  private final Provider<SharedPreferences> applicationSharedPreferencesProvider;

  public AccountNodePreferencesManager_Factory(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    this.applicationSharedPreferencesProvider = applicationSharedPreferencesProvider;
  }

  @Override
  public AccountNodePreferencesManager get() {
    return provideInstance(applicationSharedPreferencesProvider);
  }

  public static AccountNodePreferencesManager provideInstance(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    return new AccountNodePreferencesManager(applicationSharedPreferencesProvider.get());
  }

  public static AccountNodePreferencesManager_Factory create(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    return new AccountNodePreferencesManager_Factory(applicationSharedPreferencesProvider);
  }

  public static AccountNodePreferencesManager newAccountNodePreferencesManager(
      SharedPreferences sharedPreferences) {
    return new AccountNodePreferencesManager(sharedPreferences);
  }
}
