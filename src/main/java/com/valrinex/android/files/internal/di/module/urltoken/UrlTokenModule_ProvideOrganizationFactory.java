/*
 * Dagger factory producing NetModule.Organization by taking UrlTokenCredentials from its provider
 * and calling UrlTokenModule.provideOrganization. get() delegates to provideInstance and then to
 * proxyProvideOrganization, where the null check sits.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlTokenModule_ProvideOrganizationFactory
    implements Factory<NetModule.Organization> {
  private final UrlTokenModule module;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public UrlTokenModule_ProvideOrganizationFactory(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public NetModule.Organization get() {
    return provideInstance(module, urlTokenCredentialsProvider);
  }

  /**
   * Calls urlTokenCredentialsProvider.get() once per invocation; the organization object is built
   * anew each time.
   */
  public static NetModule.Organization provideInstance(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return proxyProvideOrganization(module, urlTokenCredentialsProvider.get());
  }

  public static UrlTokenModule_ProvideOrganizationFactory create(
      UrlTokenModule module, Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new UrlTokenModule_ProvideOrganizationFactory(module, urlTokenCredentialsProvider);
  }

  /**
   * Wraps the module call in checkNotNull, which throws a NullPointerException with the given
   * message on a null result.
   */
  public static NetModule.Organization proxyProvideOrganization(
      UrlTokenModule instance, UrlTokenCredentials urlTokenCredentials) {
    return Preconditions.checkNotNull(
        instance.provideOrganization(urlTokenCredentials),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
