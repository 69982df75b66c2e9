/*
 * A Dagger Factory that builds PreferencesAccountSystemDataStore from a Provider of
 * ApplicationPreferencesManager. get() delegates to the static provideInstance, which resolves the
 * provider and constructs a new store on every call, since the factory itself caches nothing.
 * create wraps a provider in a new factory. newPreferencesAccountSystemDataStore skips the
 * provider and builds a store from a manager that has already been resolved.
 */
package com.valrinex.android.files.data.repository.preference.store;

import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesAccountSystemDataStore_Factory
    implements Factory<PreferencesAccountSystemDataStore> {
  /**
   * Resolved lazily in provideInstance, not when the factory is constructed.
   */
  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  public PreferencesAccountSystemDataStore_Factory(
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
  }

  @Override
  public PreferencesAccountSystemDataStore get() {
    return provideInstance(applicationPreferencesManagerProvider);
  }

  public static PreferencesAccountSystemDataStore provideInstance(
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new PreferencesAccountSystemDataStore(applicationPreferencesManagerProvider.get());
  }

  public static PreferencesAccountSystemDataStore_Factory create(
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new PreferencesAccountSystemDataStore_Factory(applicationPreferencesManagerProvider);
  }

  public static PreferencesAccountSystemDataStore newPreferencesAccountSystemDataStore(
      ApplicationPreferencesManager applicationPreferencesManager) {
    return new PreferencesAccountSystemDataStore(applicationPreferencesManager);
  }
}
