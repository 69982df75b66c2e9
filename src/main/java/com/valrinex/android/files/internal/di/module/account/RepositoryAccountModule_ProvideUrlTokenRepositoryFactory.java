/*
 * Supplies a UrlTokenRepository by handing a UrlTokenEntityAccountRepository from its provider to
 * RepositoryAccountModule.provideUrlTokenRepository. get forwards the stored module and provider
 * to provideInstance. That resolves the provider and calls proxyProvideUrlTokenRepository, the one
 * step that invokes the module and checks for null.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.UrlTokenEntityAccountRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideUrlTokenRepositoryFactory implements Factory<UrlTokenRepository> {
  private final RepositoryAccountModule module;

  /**
   * Requested once per get call, not at construction time.
   */
  private final Provider<UrlTokenEntityAccountRepository> urlTokenEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideUrlTokenRepositoryFactory(RepositoryAccountModule module,
      Provider<UrlTokenEntityAccountRepository> urlTokenEntityRepositoryProvider) {
    this.module = module;
    this.urlTokenEntityRepositoryProvider = urlTokenEntityRepositoryProvider;
  }

  /**
   * Returns whatever the module produces on this call; no earlier result is stored here.
   */
  @Override
  public UrlTokenRepository get() {
    return provideInstance(module, urlTokenEntityRepositoryProvider);
  }

  public static UrlTokenRepository provideInstance(RepositoryAccountModule module,
      Provider<UrlTokenEntityAccountRepository> urlTokenEntityRepositoryProvider) {
    return proxyProvideUrlTokenRepository(module, urlTokenEntityRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and keeps both arguments unchanged.
   */
  public static RepositoryAccountModule_ProvideUrlTokenRepositoryFactory create(RepositoryAccountModule module,
      Provider<UrlTokenEntityAccountRepository> urlTokenEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideUrlTokenRepositoryFactory(module, urlTokenEntityRepositoryProvider);
  }

  public static UrlTokenRepository proxyProvideUrlTokenRepository(RepositoryAccountModule instance,
      UrlTokenEntityAccountRepository urlTokenEntityRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUrlTokenRepository(urlTokenEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
