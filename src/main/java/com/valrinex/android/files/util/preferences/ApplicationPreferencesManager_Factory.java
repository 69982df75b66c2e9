/*
 * Builds ApplicationPreferencesManager instances from a provider of SharedPreferences. get() makes
 * a new manager on every call by way of provideInstance, create() wraps the provider, and
 * newApplicationPreferencesManager takes a store directly.
 */
package com.valrinex.android.files.util.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPreferencesManager_Factory implements Factory<ApplicationPreferencesManager> {
  /**
   * Source of the store handed to each new manager.
   */
  private final Provider<SharedPreferences> applicationSharedPreferencesProvider;

  public ApplicationPreferencesManager_Factory(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    this.applicationSharedPreferencesProvider = applicationSharedPreferencesProvider;
  }

  @Override
  public ApplicationPreferencesManager get() {
    return provideInstance(applicationSharedPreferencesProvider);
  }

  /**
   * The provider is read once per call and nothing here caches the result, so any single-instance
   * rule must come from how the factory is used.
   */
  public static ApplicationPreferencesManager provideInstance(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    return new ApplicationPreferencesManager(applicationSharedPreferencesProvider.get());
  }

  public static ApplicationPreferencesManager_Factory create(
      Provider<SharedPreferences> applicationSharedPreferencesProvider) {
    return new ApplicationPreferencesManager_Factory(applicationSharedPreferencesProvider);
  }

  public static ApplicationPreferencesManager newApplicationPreferencesManager(
      SharedPreferences sharedPreferences) {
    return new ApplicationPreferencesManager(sharedPreferences);
  }
}
