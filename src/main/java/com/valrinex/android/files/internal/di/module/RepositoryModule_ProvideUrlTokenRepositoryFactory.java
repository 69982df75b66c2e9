/*
 * Supplies a UrlTokenCredentialsRepository to Dagger by taking a
 * UrlTokenCredentialsEntityRepository from its provider and handing it to
 * RepositoryModule.provideUrlTokenRepository. A call to get() goes through provideInstance, which
 * resolves the entity repository on every call, and then through proxyProvideUrlTokenRepository,
 * which throws with the fixed message if the module gives back null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.UrlTokenCredentialsEntityRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUrlTokenRepositoryFactory implements Factory<UrlTokenCredentialsRepository> {
  private final RepositoryModule module;

  /**
   * Despite its name, this yields the entity-level repository that the module method turns into
   * the domain-level repository.
   */
  private final Provider<UrlTokenCredentialsEntityRepository> urlTokenCredentialsRepositoryProvider;

  public RepositoryModule_ProvideUrlTokenRepositoryFactory(RepositoryModule module,
      Provider<UrlTokenCredentialsEntityRepository> urlTokenCredentialsRepositoryProvider) {
    this.module = module;
    this.urlTokenCredentialsRepositoryProvider = urlTokenCredentialsRepositoryProvider;
  }

  /**
   * The provider is asked on each call, so sharing of instances comes from the provider's scope,
   * not from this factory.
   */
  @Override
  public UrlTokenCredentialsRepository get() {
    return provideInstance(module, urlTokenCredentialsRepositoryProvider);
  }

  public static UrlTokenCredentialsRepository provideInstance(RepositoryModule module,
      Provider<UrlTokenCredentialsEntityRepository> urlTokenCredentialsRepositoryProvider) {
    return proxyProvideUrlTokenRepository(module, urlTokenCredentialsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideUrlTokenRepositoryFactory create(RepositoryModule module,
      Provider<UrlTokenCredentialsEntityRepository> urlTokenCredentialsRepositoryProvider) {
    return new RepositoryModule_ProvideUrlTokenRepositoryFactory(module, urlTokenCredentialsRepositoryProvider);
  }

  /**
   * A null result from the module becomes an exception here, so callers never receive a null
   * repository.
   */
  public static UrlTokenCredentialsRepository proxyProvideUrlTokenRepository(RepositoryModule instance,
      UrlTokenCredentialsEntityRepository urlTokenCredentialsRepository) {
    return Preconditions.checkNotNull(instance.provideUrlTokenRepository(urlTokenCredentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
