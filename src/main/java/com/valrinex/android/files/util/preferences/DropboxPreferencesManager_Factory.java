/*
 * Builds DropboxPreferencesManager instances from a Context provider. get() reads the provider and
 * makes a new manager on each call, create() wraps the provider, and newDropboxPreferencesManager
 * takes a Context directly.
 */
package com.valrinex.android.files.util.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropboxPreferencesManager_Factory implements Factory<DropboxPreferencesManager> {
  private final Provider<Context> contextProvider;

  public DropboxPreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DropboxPreferencesManager get() {
    return provideInstance(contextProvider);
  }

  /**
   * The Context is the only dependency, and every per-dropbox file is later opened through it.
   */
  public static DropboxPreferencesManager provideInstance(Provider<Context> contextProvider) {
    return new DropboxPreferencesManager(contextProvider.get());
  }

  public static DropboxPreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new DropboxPreferencesManager_Factory(contextProvider);
  }

  public static DropboxPreferencesManager newDropboxPreferencesManager(Context context) {
    return new DropboxPreferencesManager(context);
  }
}
