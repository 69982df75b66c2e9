/*
 * Delivers the UrlTokenRepository binding by resolving a UrlTokenEntityUrlTokenRepository and
 * passing it to RepositoryUrlTokenModule.provideUrlTokenRepository. get() goes through the static
 * provideInstance, which resolves the provider. It then calls proxyProvideUrlTokenRepository,
 * where the module method runs and a null result raises an exception. The factory caches nothing,
 * so each request walks the same path again.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.UrlTokenEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory implements Factory<UrlTokenRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Called only when a UrlTokenRepository is requested, never during construction.
   */
  private final Provider<UrlTokenEntityUrlTokenRepository> urlTokenEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory(
      RepositoryUrlTokenModule module,
      Provider<UrlTokenEntityUrlTokenRepository> urlTokenEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.urlTokenEntityUrlTokenRepositoryProvider = urlTokenEntityUrlTokenRepositoryProvider;
  }

  /**
   * Any reuse of one UrlTokenRepository across calls has to come from the provider or from
   * whatever wraps this factory, since this method builds a fresh chain each time.
   */
  @Override
  public UrlTokenRepository get() {
    return provideInstance(module, urlTokenEntityUrlTokenRepositoryProvider);
  }

  public static UrlTokenRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<UrlTokenEntityUrlTokenRepository> urlTokenEntityUrlTokenRepositoryProvider) {
    return proxyProvideUrlTokenRepository(module, urlTokenEntityUrlTokenRepositoryProvider.get());
  }

  public static RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<UrlTokenEntityUrlTokenRepository> urlTokenEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory(module, urlTokenEntityUrlTokenRepositoryProvider);
  }

  /**
   * Enforces that provideUrlTokenRepository returns a value, throwing with the quoted message
   * otherwise.
   */
  public static UrlTokenRepository proxyProvideUrlTokenRepository(RepositoryUrlTokenModule instance,
      UrlTokenEntityUrlTokenRepository urlTokenEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideUrlTokenRepository(urlTokenEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
