/*
 * Dagger factory that yields Credentials by pulling UrlTokenCredentials from a provider and
 * passing them to UrlTokenModule.provideCredentials. get() delegates to the static
 * provideInstance, which delegates to proxyProvideCredentials, so the module method and its null
 * check run in exactly one place.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlTokenModule_ProvideCredentialsFactory implements Factory<Credentials> {
  private final UrlTokenModule module;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public UrlTokenModule_ProvideCredentialsFactory(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public Credentials get() {
    return provideInstance(module, urlTokenCredentialsProvider);
  }

  /**
   * Reads the provider on every call, and nothing is cached here, so each get() runs the module
   * method again.
   */
  public static Credentials provideInstance(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return proxyProvideCredentials(module, urlTokenCredentialsProvider.get());
  }

  public static UrlTokenModule_ProvideCredentialsFactory create(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new UrlTokenModule_ProvideCredentialsFactory(module, urlTokenCredentialsProvider);
  }

  /**
   * Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
   * module returns null, instead of passing null into the graph.
   */
  public static Credentials proxyProvideCredentials(
      UrlTokenModule instance, UrlTokenCredentials urlTokenCredentials) {
    return Preconditions.checkNotNull(
        instance.provideCredentials(urlTokenCredentials),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
