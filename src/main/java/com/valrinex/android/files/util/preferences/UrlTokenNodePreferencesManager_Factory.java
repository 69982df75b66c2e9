/*
 * Builds UrlTokenNodePreferencesManager instances from providers of Context and
 * UrlTokenCredentials. get() reads both providers and makes a new manager on each call, create()
 * wraps the providers, and newUrlTokenNodePreferencesManager takes both values directly.
 */
package com.valrinex.android.files.util.preferences;

import android.content.Context;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlTokenNodePreferencesManager_Factory implements Factory<UrlTokenNodePreferencesManager> {
  private final Provider<Context> contextProvider;

  /**
   * The credentials read from here fix which "url_token_" file the new manager uses for its whole
   * life.
   */
  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public UrlTokenNodePreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.contextProvider = contextProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public UrlTokenNodePreferencesManager get() {
    return provideInstance(contextProvider, urlTokenCredentialsProvider);
  }

  /**
   * Both providers are read on every call, so managers built at different times can point at
   * different files if the credentials provider returns a different value.
   */
  public static UrlTokenNodePreferencesManager provideInstance(Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new UrlTokenNodePreferencesManager(contextProvider.get(), urlTokenCredentialsProvider.get());
  }

  public static UrlTokenNodePreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new UrlTokenNodePreferencesManager_Factory(contextProvider, urlTokenCredentialsProvider);
  }

  public static UrlTokenNodePreferencesManager newUrlTokenNodePreferencesManager(Context context,
      UrlTokenCredentials urlTokenCredentials) {
    return new UrlTokenNodePreferencesManager(context, urlTokenCredentials);
  }
}
