/*
 * Dagger factory for NodePreferencesManager that fetches a Context and the UrlTokenCredentials
 * from their providers and hands both to UrlTokenModule.provideNodePreferencesManager. get()
 * passes through provideInstance to proxyProvideNodePreferencesManager, which makes the module
 * call and rejects a null result. The module and both providers are fixed at construction and
 * shared by every call.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import android.content.Context;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlTokenModule_ProvideNodePreferencesManagerFactory
    implements Factory<NodePreferencesManager> {
  private final UrlTokenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public UrlTokenModule_ProvideNodePreferencesManagerFactory(
      UrlTokenModule module,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public NodePreferencesManager get() {
    return provideInstance(module, contextProvider, urlTokenCredentialsProvider);
  }

  /**
   * Both providers are read on each call, context first and then credentials, and the results go
   * straight to the module; this method keeps no instance between calls.
   */
  public static NodePreferencesManager provideInstance(
      UrlTokenModule module,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return proxyProvideNodePreferencesManager(
        module, contextProvider.get(), urlTokenCredentialsProvider.get());
  }

  public static UrlTokenModule_ProvideNodePreferencesManagerFactory create(
      UrlTokenModule module,
      Provider<Context> contextProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new UrlTokenModule_ProvideNodePreferencesManagerFactory(
        module, contextProvider, urlTokenCredentialsProvider);
  }

  /**
   * A null return from the module causes a NullPointerException carrying the message below, so
   * callers of get() never receive null.
   */
  public static NodePreferencesManager proxyProvideNodePreferencesManager(
      UrlTokenModule instance, Context context, UrlTokenCredentials urlTokenCredentials) {
    return Preconditions.checkNotNull(
        instance.provideNodePreferencesManager(context, urlTokenCredentials),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
