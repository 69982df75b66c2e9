/*
 * A Dagger Factory that builds PreferencesDropboxEntityDataStore from a Provider of
 * DropboxPreferencesManager. get() delegates to the static provideInstance, which calls the
 * provider and constructs a fresh store each time, so the factory keeps no instance of its own.
 * create wraps a provider in a new factory. newPreferencesDropboxEntityDataStore takes an
 * already-resolved manager and skips the provider.
 */
package com.valrinex.android.files.data.repository.preference.store;

import com.valrinex.android.files.util.preferences.DropboxPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDropboxEntityDataStore_Factory
    implements Factory<PreferencesDropboxEntityDataStore> {
  /**
   * Read only inside provideInstance, so the manager is obtained per call rather than at
   * construction.
   */
  private final Provider<DropboxPreferencesManager> dropboxPreferencesManagerProvider;

  public PreferencesDropboxEntityDataStore_Factory(
      Provider<DropboxPreferencesManager> dropboxPreferencesManagerProvider) {
    this.dropboxPreferencesManagerProvider = dropboxPreferencesManagerProvider;
  }

  @Override
  public PreferencesDropboxEntityDataStore get() {
    return provideInstance(dropboxPreferencesManagerProvider);
  }

  public static PreferencesDropboxEntityDataStore provideInstance(
      Provider<DropboxPreferencesManager> dropboxPreferencesManagerProvider) {
    return new PreferencesDropboxEntityDataStore(dropboxPreferencesManagerProvider.get());
  }

  public static PreferencesDropboxEntityDataStore_Factory create(
      Provider<DropboxPreferencesManager> dropboxPreferencesManagerProvider) {
    return new PreferencesDropboxEntityDataStore_Factory(dropboxPreferencesManagerProvider);
  }

  public static PreferencesDropboxEntityDataStore newPreferencesDropboxEntityDataStore(
      DropboxPreferencesManager dropboxPreferencesManager) {
    return new PreferencesDropboxEntityDataStore(dropboxPreferencesManager);
  }
}
