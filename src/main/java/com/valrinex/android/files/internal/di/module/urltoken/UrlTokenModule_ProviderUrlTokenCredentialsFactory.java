/*
 * Dagger factory that returns the UrlTokenCredentials held by a UrlTokenModule. It needs no
 * providers, because the value comes straight from the module's constructor argument.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlTokenModule_ProviderUrlTokenCredentialsFactory
    implements Factory<UrlTokenCredentials> {
  private final UrlTokenModule module;

  public UrlTokenModule_ProviderUrlTokenCredentialsFactory(UrlTokenModule module) {
    this.module = module;
  }

  @Override
  public UrlTokenCredentials get() {
    return provideInstance(module);
  }

  public static UrlTokenCredentials provideInstance(UrlTokenModule module) {
    return proxyProviderUrlTokenCredentials(module);
  }

  public static UrlTokenModule_ProviderUrlTokenCredentialsFactory create(UrlTokenModule module) {
    return new UrlTokenModule_ProviderUrlTokenCredentialsFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module was built with null credentials.
   */
  public static UrlTokenCredentials proxyProviderUrlTokenCredentials(UrlTokenModule instance) {
    return Preconditions.checkNotNull(
        instance.providerUrlTokenCredentials(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
